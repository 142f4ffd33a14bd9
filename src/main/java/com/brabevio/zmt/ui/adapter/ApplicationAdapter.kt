package com.brabevio.zmt.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brabevio.zmt.R
import com.brabevio.zmt.core.bean.ApplicationInfo

/**
 * The kinds of application a member can send, one row each.
 */
class ApplicationAdapter : BaseQuickAdapter<ApplicationInfo, BaseViewHolder>(R.layout.item_text) {
    override fun convert(holder: BaseViewHolder, item: ApplicationInfo) {
        holder.setText(R.id.tv_title, item.iaatName)
    }
}
