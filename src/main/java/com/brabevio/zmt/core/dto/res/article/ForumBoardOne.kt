/*
 * Holds one forum board record and lets it be passed between Android components as a Parcelable.
 * Every field is a nullable String, including counts, flags and times, so values are kept exactly
 * as received and nothing is parsed here. The Parcel constructor reads the fields in the same
 * order writeToParcel writes them. The CREATOR companion is how Android reaches that constructor.
 */
package com.brabevio.zmt.core.dto.res.article

import android.os.Parcel
import android.os.Parcelable

/**
 * The empty primary constructor allows an instance to be built with fields assigned afterwards.
 * Every field starts as null.
 */
class ForumBoardOne() : Parcelable {
    var flobId: String? = null
    var fbName: String? = null
    var flobName: String? = null
    var flobAllowTopic: String? = null
    var flobAllowReply: String? = null
    var flobClosed: String? = null
    var flobTopicCount: String? = null
    var memberName: String? = null
    var memberSex: String? = null
    var memberProfilePhotoUrl: String? = null
    var programSMId: String? = null
    var isSubscription: String? = null
    var topicFlag: String? = null
    var topicCount: String? = null
    var videoCount: String? = null
    var introduce: String? = null
    var isFavourite: String? = null
    var flobFbId: String? = null
    var flobIntroduction: String? = null
    var lastVideoEditTime: String? = null
    var lastTopicEditTime: String? = null
    var flobEfmId: String? = null
    var flobOrder: String? = null
    var flobProperty: String? = null
    var isModerator: String? = null

    /**
     * Each readString pairs with the writeString at the same position in writeToParcel. For
     * example, a new string written right after flobId but never read would land in fbName, and
     * each later field would take its neighbour's value.
     */
    constructor(parcel: Parcel) : this() {
        flobId = parcel.readString()
        fbName = parcel.readString()
        flobName = parcel.readString()
        flobAllowTopic = parcel.readString()
        flobAllowReply = parcel.readString()
        flobClosed = parcel.readString()
        flobTopicCount = parcel.readString()
        memberName = parcel.readString()
        memberSex = parcel.readString()
        memberProfilePhotoUrl = parcel.readString()
        programSMId = parcel.readString()
        isSubscription = parcel.readString()
        topicFlag = parcel.readString()
        topicCount = parcel.readString()
        videoCount = parcel.readString()
        introduce = parcel.readString()
        isFavourite = parcel.readString()
        flobFbId = parcel.readString()
        flobIntroduction = parcel.readString()
        lastVideoEditTime = parcel.readString()
        lastTopicEditTime = parcel.readString()
        flobEfmId = parcel.readString()
        flobOrder = parcel.readString()
        flobProperty = parcel.readString()
        isModerator = parcel.readString()
    }

    /**
     * A null field is written as a null marker and read back as null, so unset values survive the
     * round trip unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(flobId)
        parcel.writeString(fbName)
        parcel.writeString(flobName)
        parcel.writeString(flobAllowTopic)
        parcel.writeString(flobAllowReply)
        parcel.writeString(flobClosed)
        parcel.writeString(flobTopicCount)
        parcel.writeString(memberName)
        parcel.writeString(memberSex)
        parcel.writeString(memberProfilePhotoUrl)
        parcel.writeString(programSMId)
        parcel.writeString(isSubscription)
        parcel.writeString(topicFlag)
        parcel.writeString(topicCount)
        parcel.writeString(videoCount)
        parcel.writeString(introduce)
        parcel.writeString(isFavourite)
        parcel.writeString(flobFbId)
        parcel.writeString(flobIntroduction)
        parcel.writeString(lastVideoEditTime)
        parcel.writeString(lastTopicEditTime)
        parcel.writeString(flobEfmId)
        parcel.writeString(flobOrder)
        parcel.writeString(flobProperty)
        parcel.writeString(isModerator)
    }

    /**
     * Returns 0 because only strings are written, so there are no file descriptors to report.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR produces the static CREATOR field that Android looks up to
     * rebuild a ForumBoardOne from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ForumBoardOne> {
        override fun createFromParcel(parcel: Parcel): ForumBoardOne {
            return ForumBoardOne(parcel)
        }

        /**
         * Used when a typed array of ForumBoardOne is read back. The slots start as null and are
         * filled as each element is created.
         */
        override fun newArray(size: Int): Array<ForumBoardOne?> {
            return arrayOfNulls(size)
        }
    }
}
