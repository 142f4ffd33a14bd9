/*
 * Request fields for resetting the pay password; every field stays null until assigned, except
 * caId, which starts at 0.
 */
package com.brabevio.zmt.core.dto.req.qcoin

import com.brabevio.zmt.core.dto.BaseDTO

/**
 * @描述：忘记提币密码Dto
 */
class ForgetPayPasswordDTO : BaseDTO() {
    var email: String? = null
    var payPassword: String? = null
    var sqId: Int? = null
    var sqAnswer: String? = null
    var verificationCode: String? = null
    var caId = 0
    var caRowId: String? = null
}
