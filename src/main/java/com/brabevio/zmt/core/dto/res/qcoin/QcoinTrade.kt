package com.brabevio.zmt.core.dto.res.qcoin

/**
 * One Qcoin transaction. ctCttId is its kind: 1 a transfer between members, 3 a transfer in from
 * outside (fromMemberId 0); ctTime in epoch milliseconds.
 */
class QcoinTrade {
    var ctCttId: Int = 0
    var fromMemberId: Int = 0
    var toMemberId: Int = 0
    var ctSendAmount: Double = 0.0
    var ctReceiveAmount: Double = 0.0
    var ctTime: Long = 0
    var fromMemberNameS: String? = null
    var fromMemberNameT: String? = null
    var toMemberNameS: String? = null
    var toMemberNameT: String? = null
}
