package com.brabevio.zmt.core.dto.res.qcoin

/**
 * A member's Qcoin account. caFrozen 0 is a usable account; the S and T fields are the simplified
 * and traditional Chinese texts.
 */
class QcoinAccountModel {
    var caId: Int = 0
    var caRowId: String? = null
    var ca2FaEmail: String? = null
    var catNameS: String? = null
    var catNameT: String? = null
    var caAmountAvailable: Double = 0.0
    var caFrozen: Int = 0
    var sqContentS: String? = null
    var sqContentT: String? = null
    var caPaypalAccount: String? = null
    var caTime: String? = null
    var caLastEditTime: String? = null
}
