package com.brabevio.zmt.core.dto.res.qcoin

/**
 * One top-up of Qcoin. ctuStatus: 1 paid, 0 not paid yet, 2 failed; ctuTime in epoch
 * milliseconds; ctucName is the payment channel's name.
 */
class QcoinTopUp {
    var ctuId: Int = 0
    var ctuSendAmount: Double = 0.0
    var ctuStatus: Int = 0
    var ctuTime: Long = 0
    var ctuChannelRefCode: String? = null
    var ctucNameS: String? = null
    var ctucNameT: String? = null
}
