/*
 * Binds each directory's dcdName into the tv_title text of the shared item_text row layout. The
 * adapter keeps no state of its own.
 */
package com.brabevio.zmt.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brabevio.zmt.R
import com.brabevio.zmt.core.bean.DocumentDirectory

/**
 * The directories of the document centre, one row each.
 */
class DocumentDirectoryAdapter : BaseQuickAdapter<DocumentDirectory, BaseViewHolder>(R.layout.item_text) {
    override fun convert(holder: BaseViewHolder, item: DocumentDirectory) {
        holder.setText(R.id.tv_title, item.dcdName)
    }
}
