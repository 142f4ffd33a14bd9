package com.brabevio.zmt.core.dto.req.article

import com.brabevio.zmt.core.dto.BaseDTO

/**
 * @描述：关闭回复
 * @param status "1"关闭；"0"取消关闭
 */
class CloseReplyDTO(var frId: String, var status: String) : BaseDTO()
