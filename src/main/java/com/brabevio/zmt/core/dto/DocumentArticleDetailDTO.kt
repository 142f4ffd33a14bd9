package com.brabevio.zmt.core.dto

/**
 * 查询文章详情
 * @param dcaId 文章id
 */
class DocumentArticleDetailDTO(var dcaId: String) : BaseDTO()
