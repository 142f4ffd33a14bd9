/*
 * Lists board entries, each with a checkbox, and writes the checked state straight into the item's
 * isModerator as "1" or "0", so the caller reads the choices back from the list items.
 */
package com.brabevio.zmt.ui.adapter

import android.view.View
import android.widget.CheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brabevio.zmt.R
import com.brabevio.zmt.core.dto.res.article.ForumBoardOne

class SetModeratorAdapter : BaseQuickAdapter<ForumBoardOne, BaseViewHolder>(R.layout.item_forum_board_one, null) {

    override fun convert(holder: BaseViewHolder, item: ForumBoardOne) {
        holder.setText(R.id.tv_title, item.flobName)
        val cb = holder.getView<CheckBox>(R.id.chb)
        cb.visibility = View.VISIBLE
        cb.isChecked = item.isModerator == "1"
        // A tap anywhere on the row flips the box and records the result here, because the change
        // listener below ignores changes that are not pressed.
        holder.itemView.setOnClickListener {
            cb.isChecked = !cb.isChecked
            if (cb.isChecked) {
                item.isModerator = "1"
            } else {
                item.isModerator = "0"
            }
        }

        // The isPressed guard lets only direct touches write. It also ignores the isChecked
        // assignment during binding, which fires while the listener from the holder's previous
        // item is still attached and would otherwise write into that item.
        cb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                if (isChecked) {
                    item.isModerator = "1"
                } else {
                    item.isModerator = "0"
                }
            }
        }
    }

}
