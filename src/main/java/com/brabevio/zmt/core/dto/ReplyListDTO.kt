package com.brabevio.zmt.core.dto

/**
 * 回复列表
 * @param ftId 帖子id，空为全部
 * @param content 搜索内容
 */
class ReplyListDTO(var ftId: String, currPage: Int, pageSize: Int, var content: String) : PageDTO(currPage, pageSize)
