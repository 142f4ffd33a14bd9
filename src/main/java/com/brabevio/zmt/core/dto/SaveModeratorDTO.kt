package com.brabevio.zmt.core.dto

/**
 *
 * @param targetMemberId 版主id
 * @param flobIds 部落类型
 */
class SaveModeratorDTO(var targetMemberId: String, var flobIds: List<String>) : BaseDTO()
