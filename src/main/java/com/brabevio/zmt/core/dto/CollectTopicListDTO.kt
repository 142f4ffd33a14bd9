package com.brabevio.zmt.core.dto

/**
 * 我收藏的帖子
 * @param efmId 0文章；1视频；空为全部
 * @param content 搜索内容
 */
class CollectTopicListDTO(var efmId: String, var content: String, currPage: Int, pageSize: Int) :
    PageDTO(currPage, pageSize)
