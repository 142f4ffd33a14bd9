package com.brabevio.zmt.core.dto

/**
 * 收藏或取消收藏部落
 * @param fbId 部落id
 */
class FbCollectDTO(var fbId: String) : BaseDTO()
