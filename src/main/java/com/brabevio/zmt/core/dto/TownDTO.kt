package com.brabevio.zmt.core.dto

/**
 * 我关注的部落
 * @param name 部落名称
 * @param orderType 排序
 */
class TownDTO(currPage: Int, pageSize: Int, var name: String, var orderType: String) : PageDTO(currPage, pageSize)
