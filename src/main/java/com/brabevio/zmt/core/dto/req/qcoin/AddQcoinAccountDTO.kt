/*
 * Request fields for adding an account; every field stays null until the caller assigns it.
 */
package com.brabevio.zmt.core.dto.req.qcoin

import com.brabevio.zmt.core.dto.BaseDTO

class AddQcoinAccountDTO : BaseDTO() {
    var caPaypalAccount: String? = null
    var email: String? = null
    var payPassword: String? = null
    var sqAnswer: String? = null
    var sqId: Int? = null
    var verificationCode: String? = null
}
