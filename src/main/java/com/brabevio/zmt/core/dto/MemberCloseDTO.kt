package com.brabevio.zmt.core.dto

/**
 * @param memberCloseType 注销类型
 * @param verificationCode 验证码
 */
class MemberCloseDTO(var memberCloseType: Int, var verificationCode: String)
