package com.brabevio.zmt.core.dto.req.qcoin

import com.brabevio.zmt.core.dto.BaseDTO

/**
 * @描述：删除取消支付的订单
 */
class DeletedCoinDTO(var orderNo: String) : BaseDTO()
