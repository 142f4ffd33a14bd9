/*
 * Binds each document's dcaTitle into the tv_title text of the shared item_text row.
 * DocumentDirectoryAdapter uses the same layout, so both lists look alike.
 */
package com.brabevio.zmt.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brabevio.zmt.R
import com.brabevio.zmt.core.bean.DocumentDirectoryArticle

/**
 * The documents of one directory, by title.
 */
class DocumentDirectoryArticleAdapter : BaseQuickAdapter<DocumentDirectoryArticle, BaseViewHolder>(R.layout.item_text) {
    override fun convert(holder: BaseViewHolder, item: DocumentDirectoryArticle) {
        holder.setText(R.id.tv_title, item.dcaTitle)
    }
}
