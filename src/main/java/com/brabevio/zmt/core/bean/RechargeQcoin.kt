package com.brabevio.zmt.core.bean

/**
 * A Qcoin amount offered for recharge: productId is its in-app product on Play.
 */
class RechargeQcoin(val productId: String, val name: String, val productPrice: Double) {
    var isSelected = false
}
