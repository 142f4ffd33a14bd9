/*
 * Binds ForumBoard rows into a list item. Each row shows a title, the anchor's name, a verified
 * badge that opens a VerifiedDialog, an avatar and a summary line built from the creation days and
 * optional topic and video counts, followed by the announcement. The join button shows only when a
 * callback has been set, the user is logged in and the board's favourite flag is non-null. A click
 * turns the flag into an EventAction type in the same way as the collect adapter. The first join
 * attempt, tracked by the shared flag LApplication.firstClickJoin, shows a notice that must be
 * acknowledged before the callback runs.
 */
package com.brabevio.zmt.ui.adapter

import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brabevio.zmt.R
import com.brabevio.zmt.core.LApplication
import com.brabevio.zmt.core.bean.ForumBoard
import com.brabevio.zmt.core.utils.GlideUtils
import com.brabevio.zmt.core.utils.event.EventAction
import com.brabevio.zmt.ui.dialog.VerifiedDialog

class ForumBoardAdapter(
    var showList: Boolean = true //是否需要列表
) : BaseQuickAdapter<ForumBoard, BaseViewHolder>(R.layout.item_forum_board) {
    private var onFavoriteClick: ((EventAction<String>) -> Unit)? = null

    fun setOnFavoriteClick(onFavoriteClick: (EventAction<String>) -> Unit) {
        this.onFavoriteClick = onFavoriteClick
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ForumBoard
    ) {
        // The " · " separator is added only when an anchor name follows it, so rows without an
        // anchor end on the board name.
        if (item.memberName.isNullOrEmpty()) holder.setText(R.id.tv_title, item.fbName)
        else holder.setText(R.id.tv_title, item.fbName + " · ")

        holder.setText(R.id.tv_anchor, item.memberName)
        // Only the value 1 shows the badge. Any other value hides it, and the click listener is
        // attached only in this branch.
        if (item.memberIDVerified == 1) {
            holder.setVisible(R.id.iv_verified, true)
            holder.getView<ImageView>(R.id.iv_verified).setOnClickListener {
                //认证详情
                VerifiedDialog(context, item.memberIDVerifyInfo ?: "").show()
            }
        } else holder.setGone(R.id.iv_verified, true)
        if (item.memberProfilePhotoUrl.isNullOrEmpty()) holder.setImageResource(
            R.id.iv_avator,
            R.mipmap.ic_avator_male
        )
        else GlideUtils.load(context, item.memberProfilePhotoUrl, holder.getView(R.id.iv_avator))

        holder.setTextColor(R.id.tv_anchor, ContextCompat.getColor(context, R.color.color_for_male))
        // For example, createDays 12, topicCount "5" and videoCount "3" produce the create string
        // + "12天 · 5篇文章 · 3个" + the video string. A null or empty count drops its segment
        // entirely.
        val sub: StringBuilder =
            StringBuilder(context.resources.getString(R.string.create) + item.createDays + "天")

        if (!item.topicCount.isNullOrEmpty()) sub.append(" · " + item.topicCount + "篇文章")

        if (!item.videoCount.isNullOrEmpty()) sub.append(" · " + item.videoCount + "个" + context.resources.getString(R.string.video))

        holder.setText(R.id.tv_sub, sub.toString())
        holder.setText(R.id.tv_annoucement, item.fbAnnouncement)
        //加入
        if (onFavoriteClick == null) holder.setGone(R.id.tv_collect, true)
        else {
            // A null favourite flag hides the button even for a logged-in user, because the join
            // state is unknown.
            if (LApplication.isLogin && item.isFavourite() != null) {
                holder.setGone(R.id.tv_collect, false)
                if (item.isFavourite().equals("1")) holder.setText(
                    R.id.tv_collect,
                    R.string.join_cancel
                )
                else holder.setText(R.id.tv_collect, R.string.join)
            } else holder.setGone(R.id.tv_collect, true)
        }
        holder.getView<View>(R.id.tv_collect).setOnClickListener {
            val action = EventAction<String>(item.fbId ?: "")
            action.setType(if (item.isFavourite().equals("1")) 0 else 1) //未加入，点击为加入
            //提示
            if (LApplication.firstClickJoin && item.isFavourite().equals("0")) {
                AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle(R.string.tips)
                    .setMessage(R.string.text_first_join)
                    .setPositiveButton("知道了") { dialog: DialogInterface?, which: Int ->
                        onFavoriteClick?.invoke(action)
                        // The dialog button repeats the normal path below: callback, then flag
                        // update, then rebind, using the action captured when the button was
                        // clicked.
                        item.setFavourite(if (action.getType() == 0) "0" else "1")
                        notifyItemChanged(holder.bindingAdapterPosition)
                    }.show()
                // The shared flag is cleared as soon as the dialog opens, not when it is
                // dismissed, so later clicks in any row skip the notice.
                LApplication.firstClickJoin = false
                // Returning here stops the callback from also running immediately. It runs only
                // from the dialog's button.
                return@setOnClickListener
            }

            onFavoriteClick?.invoke(action)
            item.setFavourite(if (action.getType() == 0) "0" else "1")
            // Rebinding redraws the join or cancel text from the flag that was just written.
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }
}
