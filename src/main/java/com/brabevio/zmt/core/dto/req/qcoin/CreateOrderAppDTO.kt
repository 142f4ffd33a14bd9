/*
 * Request body for creating a recharge order. init copies memberId into BaseDTO's field.
 */
package com.brabevio.zmt.core.dto.req.qcoin

import com.brabevio.zmt.core.dto.BaseDTO

/**
 * @描述：创建充值订单
 * @param recharge 充值金额
 */
class CreateOrderAppDTO(memberId: String, var memberRowId: String, var recharge: String) : BaseDTO() {
    init {
        this.memberId = memberId
    }
}
