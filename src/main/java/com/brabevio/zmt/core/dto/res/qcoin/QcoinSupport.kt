package com.brabevio.zmt.core.dto.res.qcoin

/**
 * One support (tip) of Qcoin for a post: csAmount is what the sender paid, ctReceiveAmount what
 * the receiver got; csTime in epoch milliseconds.
 */
class QcoinSupport {
    var csId: Int = 0
    var csFromMemberId: Int = 0
    var csToMemberId: Int = 0
    var csAmount: Double = 0.0
    var ctReceiveAmount: Double = 0.0
    var csTime: Long = 0
    var fromMemberNameS: String? = null
    var fromMemberNameT: String? = null
    var toMemberNameS: String? = null
    var toMemberNameT: String? = null
    var fromMemberProfilePhotoUrl: String? = null
    var toMemberProfilePhotoUrl: String? = null
    var ftId: Int = 0
    var ftTitleS: String? = null
    var ftTitleT: String? = null
}
