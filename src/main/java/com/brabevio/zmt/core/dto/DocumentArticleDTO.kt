package com.brabevio.zmt.core.dto

/**
 * 文件文章管理Dto
 * @param dcadcdId 文件归档id
 */
class DocumentArticleDTO(var dcadcdId: String, pageNo: Int, pageSize: Int) : PageDTO(pageNo, pageSize)
