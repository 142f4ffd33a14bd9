package com.brabevio.zmt.core.dto

/**
 * 保存应约
 * @param iaatId 活动id
 * @param toMemberId 被应约人id
 * @param content 应约内容
 */
class SaveApplicationDTO(var iaatId: String="", var toMemberId: String="", var content: String = "") : BaseDTO()
