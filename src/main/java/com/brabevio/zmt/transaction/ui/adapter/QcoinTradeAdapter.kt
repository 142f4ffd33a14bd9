/*
 * Binds each Qcoin trade record to a list row. The wording and the signed amount depend on the
 * trade type ctCttId and on which side the signed-in member is on. Type 1 records are shown as
 * transfers between members. Type 3 records with a zero sender and the member as recipient are
 * shown as funds moved in. Every other record gets blank text.
 */
package com.brabevio.zmt.transaction.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brabevio.zmt.R
import com.brabevio.zmt.core.LApplication
import com.brabevio.zmt.core.dto.res.qcoin.QcoinTrade
import com.brabevio.zmt.core.utils.DateTimeUtils
import com.brabevio.zmt.core.utils.NumberUtils
import com.brabevio.zmt.core.utils.UIUtils

/**
 * Q币交易记录列表
 */
class QcoinTradeAdapter : BaseQuickAdapter<QcoinTrade, BaseViewHolder>(R.layout.item_qcoin_trade) {
    override fun convert(holder: BaseViewHolder, item: QcoinTrade) {
        val memberId = LApplication.INSTANCE.memberId.toInt()
        // The incoming test runs before the outgoing one, so a type 1 record whose sender and
        // recipient are both the member shows as +ctReceiveAmount.
        if (item.ctCttId == 1 && item.toMemberId == memberId){ //别人给我转账
            holder.getView<TextView>(R.id.tv_trade).text = context.getString(R.string.qcoin_support_from_detail,
                UIUtils.runLanguage({ item.fromMemberNameS }, { item.fromMemberNameT }))
            holder.getView<TextView>(R.id.tv_amount).text = "+" + NumberUtils.formatAmount(item.ctReceiveAmount) + " " + context.getString(R.string.qcoin)
        }else if (item.ctCttId == 1 && item.fromMemberId == memberId){ //我给别人转账
            holder.getView<TextView>(R.id.tv_trade).text = context.getString(R.string.qcoin_support_to_title,
                UIUtils.runLanguage({ item.toMemberNameS }, { item.toMemberNameT }))
            // Outgoing rows use ctSendAmount and incoming rows use ctReceiveAmount. Each amount is
            // followed by a space and the qcoin unit string.
            holder.getView<TextView>(R.id.tv_amount).text = "-" + NumberUtils.formatAmount(item.ctSendAmount) + " " + context.getString(R.string.qcoin)
        }else if (item.ctCttId == 3 && item.fromMemberId == 0 && item.toMemberId == memberId){//转入Qcoin
            holder.getView<TextView>(R.id.tv_trade).text = context.getString(R.string.qcoin_transfer_from_detail,
                UIUtils.runLanguage({ item.fromMemberNameS }, { item.fromMemberNameT }))
            holder.getView<TextView>(R.id.tv_amount).text = "+" + NumberUtils.formatAmount(item.ctReceiveAmount) + " " + context.getString(R.string.qcoin)
        }else{
            // Both texts are cleared here, so a recycled row never keeps the wording of the
            // previous item it showed.
            holder.getView<TextView>(R.id.tv_trade).text = ""
            holder.getView<TextView>(R.id.tv_amount).text = ""
        }
        holder.getView<TextView>(R.id.tv_time).text = DateTimeUtils.formatTime(item.ctTime)
    }
}
