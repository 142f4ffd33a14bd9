/*
 * Carries the logged-in member between screens as a Parcelable. The no-argument constructor leaves
 * every field at null or 0 for Gson to fill. The Parcel constructor reads the fields back in the
 * exact order writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 */
package com.brabevio.zmt.core.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The logged-in member as Flutter sends it in UpdateUser (JSON read with Gson). The flags and ids
 * are numbers, so the session keeps them as their text.
 */
class LoginMemberInfo() : Parcelable {
    var memberRowId: String? = null
    var isAnchor: Int = 0
    var isMediaAnchor: Int = 0
    var squareFlobId: Int = 0
    var squareFlobName: String? = null
    var fbId: Int = 0
    var fbName: String? = null
    var videoSquareFlobId: String? = null
    var videoSquareFlobName: String? = null
    var memberOriginalLanguage: String? = null

    /**
     * The read order must match writeToParcel field by field: a string, three ints, a string, an
     * int, then four strings. Moving a field in only one of the two places shifts every later
     * read.
     */
    constructor(parcel: Parcel) : this() {
        memberRowId = parcel.readString()
        isAnchor = parcel.readInt()
        isMediaAnchor = parcel.readInt()
        squareFlobId = parcel.readInt()
        squareFlobName = parcel.readString()
        fbId = parcel.readInt()
        fbName = parcel.readString()
        videoSquareFlobId = parcel.readString()
        videoSquareFlobName = parcel.readString()
        memberOriginalLanguage = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberRowId)
        parcel.writeInt(isAnchor)
        parcel.writeInt(isMediaAnchor)
        parcel.writeInt(squareFlobId)
        parcel.writeString(squareFlobName)
        parcel.writeInt(fbId)
        parcel.writeString(fbName)
        parcel.writeString(videoSquareFlobId)
        parcel.writeString(videoSquareFlobName)
        parcel.writeString(memberOriginalLanguage)
    }

    /**
     * Returns 0 because the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion is named CREATOR, the Parcelable machinery finds it as the class's
     * static CREATOR field. newArray returns an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<LoginMemberInfo> {
        override fun createFromParcel(parcel: Parcel): LoginMemberInfo {
            return LoginMemberInfo(parcel)
        }

        override fun newArray(size: Int): Array<LoginMemberInfo?> {
            return arrayOfNulls(size)
        }
    }
}
