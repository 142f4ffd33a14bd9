package com.brabevio.zmt.core.dto

/**
 * 我收藏的部落
 * @param content 搜索内容
 */
class CollectTownListDTO(var content: String, currPage: Int, pageSize: Int) : PageDTO(currPage, pageSize)
