/*
 * Member carries a user's profile, follow, verification and group fields and can be passed between
 * Android components as a Parcelable. writeToParcel writes every field in a fixed sequence, and
 * the Parcel constructor reads them back in that same sequence. CREATOR calls that constructor
 * when Android rebuilds the object. The nested currentLiveMember and loginMemberInfo travel as
 * embedded parcelables. Adding, removing or reordering a field means changing both methods the
 * same way, or every later value is read from the wrong slot.
 */
package com.brabevio.zmt.core.bean

import android.os.Parcel
import android.os.Parcelable

class Member() : Parcelable {

    var memberEmail: String? = null
    var memberId: String? = null
    var memberName: String? = null
    var resourceUrl: String? = null
    var mftFollowType: String? = null
    var memberSex: String? = null
    var memberAtId: String? = null
    var memberInvitationCode: String? = null
    var memberSignature: String? = null
    var followToCount: String? = null
    var followByCount: String? = null
    var token: String? = null
    var memberIntroduction: String? = null
    var memberSocialMediaInfo: String? = null
    var memberOriginalLanguage: String? = null
    var flag: String? = null

    var fmType: Int = 0
    /**
     * A nested Member, so one parcel can hold a chain of members; null is allowed and is written
     * as a null marker that reads back as null.
     */
    var currentLiveMember: Member? = null
    var isFm: Int = 0

    /**  0：未认证
    1：认证中
    2: 已认证
    3：认证过期
     */
    var memberIDVerified: Int = 0
    var memberIDVerifyInfo: String? = null
    var loginMemberInfo: LoginMemberInfo? = null

    /**
     * Delegating to this() first runs every property initializer, including those declared further
     * down, so the values read here are not overwritten by defaults. Reads must keep
     * writeToParcel's exact order and types: a skipped field, or an int slot read as a string,
     * shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        memberEmail = parcel.readString()
        memberId = parcel.readString()
        memberName = parcel.readString()
        resourceUrl = parcel.readString()
        mftFollowType = parcel.readString()
        memberSex = parcel.readString()
        memberAtId = parcel.readString()
        memberInvitationCode = parcel.readString()
        memberSignature = parcel.readString()
        followToCount = parcel.readString()
        followByCount = parcel.readString()
        token = parcel.readString()
        memberIntroduction = parcel.readString()
        memberSocialMediaInfo = parcel.readString()
        memberOriginalLanguage = parcel.readString()
        flag = parcel.readString()
        // readString returns String?, so the non-null String fields fall back with ?: and a null
        // read becomes an empty string.
        videoCount = parcel.readString() ?: ""
        topicCount = parcel.readString() ?: ""
        atName = parcel.readString() ?: ""
        fmType = parcel.readInt()
        // Reading a nested Member re-enters this constructor through CREATOR, with Member's class
        // loader used to resolve the class.
        currentLiveMember = parcel.readParcelable<Member>(Member::class.java.classLoader)
        isFm = parcel.readInt()
        fbName = parcel.readString() ?: ""
        fbId = parcel.readString() ?: ""
        memberIDVerified = parcel.readInt()
        this.memberIDVerifyInfo = parcel.readString()
        this.loginMemberInfo =
            parcel.readParcelable<LoginMemberInfo>(LoginMemberInfo::class.java.classLoader)
        isBlack = parcel.readString() ?: ""
        blackNum = parcel.readString() ?: ""
        attentionMe = parcel.readString() ?: ""
        openQcoinAccount = parcel.readString() ?: ""
        memberRowId = parcel.readString() ?: ""
        squareFlobId = parcel.readInt()
        squareFlobName = parcel.readString()
        videoSquareFlobId = parcel.readString() ?: ""
        videoSquareFlobName = parcel.readString() ?: ""
    }

    /**
     * 视频数量
     */
    var videoCount: String = ""

    var topicCount: String = ""

    /**
     * at 名称
     */
    var atName: String = ""

    /**
     * 话题名称
     */
    var fbName: String = ""

    /**
     * 话题ID
     */
    var fbId: String = ""

    /**
     * 是否被拉黑
     */
    var isBlack: String = ""

    /**
     * 是否拉黑
     */
    var blackNum: String = ""

    /**
     * 是否关注我（关注我=1）
     */
    var attentionMe: String = "0"

    /**
     * 是否开户
     */
    var openQcoinAccount: String = ""

    /**
     * 用户id
     */
    var memberRowId: String = ""

    var videoSquareFlobId: String = ""

    var videoSquareFlobName: String = ""

    /**
     * flags is passed on unchanged to the nested parcelables; each write's type must match the
     * constructor's read at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberEmail)
        parcel.writeString(memberId)
        parcel.writeString(memberName)
        parcel.writeString(resourceUrl)
        parcel.writeString(mftFollowType)
        parcel.writeString(memberSex)
        parcel.writeString(memberAtId)
        parcel.writeString(memberInvitationCode)
        parcel.writeString(memberSignature)
        parcel.writeString(followToCount)
        parcel.writeString(followByCount)
        parcel.writeString(token)
        parcel.writeString(memberIntroduction)
        parcel.writeString(memberSocialMediaInfo)
        parcel.writeString(memberOriginalLanguage)
        parcel.writeString(flag)
        parcel.writeString(videoCount)
        parcel.writeString(topicCount)
        parcel.writeString(atName)
        parcel.writeInt(fmType)
        parcel.writeParcelable(currentLiveMember, flags)
        parcel.writeInt(isFm)
        parcel.writeString(fbName)
        parcel.writeString(fbId)
        parcel.writeInt(memberIDVerified)
        parcel.writeString(memberIDVerifyInfo)
        parcel.writeParcelable(loginMemberInfo, flags)
        parcel.writeString(isBlack)
        parcel.writeString(blackNum)
        parcel.writeString(attentionMe)
        parcel.writeString(openQcoinAccount)
        parcel.writeString(memberRowId)
        parcel.writeInt(squareFlobId)
        parcel.writeString(squareFlobName)
        parcel.writeString(videoSquareFlobId)
        parcel.writeString(videoSquareFlobName)
    }

    /**
     * Zero means none of the written contents are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds the static CREATOR field it needs to rebuild
     * a Member from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Member> {
        override fun createFromParcel(parcel: Parcel): Member {
            return Member(parcel)
        }

        /**
         * Returns size empty slots, e.g. newArray(3) gives [null, null, null], for Android to fill
         * when it unparcels an array of members.
         */
        override fun newArray(size: Int): Array<Member?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * SDP中的群id
     */
    var squareFlobId: Int = 0

    /**
     * SDP中的群名称
     */
    var squareFlobName: String? = null
}
