/*
 * Query whose constructor sets the inherited memberId and copies ctuId into id.
 */
package com.brabevio.zmt.core.dto.req.qcoin

import com.brabevio.zmt.core.dto.BaseDTO

class QueryCoinSupportDetailDTO(memberId: String, memberRowId: String, ctuId: Int) : BaseDTO() {
    init {
        this.memberId = memberId
    }

    var memberRowId: String? = memberRowId
    var id: Int = ctuId
}
