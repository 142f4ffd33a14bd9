/*
 * Paged request body for support records. pageNo becomes PageDTO's currPage.
 */
package com.brabevio.zmt.core.dto.req.qcoin

import com.brabevio.zmt.core.dto.PageDTO

class QueryCoinSupportListDTO(memberId: String, var memberRowId: String, pageNo: Int, pageSize: Int) : PageDTO(memberId, pageNo, pageSize)
