/*
 * Paged query passing memberId to PageDTO and keeping memberRowId.
 */
package com.brabevio.zmt.core.dto.req.qcoin

import com.brabevio.zmt.core.dto.PageDTO

class QueryCoinTradeListDTO(memberId: String, var memberRowId: String, pageNo: Int, pageSize: Int) : PageDTO(memberId, pageNo, pageSize)
