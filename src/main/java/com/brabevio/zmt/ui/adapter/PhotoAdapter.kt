/*
 * Loads each image URL into its row with GlideUtils and, when `showDelete` is set, lets the row be
 * removed through its close icon.
 */
package com.brabevio.zmt.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brabevio.zmt.R
import com.brabevio.zmt.core.utils.GlideUtils

class PhotoAdapter(var showDelete: Boolean = false) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo,
    null) {

    var listener: PhotoDeleteListener? = null

    override fun convert(holder: BaseViewHolder, item: String) {
        GlideUtils.load(context, item, holder.getView(R.id.iv))
        if (showDelete) {
            holder.setVisible(R.id.image_close, true)
        } else {
            holder.setGone(R.id.image_close, true)
        }
        holder.getView<ImageView>(R.id.image_close).setOnClickListener {
            // Read the position before removal; afterwards the holder no longer has one
            val position = holder.absoluteAdapterPosition
            // The adapter drops the item itself and then reports the index it had, so any parallel
            // list the listener keeps must remove the same index to stay aligned.
            removeAt(position)
            listener?.delete(position)
        }
    }

    interface PhotoDeleteListener {
        fun delete(position: Int)
    }

}
