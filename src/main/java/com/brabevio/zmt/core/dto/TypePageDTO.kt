package com.brabevio.zmt.core.dto

/**
 * 应约和邀约列表
 * @param type 列表类型
 */
class TypePageDTO(var type: Int, currPage: Int, pageSize: Int) : PageDTO(currPage, pageSize)
