/*
 * Binds invitation or application records, with `type` choosing what each row shows. Type 1 shows
 * the receiver instead of the content, and only type 0 shows a non-empty response message. On
 * pending items, type 2 gets agree and refuse controls while every other type gets a cancel
 * control. Clicks go to `listener` with the row position, so whoever owns the data acts on them.
 */
package com.brabevio.zmt.ui.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brabevio.zmt.R
import com.brabevio.zmt.core.bean.InvitationAndApplicationInfo

class InvitationAndApplicationAdapter(var type: Int) : BaseQuickAdapter<InvitationAndApplicationInfo, BaseViewHolder>(R
.layout.item_invitation_and_application, null) {

    var listener: ClickListener? = null

    /**
     * Every branch sets views both visible and gone because holders are recycled, so a view left
     * untouched would keep the state of the row bound before.
     */
    override fun convert(holder: BaseViewHolder, item: InvitationAndApplicationInfo) {
        holder.setText(R.id.tv_title, item.iaatName)
        holder.setText(R.id.tv_time, item.applyTime)
        if (type != 1) {
            holder.setGone(R.id.ll_receiver, true)
            holder.setVisible(R.id.tv_content, true)
            holder.setText(R.id.tv_content, item.iaaContent)
        } else {
            holder.setVisible(R.id.ll_receiver, true)
            holder.setGone(R.id.tv_content, true)
            holder.setText(R.id.tv_receiver, item.receiveMemberName)
        }

        if (type == 0 && item.iaaResponseMessage.isNotEmpty()) {
            holder.setVisible(R.id.ll_response, true)
            holder.setText(R.id.tv_response, item.iaaResponseMessage)
        } else {
            holder.setGone(R.id.ll_response, true)
        }

        // Only status "0" shows actions; for example, status "0" with type 2 shows agree/refuse,
        // with type 0 shows cancel, and any other status hides both.
        if (item.iaaStatus == "0") {
            if (type != 2) {
                holder.setVisible(R.id.btn_cancel, true)
                holder.setGone(R.id.ll_agree_or_refuse, true)
            } else {
                holder.setGone(R.id.btn_cancel, true)
                holder.setVisible(R.id.ll_agree_or_refuse, true)
            }
        } else {
            holder.setGone(R.id.btn_cancel, true)
            holder.setGone(R.id.ll_agree_or_refuse, true)
        }

        if (item.iaaStatus == "3") {
            holder.setText(R.id.tv_state, "已取消")
        } else if (item.iaaStatus == "1") {
            holder.setText(R.id.tv_state, "已同意")
        } else if (item.iaaStatus == "2") {
            holder.setText(R.id.tv_state, "已拒绝")
        } else {
            // Any status other than "1", "2" or "3", including "0", falls through to this label.
            holder.setText(R.id.tv_state, "等待中")
        }

        holder.getView<TextView>(R.id.btn_cancel).paint.isUnderlineText = true
        holder.getView<TextView>(R.id.tv_agree).paint.isUnderlineText = true
        holder.getView<TextView>(R.id.tv_refuse).paint.isUnderlineText = true


        // The position is read when the click happens, not captured at bind, so it stays correct
        // after rows above are inserted or removed; with a null listener the click does nothing.
        holder.getView<View>(R.id.btn_cancel).setOnClickListener {
            listener?.onCancel(holder.absoluteAdapterPosition)
        }
        holder.getView<View>(R.id.tv_agree).setOnClickListener {
            listener?.onAgree(holder.absoluteAdapterPosition)
        }
        holder.getView<View>(R.id.tv_refuse).setOnClickListener {
            listener?.onRefuse(holder.absoluteAdapterPosition)
        }
    }

    /**
     * Each method receives the holder's absolute adapter position at click time.
     */
    interface ClickListener {
        fun onCancel(position: Int)
        fun onAgree(position: Int)
        fun onRefuse(position: Int)
    }
}
