package com.brabevio.zmt.core.dto

/**
 * 部落搜索dto
 *  @param content 搜索内容
 *  @param orderType 排序：0最新、1最热
 */
class BaseSearchDTO(var content: String, var orderType: Int, pageNo: Int, pageSize: Int) : PageDTO(pageNo,pageSize)
