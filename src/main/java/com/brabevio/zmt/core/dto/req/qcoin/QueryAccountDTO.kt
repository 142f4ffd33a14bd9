/*
 * Request body for a Qcoin account query. init sets BaseDTO's memberId.
 */
package com.brabevio.zmt.core.dto.req.qcoin

import com.brabevio.zmt.core.dto.BaseDTO

class QueryAccountDTO(memberId: String, var memberRowId: String) : BaseDTO() {
    init {
        this.memberId = memberId
    }
}
