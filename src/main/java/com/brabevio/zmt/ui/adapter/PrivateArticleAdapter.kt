/*
 * Binds Article rows with the author, a verified badge, a title with a repost prefix, the relative
 * time, an optional thumbnail, and closed and under-review banners that name the acting member.
 * Selection lives in `articles`, which `convert` only reads, so a change there appears only after
 * the affected rows are rebound. Repost rows get a close/reopen toggle whose clicks go to
 * `listener`. Author, closer and reviewer names open a member dialog.
 */
package com.brabevio.zmt.ui.adapter

import android.text.style.ForegroundColorSpan
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.binaryfork.spanny.Spanny
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brabevio.zmt.R
import com.brabevio.zmt.core.dto.res.article.Article
import com.brabevio.zmt.core.utils.GlideUtils
import com.brabevio.zmt.core.utils.UIUtils
import com.brabevio.zmt.ui.dialog.VerifiedDialog

class PrivateArticleAdapter(var listener: ArticleEditListener? = null) : BaseQuickAdapter<Article, BaseViewHolder>
    (R.layout.item_private_article, null) {

    /**
     * Selected articles in selection order. Rows are matched by equality, a repost row also by its
     * original's ftId, and the 1-based place is shown, so the third selected article reads "3".
     */
    var articles = arrayListOf<Article>()

    /**
     * Views are set both visible and gone across the branches, since a recycled holder would
     * otherwise keep the previous article's state.
     */
    override fun convert(holder: BaseViewHolder, item: Article) {
        if (item.roleId == 0) {
            holder.setGone(R.id.tv_role, true)
        } else {
            holder.setVisible(R.id.tv_role, true)
        }

        // For example, with articles = [A, B] and a repost row whose ftRepostFtId is 42 while
        // B.ftId is "42", index is 1 and the badge reads "2". An ftRepostFtId of 0 or less allows
        // only the equality match.
        val index = articles.indexOfFirst { it == item || item.ftRepostFtId > 0 && it.ftId == item.ftRepostFtId.toString() }
        if (index < 0) {
            holder.getView<CheckBox>(R.id.cb_selected).isChecked = false
            holder.setGone(R.id.tv_seq, true)
        } else {
            holder.getView<CheckBox>(R.id.cb_selected).isChecked = true
            holder.setGone(R.id.tv_seq, false)
            holder.setText(R.id.tv_seq, (index+1).toString())
        }

        holder.setText(R.id.tv_author, item.memberName)
        holder.setTextColorRes(R.id.tv_author, R.color.color_for_male)
        holder.getView<TextView>(R.id.tv_author).paint.isUnderlineText = true
        if (item.memberIDVerified == 1) {
            holder.setVisible(R.id.iv_verified, true)
            // The listener is set only for verified rows; other rows hide the icon, so a listener
            // left over from an earlier bind sits on a view that cannot be tapped.
            holder.getView<ImageView>(R.id.iv_verified).setOnClickListener {
                VerifiedDialog(context, item.memberIDVerifyInfo.orEmpty()).show()
            }
        } else {
            holder.setGone(R.id.iv_verified, true)
        }

        // A fresh Spanny on each bind keeps the prefix from piling up across recycles; for
        // non-repost rows it stays empty, so the title is appended alone further down.
        var spanny = Spanny()
        if (item.ftRepostFtId > 0) {
            spanny.append(" [转]", ForegroundColorSpan(context.resources.getColor(R.color.color_highlight)))
            holder.setVisible(R.id.tv_close, true)
            holder.getView<TextView>(R.id.tv_close).paint.isUnderlineText = true
            holder.getView<TextView>(R.id.tv_close).setOnClickListener {
                // Sends the opposite of the current state: a closed article ("1") asks for 0 and
                // any other value asks for 1. A null ftId is sent as an empty string.
                listener?.onClosedOrOpen(item.ftId ?: "", if (item.ftClosed == "1") 0 else 1)
            }
        } else {
            holder.setGone(R.id.tv_close, true)
        }

        // The toggle's label is set here even for non-repost rows, where tv_close is gone.
        if (item.ftClosed == "1") {
            holder.setText(R.id.tv_close, context.getString(R.string.re_repost))
            holder.setVisible(R.id.ll_state_close, true)
            // A null, empty or "0" closeMemberId means no closing member, so the name fields are
            // cleared and the click is removed; otherwise a recycled row would still open the
            // previous member.
            if (item.closeMemberId.isNullOrEmpty() || item.closeMemberId == "0") {
                holder.setText(R.id.tv_close_role, "")
                holder.setText(R.id.tv_close_member, "")
                holder.getView<TextView>(R.id.tv_close_member).setOnClickListener(null)
                holder.setText(R.id.tv_close_msg, context.getString(R.string.topic_closed))
            } else {
                holder.setText(R.id.tv_close_role, item.closeRoleName+"·")
                holder.setText(R.id.tv_close_member, item.closeMemberName)
                holder.setTextColorRes(R.id.tv_close_member, R.color.color_for_male)
                holder.getView<TextView>(R.id.tv_close_member).paint.isUnderlineText = true
                holder.getView<TextView>(R.id.tv_close_member).setOnClickListener {
                    // The cast requires the adapter's context to be a FragmentActivity; any other
                    // context throws ClassCastException on click.
                    UIUtils.showMemberDialog(context as FragmentActivity, item.closeMemberId ?: "")
                }
                holder.setText(R.id.tv_close_msg, context.getString(R.string.close_the_topic))
            }
        } else {
            holder.setText(R.id.tv_close, context.getString(R.string.no_more_repost))
            holder.setGone(R.id.ll_state_close, true)
        }

        if (item.ftUnderReview == "1") {
            holder.setVisible(R.id.ll_state_review, true)
            if (item.reviewMemberId.isNullOrEmpty() || item.reviewMemberId == "0") {
                holder.setText(R.id.tv_review_role, "")
                holder.setText(R.id.tv_review_member, "")
                holder.setText(R.id.tv_review_msg, context.getString(R.string.under_review))
            } else {
                holder.setText(R.id.tv_review_role, item.reviewRoleName+"·")
                holder.setText(R.id.tv_review_member, item.reviewMemberName)
                holder.setTextColorRes(R.id.tv_review_member, R.color.color_for_male)
                holder.getView<TextView>(R.id.tv_review_member).paint.isUnderlineText = true
                holder.setText(R.id.tv_review_msg, context.getString(R.string.review_the_topic))
            }
            holder.getView<TextView>(R.id.tv_review_member).setOnClickListener {
                UIUtils.showMemberDialog(context as FragmentActivity, item.reviewMemberId ?: "")
            }
        } else {
            holder.setGone(R.id.ll_state_review, true)
        }

        holder.setText(R.id.tv_title, spanny.append(item.ftTitle))
        holder.setText(R.id.tv_reply_count, item.ftAddTimeRelative + " ")
        // Both "0" and a null or empty URL hide the whole thumbnail block.
        if ("0" == item.resourceUrl || item.resourceUrl.isNullOrEmpty()) {
            holder.setGone(R.id.rl_avator, true)
        } else {
            holder.setVisible(R.id.rl_avator, true)
            GlideUtils.load(context, item.resourceUrl, holder.getView<ImageView>(R.id.iv_avator))
            // Only ftEfmId "1" shows the play overlay; any other value hides it.
            if (item.ftEfmId == "1") {
                holder.setVisible(R.id.iv_play, true)
            } else {
                holder.setGone(R.id.iv_play, true)
            }
        }

        // Opens the same member dialog as the closer and reviewer names, here for memberId, with
        // null sent as an empty string.
        holder.getView<TextView>(R.id.tv_author).setOnClickListener {
            UIUtils.showMemberDialog(context as FragmentActivity, item.memberId ?: "")
        }

    }

    interface ArticleEditListener {
        fun onClosedOrOpen(ftId: String, state: Int)
    }
}
