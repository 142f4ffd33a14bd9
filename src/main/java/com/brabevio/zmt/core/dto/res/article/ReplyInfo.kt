package com.brabevio.zmt.core.dto.res.article

/**
 * A reply to a topic or video post, as the moderator's review and closed lists show it.
 * frContent is URL-encoded rich text with <res .../> tags.
 */
class ReplyInfo {
    var frId: String? = null
    var frContent: String? = null
    var frLevel: Int = 0
    var frTimeRelative: String? = null
    var frZanCount: String? = null
    var frCaiCount: String? = null
    var zanFlag: String? = null
    var caiFlag: String? = null
    var ftId: String? = null
    var ftEfmId: String? = null
    var memberId: String? = null
    var memberName: String? = null
    var resourceUrl: String? = null
    var reviewMemberName: String? = null
    var reviewRoleName: String? = null
    var closedMemberName: String? = null
    var closedRoleName: String? = null
}
