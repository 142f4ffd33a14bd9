/*
 * Binds each ProgramInfo to a list row that shows the program name, forum name and member name,
 * with an avatar loaded by Glide from a URL or a bundled male avatar when there is no URL. The
 * collect button appears only after setOnFavoriteClick has supplied a callback and while
 * LApplication reports a login. A click builds an EventAction keyed by the program id, whose type
 * encodes the requested change, passes it to the callback, writes the new favourite flag into the
 * item and rebinds the row.
 */
package com.brabevio.zmt.ui.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brabevio.zmt.R
import com.brabevio.zmt.core.LApplication
import com.brabevio.zmt.core.bean.ProgramInfo
import com.brabevio.zmt.core.utils.event.EventAction

class CollectProgramAdapter() : BaseQuickAdapter<ProgramInfo, BaseViewHolder>(R.layout.item_collect_program) {
    private var onFavoriteClick: ((EventAction<String>) -> Unit)? = null

    fun setOnFavoriteClick(onFavoriteClick: (EventAction<String>) -> Unit) {
        this.onFavoriteClick = onFavoriteClick
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ProgramInfo
    ) {
        holder.setText(R.id.tv_title, "/" + item.programName)
        holder.setText(R.id.tv_fb, item.fbName)
        holder.setText(R.id.tv_introduction, item.memberName)
        holder.setTextColorRes(R.id.tv_introduction, R.color.color_for_male)
        // A null or empty URL falls back to the local drawable, so Glide never receives an empty
        // address.
        if (item.memberProfilePhotoUrl.isNullOrEmpty()) holder.setImageResource(
            R.id.iv_avator,
            R.mipmap.ic_avator_male
        )
        else {
            holder.setVisible(R.id.iv_avator, true)
            Glide.with(context).load(item.memberProfilePhotoUrl).into(holder.getView<ImageView>(R.id.iv_avator))
        }

        //收藏
        if (onFavoriteClick == null) holder.setGone(R.id.tv_collect, true)
        else {
            if (LApplication.isLogin) {
                item.setFavourite("1")
                holder.setGone(R.id.tv_collect, false)

                if (item.isFavourite().equals("1")) holder.setText(
                    R.id.tv_collect,
                    R.string.collect_cancel
                )
                else holder.setText(R.id.tv_collect, R.string.collect)
            } else holder.setGone(R.id.tv_collect, true)
        }

        // The type is 0 (remove) when the flag is "1" and 1 (add) otherwise. For example, "1"
        // gives type 0, and the item is then set to "0" after the callback returns. The flag is
        // written whatever the callback does.
        holder.getView<View>(R.id.tv_collect).setOnClickListener {
            // A null program id is sent as an empty key, not null.
            val action = EventAction<String>(item.programFlobId ?: "")
            action.setType(if (item.isFavourite().equals("1")) 0 else 1)
            onFavoriteClick?.invoke(action)
            item.setFavourite(if (action.getType() == 0) "0" else "1")

            // Rebinding through bindingAdapterPosition redraws the button text from the updated
            // flag.
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }
}
