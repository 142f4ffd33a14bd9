/*
 * Fills one row of item_qcoin_top_up per record. The row shows the amount formatted by NumberUtils
 * inside the qcoin_text_top_up string, a status text chosen from ctuStatus, and ctuTime formatted
 * by DateTimeUtils.
 */
package com.brabevio.zmt.transaction.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brabevio.zmt.R
import com.brabevio.zmt.core.dto.res.qcoin.QcoinTopUp
import com.brabevio.zmt.core.utils.DateTimeUtils
import com.brabevio.zmt.core.utils.NumberUtils

/**
 * Q币充值记录列表
 */
class QcoinTopUpAdapter : BaseQuickAdapter<QcoinTopUp, BaseViewHolder>(R.layout.item_qcoin_top_up) {
    override fun convert(holder: BaseViewHolder, item: QcoinTopUp) {
        // The formatted amount fills the format argument of qcoin_text_top_up, resolved through
        // the adapter's context.
        holder.setText(R.id.tv_top_up, context.getString(R.string.qcoin_text_top_up, NumberUtils.formatAmount(item.ctuSendAmount)))
        // The same three states as the detail screen: 1 paid, 0 waiting for payment, else failed.
        holder.setText(
            R.id.tv_status, when (item.ctuStatus) {
                1 -> R.string.qcoin_status_top_up_success
                0 -> R.string.qcoin_status_top_up_unsuccess
                else -> R.string.qcoin_status_top_up_fail
            }
        )
        holder.setText(R.id.tv_time, DateTimeUtils.formatTime(item.ctuTime))
    }
}
