/*
 * Fills one followed-member row with the member's name, avatar, verified badge and signature. Each
 * optional view is set in both cases, so recycled rows do not keep the previous member's state.
 */
package com.brabevio.zmt.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brabevio.zmt.R
import com.brabevio.zmt.core.bean.Member
import com.brabevio.zmt.core.utils.GlideUtils
import com.brabevio.zmt.ui.dialog.VerifiedDialog

class AttentionAdapter: BaseQuickAdapter<Member, BaseViewHolder>(R.layout.item_attention) {
    override fun convert(holder: BaseViewHolder, item: Member) {
        holder.setText(R.id.tv_name, item.memberName)
        // A null or empty resource URL shows the default avatar resource.
        if (!item.resourceUrl.isNullOrEmpty()) {
            GlideUtils.load(context, item.resourceUrl, holder.getView(R.id.iv_avator))
        } else {
            holder.setImageResource(R.id.iv_avator, R.mipmap.ic_avator_male)
        }
        // A value of 1 shows the badge, and tapping it opens a dialog with the verify info, or an
        // empty string when there is none.
        if (item.memberIDVerified == 1) {
            holder.setVisible(R.id.iv_verified, true)
            holder.getView<ImageView>(R.id.iv_verified).setOnClickListener {
                VerifiedDialog(context, item.memberIDVerifyInfo ?: "").show()
            }
        } else {
            holder.setGone(R.id.iv_verified, true)
        }
        // The name colour is set on every bind, whatever the member's data.
        holder.setTextColorRes(R.id.tv_name, R.color.color_for_male)
        holder.setText(R.id.tv_signature, item.memberSignature)
    }
}
