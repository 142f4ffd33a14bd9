package com.brabevio.zmt.core.dto

/**
 * 应约
 * @param iaaId 我的应约申请id
 */
class ApplyDTO(var iaaId: String="") : BaseDTO()
