package com.brabevio.zmt.core.dto

/**
 * 收藏或取消收藏节目
 * @param programFlobId 节目id
 */
class CollectProgramDTO(var programFlobId: String) : BaseDTO()
