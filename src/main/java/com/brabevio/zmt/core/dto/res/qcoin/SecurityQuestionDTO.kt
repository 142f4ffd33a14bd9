/*
 * Holds one security-question record in nullable mutable fields; numeric fields default to 0, text
 * fields to null.
 */
package com.brabevio.zmt.core.dto.res.qcoin

import com.brabevio.zmt.core.dto.BaseDTO

class SecurityQuestionDTO : BaseDTO() {
    var sqRowId: String? = null
    var sqId: Int? = 0
    var sqContent: String? = null
    var sqAvailable: Int? = 0
    var sqContentS:String? = null
    var sqContentT:String? = null
}
