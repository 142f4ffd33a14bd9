/*
 * Carries one article record across Android process and component boundaries by flattening its
 * fields into a Parcel and rebuilding them. writeToParcel emits each field in a fixed sequence,
 * the Parcel constructor reads them back in that same sequence, and the CREATOR companion is the
 * entry point Android calls to run that constructor. Two values are nested Parcelables: a
 * VideoInfo, and another Article for the reposted item, so a repost chain is written and read
 * recursively. A field added on one side must be added at the same position, with the same
 * read/write type, on the other.
 */
package com.brabevio.zmt.core.dto.res.article

import android.os.Parcel
import android.os.Parcelable

import com.brabevio.zmt.core.dto.res.BaseArticle

/**
 * The empty primary constructor lets code create an Article and fill its properties one by one.
 * The Parcel constructor delegates to it first, so every property has its default before the reads
 * overwrite it.
 */
open class Article() : BaseArticle<Article>(), Parcelable {

    /**
     * Reads values in exactly the order writeToParcel writes them. A Parcel holds only raw values
     * with no names, so a mismatch in order or in type (readString against writeInt) shifts every
     * later field and silently misreads them instead of failing clearly.
     */
    constructor(parcel: Parcel) : this() {
        ftTitle = parcel.readString()
        ftId = parcel.readString()
        ftContent = parcel.readString()
        ftAddTime = parcel.readString()
        ftAddTimeRelative = parcel.readString()
        ftAllowReply = parcel.readString()
        ftReplyCount = parcel.readString()
        ftEditorChoice = parcel.readString()
        ftUnderReview = parcel.readString()
        ftClosed = parcel.readString()
        ftZanCount = parcel.readString()
        ftCaiCount = parcel.readString()
        memberName = parcel.readString()
        resourceUrl = parcel.readString()
        coverResourceUrl = parcel.readString()
        memberProfilePhotoUrl = parcel.readString()
        memberId = parcel.readString()
        memberSex = parcel.readString()
        ftTag = parcel.readString()
        topicFlag = parcel.readString()
        memberFlag = parcel.readString()
        zanFlag = parcel.readString()
        caiFlag = parcel.readString()
        ftEfmId = parcel.readString()
        efmId = parcel.readString()
        ftFlobId = parcel.readString()
        ftFltbId = parcel.readString()
        ftFbId = parcel.readString()
        ftFbTop = parcel.readString()
        ftFlobTop = parcel.readString()
        ftUserPageTop = parcel.readString()
        ftForumTop = parcel.readString()
        fbName = parcel.readString()
        flobName = parcel.readString()
        fltbName = parcel.readString()
        permissionFlag = parcel.readString()
        // readParcelable reads the class name that writeParcelable stored and loads it through
        // VideoInfo's class loader. It returns null where null was written, so a missing video
        // comes back as null.
        videoVO = parcel.readParcelable<VideoInfo>(VideoInfo::class.java.classLoader)
        judgeAuthority = parcel.readString()
        replyFlag = parcel.readString()
        boardReplyFlag = parcel.readString()
        // roleId and the other readInt fields are stored as ints, not strings. Each must stay
        // paired with a writeInt at the same position in writeToParcel.
        roleId = parcel.readInt()
        roleName = parcel.readString()
        viewCount = parcel.readString()
        ftViewCount = parcel.readString()
        ftLastEditTimeRelative = parcel.readString()
        flobEFMId = parcel.readString()
        anchorMemId = parcel.readInt()
        topicAuthorityFlag = parcel.readInt()
        reviewMemberName = parcel.readString()
        reviewRoleId = parcel.readInt()
        reviewRoleName = parcel.readString()
        reviewMemberSex = parcel.readString()
        reviewMemberId = parcel.readString()
        closeMemberName = parcel.readString()
        closeRoleId = parcel.readInt()
        closeRoleName = parcel.readString()
        closeMemberSex = parcel.readString()
        closeMemberId = parcel.readString()
        isBaned = parcel.readString()
        isResident = parcel.readString()
        flobAllowTownResidentReply = parcel.readString()
        flobProperty = parcel.readString()
        isFm = parcel.readInt()
        isMainModerator = parcel.readInt()
        isLevelOneModerator = parcel.readInt()
        memberIDVerified = parcel.readInt()
        memberIDVerifyInfo = parcel.readString()
        ftRepostFtId = parcel.readInt()
        repostTopicMemberProfilePhotoUrl = parcel.readString()
        repostTopicMemberId = parcel.readString()
        repostTopicMemberName = parcel.readString()
        ftRepostFtEfmId = parcel.readString()
        ftRepostFtEfmObjId = parcel.readString()
        chiefEditor = parcel.readString()
        // The reposted item is itself an Article, so reading it re-enters this constructor. A
        // chain of reposts is rebuilt to whatever depth was written and stops where a null was
        // stored.
        repostFt = parcel.readParcelable(Article::class.java.classLoader)
        ftRepostedCount = parcel.readString()
        resourceImgHeight = parcel.readString()
        resourceImgWidth = parcel.readString()
        isBlack = parcel.readString()
        memberIsRepost = parcel.readString()
        ftDisplayRtId = parcel.readString()
        supportAmountNum = parcel.readInt()
        memberOpenQcoinAccount = parcel.readInt()
        ftTargetObjType = parcel.readInt()
    }

    /**
     * Writes every field in the order the Parcel constructor reads them. The flags are passed
     * unchanged to the two nested Parcelables.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ftTitle)
        parcel.writeString(ftId)
        parcel.writeString(ftContent)
        parcel.writeString(ftAddTime)
        parcel.writeString(ftAddTimeRelative)
        parcel.writeString(ftAllowReply)
        parcel.writeString(ftReplyCount)
        parcel.writeString(ftEditorChoice)
        parcel.writeString(ftUnderReview)
        parcel.writeString(ftClosed)
        parcel.writeString(ftZanCount)
        parcel.writeString(ftCaiCount)
        parcel.writeString(memberName)
        parcel.writeString(resourceUrl)
        parcel.writeString(coverResourceUrl)
        parcel.writeString(memberProfilePhotoUrl)
        parcel.writeString(memberId)
        parcel.writeString(memberSex)
        parcel.writeString(ftTag)
        parcel.writeString(topicFlag)
        parcel.writeString(memberFlag)
        parcel.writeString(zanFlag)
        parcel.writeString(caiFlag)
        parcel.writeString(ftEfmId)
        parcel.writeString(efmId)
        parcel.writeString(ftFlobId)
        parcel.writeString(ftFltbId)
        parcel.writeString(ftFbId)
        parcel.writeString(ftFbTop)
        parcel.writeString(ftFlobTop)
        parcel.writeString(ftUserPageTop)
        parcel.writeString(ftForumTop)
        parcel.writeString(fbName)
        parcel.writeString(flobName)
        parcel.writeString(fltbName)
        parcel.writeString(permissionFlag)
        parcel.writeParcelable(videoVO, flags)
        parcel.writeString(judgeAuthority)
        parcel.writeString(replyFlag)
        parcel.writeString(boardReplyFlag)
        parcel.writeInt(roleId)
        parcel.writeString(roleName)
        parcel.writeString(viewCount)
        parcel.writeString(ftViewCount)
        parcel.writeString(ftLastEditTimeRelative)
        parcel.writeString(flobEFMId)
        parcel.writeInt(anchorMemId)
        parcel.writeInt(topicAuthorityFlag)
        parcel.writeString(reviewMemberName)
        parcel.writeInt(reviewRoleId)
        parcel.writeString(reviewRoleName)
        parcel.writeString(reviewMemberSex)
        parcel.writeString(reviewMemberId)
        parcel.writeString(closeMemberName)
        parcel.writeInt(closeRoleId)
        parcel.writeString(closeRoleName)
        parcel.writeString(closeMemberSex)
        parcel.writeString(closeMemberId)
        parcel.writeString(isBaned)
        parcel.writeString(isResident)
        parcel.writeString(flobAllowTownResidentReply)
        parcel.writeString(flobProperty)
        parcel.writeInt(isFm)
        parcel.writeInt(isMainModerator)
        parcel.writeInt(isLevelOneModerator)
        parcel.writeInt(memberIDVerified)
        parcel.writeString(memberIDVerifyInfo)
        parcel.writeInt(ftRepostFtId)
        parcel.writeString(repostTopicMemberProfilePhotoUrl)
        parcel.writeString(repostTopicMemberId)
        parcel.writeString(repostTopicMemberName)
        parcel.writeString(ftRepostFtEfmId)
        parcel.writeString(ftRepostFtEfmObjId)
        parcel.writeString(chiefEditor)
        // Writing repostFt calls that article's own writeToParcel. Its fields are therefore laid
        // out inline between chiefEditor and ftRepostedCount, and reading must consume them at
        // that same point.
        parcel.writeParcelable(repostFt, flags)
        parcel.writeString(ftRepostedCount)
        parcel.writeString(resourceImgHeight)
        parcel.writeString(resourceImgWidth)
        parcel.writeString(isBlack)
        parcel.writeString(memberIsRepost)
        parcel.writeString(ftDisplayRtId)
        parcel.writeInt(supportAmountNum)
        parcel.writeInt(memberOpenQcoinAccount)
        parcel.writeInt(ftTargetObjType)
    }

    /**
     * Returns 0, reporting that the flattened data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on Article, which is
     * where Android looks for the factory when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<Article> {
        override fun createFromParcel(parcel: Parcel): Article {
            return Article(parcel)
        }

        /**
         * Used when a typed array of Article is read back. Slots start as null and are filled
         * afterwards.
         */
        override fun newArray(size: Int): Array<Article?> {
            return arrayOfNulls(size)
        }
    }
}
