package com.brabevio.zmt.core.dto

/**
 * 关注dto
 * @param targetMemberId 被关注人id
 */
class AttentionAndFansDTO(var targetMemberId: String,
                          currPage: Int,pageSize: Int) : PageDTO(currPage,pageSize)
