/*
 * Request body for one top-up's detail, chosen by ctuId. init sets memberId.
 */
package com.brabevio.zmt.core.dto.req.qcoin

import com.brabevio.zmt.core.dto.BaseDTO

class QueryCoinTopUpDetailDTO(memberId: String, var memberRowId: String, var ctuId: Int) : BaseDTO() {
    init {
        this.memberId = memberId
    }
}
