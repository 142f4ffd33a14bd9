package com.brabevio.zmt.core.dto.req.qcoin

import com.brabevio.zmt.core.dto.BaseDTO

/**
 * @描述：支付后上传结果
 * @param status 1成功；2失败
 * @param failedMessage 失败时为"错误码,错误信息"
 * @param receipt 支付凭证（purchase token）
 */
class CompleteOrderDTO(
    memberId: String,
    var memberRowId: String,
    var orderNo: String,
    var status: Int,
    var failedMessage: String,
    var receipt: String,
    var productId: String
) : BaseDTO() {
    init {
        this.memberId = memberId
    }
}
