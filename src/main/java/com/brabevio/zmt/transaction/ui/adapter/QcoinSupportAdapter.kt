/*
 * Binds each Qcoin support record to a list row, described from the signed-in member's side. An
 * outgoing support shows the recipient's name and a negative amount. An incoming one shows the
 * sender's name and a positive amount.
 */
package com.brabevio.zmt.transaction.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brabevio.zmt.R
import com.brabevio.zmt.core.LApplication
import com.brabevio.zmt.core.dto.res.qcoin.QcoinSupport
import com.brabevio.zmt.core.utils.DateTimeUtils
import com.brabevio.zmt.core.utils.NumberUtils
import com.brabevio.zmt.core.utils.UIUtils

/**
 * Q币支持列表
 */
class QcoinSupportAdapter : BaseQuickAdapter<QcoinSupport, BaseViewHolder>(R.layout.item_qcoin_support) {
    override fun convert(holder: BaseViewHolder, item: QcoinSupport) {
        val memberId = LApplication.INSTANCE.memberId.toInt()
        // The sender check comes first, so a record whose sender and recipient are both the member
        // is shown as outgoing.
        if (memberId == item.csFromMemberId) { //自己给别人
             holder.getView<TextView>(R.id.tv_support).text = context.getString(R.string.qcoin_support_to_detail,
            UIUtils.runLanguage({ item.toMemberNameS }, { item.toMemberNameT }),NumberUtils.formatAmount(item.csAmount))

            holder.getView<TextView>(R.id.tv_amount).text = "-" + NumberUtils.formatAmount(item.csAmount)
        }else if (memberId == item.csToMemberId) {//别人给自己
             holder.getView<TextView>(R.id.tv_support).text = context.getString(R.string.qcoin_support_from_detail,
            UIUtils.runLanguage({ item.fromMemberNameS }, { item.fromMemberNameT }))

            // Incoming rows show ctReceiveAmount, while outgoing rows use csAmount in both the
            // sentence and the amount.
            holder.getView<TextView>(R.id.tv_amount).text = "+" + NumberUtils.formatAmount(item.ctReceiveAmount)
        }

        holder.getView<TextView>(R.id.tv_time).text = DateTimeUtils.formatTime(item.csTime)
    }
}
