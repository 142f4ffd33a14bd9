/*
 * Shows each amount's name on a tile and mirrors the item's isSelected flag on tv_title.
 */
package com.brabevio.zmt.transaction.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brabevio.zmt.R
import com.brabevio.zmt.core.bean.RechargeQcoin

/**
 * The amounts on offer as tiles; the selected one is marked.
 */
class RechargeQcoinAdapter : BaseQuickAdapter<RechargeQcoin, BaseViewHolder>(R.layout.item_recharge_qcoin) {
    override fun convert(holder: BaseViewHolder, item: RechargeQcoin) {
        holder.setText(R.id.tv_title, item.name)
        // This is set on every bind, not only when true, because holders are reused and a recycled
        // tile would otherwise keep its old state.
        holder.getView<View>(R.id.tv_title).isSelected = item.isSelected
    }
}
