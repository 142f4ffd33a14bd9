package com.brabevio.zmt.core.dto.req.article

import com.brabevio.zmt.core.dto.BaseDTO

/**
 * @描述：审核
 */

class ReviewReplyDTO(var frId: String, var status: String, var isQuoteReply: Boolean = false) : BaseDTO()
