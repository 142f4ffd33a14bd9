package com.brabevio.zmt.core.dto

/**
 * 我的帖子列表
 * @param efmId 0文章；1视频
 */
class ArticleDTO(var efmId: String, currPage: Int, pageSize: Int) : PageDTO(currPage, pageSize) {
    var content: String? = null
    /** 1 includes the closed posts */
    var showClosed: Int? = null
    /** "1" lists reposts only */
    var repost: String? = null
}
