/*
 * Binds one reply per row in a list of replies that are either closed or waiting for review. Each
 * reply's stored content is decoded and split by RichTextUtils into plain text and <res> tags. The
 * pieces go to three places: the text view, a three-column photo grid and a container of
 * quoted-article layouts. Taps open a member dialog, a FlutterBoost picture viewer, or the source
 * article or video, and the clear button is handed to the host's OnClearListener. The type picks
 * which reviewer fields and state text fill the row: 1 means closed, anything else means under
 * review.
 */
package com.brabevio.zmt.ui.adapter

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.brabevio.zmt.R
import com.brabevio.zmt.core.bean.ResourceInfo
import com.brabevio.zmt.core.dto.res.article.Article
import com.brabevio.zmt.core.dto.res.article.ReplyInfo
import com.brabevio.zmt.core.utils.GlideUtils
import com.brabevio.zmt.core.utils.RichTextUtils
import com.brabevio.zmt.core.utils.ScreenUtils
import com.brabevio.zmt.core.utils.UIUtils
import java.net.URLDecoder

class CloseOrReviewReplyAdapter(var type: Int) :
    BaseQuickAdapter<ReplyInfo, BaseViewHolder>(R.layout.item_close_or_review_reply) {
    /**
     * Set by the host; while it is null, tapping tv_clear does nothing.
     */
    var listener: OnClearListener? = null
    override fun convert(holder: BaseViewHolder, item: ReplyInfo) {
        holder.setText(R.id.tv_name, item.memberName)
        holder.getView<TextView>(R.id.tv_name).setOnClickListener {
            UIUtils.showMemberDialog(context as FragmentActivity, item.memberId ?: "")
        }
        // Percent and plus signs are escaped before decoding so URLDecoder keeps them literal
        // instead of reading them as escapes or spaces, e.g. "a+b" becomes "a%2Bb" and decodes
        // back to "a+b".
        val content =
            URLDecoder.decode(item.frContent?.replace("%", "%25")?.replace("+", "%2B"), "UTF-8")

        val contentData = RichTextUtils.cutResByTag(content)

        val photos = ArrayList<String>()
        val yinyongs = ArrayList<ResourceInfo?>()
        val preTextBuilder = StringBuilder()
        val llYinyong: LinearLayout = holder.getView(R.id.ll_yinyong)
        val rvPhotos: RecyclerView = holder.getView(R.id.rv_photos)
        // Tags of type "0" feed the photo grid, "1" and "3" feed the quote container, and other
        // tags are dropped; all non-tag pieces are joined in order into the body text.
        contentData.forEach {
            if (it.startsWith("<res")) {
                when (RichTextUtils.getResType(it)) {
                    "0" -> photos.add(RichTextUtils.getResFromTag(it)?.url ?: "")
                    "1", "3" -> yinyongs.add(RichTextUtils.getArticleInfoFromTag(it))
                    else -> {}
                }
            } else {
                preTextBuilder.append(it)
            }
        }
        // A fresh PhotoAdapter is built on every bind, so the grid shows only this reply's photos.
        val photoAdapter = PhotoAdapter()
        photoAdapter.addData(photos)
        // Quote views from the previously bound reply are removed first; otherwise a recycled row
        // would keep stacking old quote layouts.
        llYinyong.removeAllViews()

        yinyongs.forEach {
            // A null entry still produces a layout, with an empty key and null fields.
            val yinyongText = it?.key ?: ""
            llYinyong.addView(
                RichTextUtils.createArticleLayout(
                    context,
                    yinyongText,
                    it?.title,
                    it?.author,
                    it?.url,
                    llYinyong,
                    it?.type,
                    it?.ftTargetObjType
                )
            )
        }

        // The click sends a copy of this reply's photo list and the tapped index to the Flutter
        // page "showPicture".
        photoAdapter.setOnItemClickListener { _, _, position ->
            val map = mapOf(
                "photos" to photos.toList(),
                "position" to position
            )
            val options = FlutterBoostRouteOptions.Builder()
                .pageName("showPicture")
                .arguments(map)
                .build()
            FlutterBoost.instance().open(options)
        }

        rvPhotos.layoutManager = GridLayoutManager(context, 3)
        // Recycled views keep their decoration, so only add it once
        if (rvPhotos.itemDecorationCount == 0) {
            rvPhotos.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    ScreenUtils.dip2px(context, 10F), false
                )
            )
        }
        rvPhotos.adapter = photoAdapter
        holder.setText(R.id.tv_content, preTextBuilder)

        // With no avatar URL the default drawable is set, which also replaces any image left on a
        // recycled row.
        item.resourceUrl.let {
            if (!it.isNullOrEmpty()) {
                GlideUtils.load(
                    context,
                    item.resourceUrl,
                    holder.getView(R.id.iv_avator)
                )
            } else {
                holder.setImageResource(R.id.iv_avator, R.mipmap.ic_avator_male)
            }
        }

        // The floor number gets a trailing '#', e.g. frLevel 5 shows as "5#".
        holder.setText(R.id.tv_level, "${item.frLevel}#")
        holder.setText(R.id.tv_time, item.frTimeRelative)
        holder.setText(R.id.tv_zan_count, item.frZanCount)
        holder.setText(R.id.tv_cai_count, item.frCaiCount)
        holder.setTextColorRes(R.id.tv_name, R.color.color_for_male)
        holder.getView<TextView>(R.id.tv_name).paint.isUnderlineText = true

        //点击回复，跳转到原文
        holder.getView<TextView>(R.id.tv_link).setOnClickListener {
            // An ftEfmId of "0" opens the source as an article; any other value opens it as a
            // video.
            if (item.ftEfmId == "0") {
                UIUtils.showArticle(context as FragmentActivity, item.ftId ?: "", item.memberId ?: "")
            } else {
                // Only ftId is copied into this new Article; showVideo gets 2 when its videoVO has
                // no videoVdpId and 3 otherwise.
                val article = Article()
                article.ftId = item.ftId
                UIUtils.showVideo(
                    context as FragmentActivity,
                    article.ftId ?: "",
                    if (article.videoVO?.videoVdpId.isNullOrEmpty()) {
                        2
                    } else {
                        3
                    }
                )
            }
        }

        // Both the zan and cai tints are set on every bind, so a recycled row never keeps the
        // previous reply's red state; only the string "1" turns an icon red.
        if (item.zanFlag == "1") {
            holder.getView<ImageView>(R.id.iv_zan)
                .imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red))
        } else {
            holder.getView<ImageView>(R.id.iv_zan)
                .imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.light_gray))
        }
        if (item.caiFlag == "1") {
            holder.getView<ImageView>(R.id.iv_cai)
                .imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red))
        } else {
            holder.getView<ImageView>(R.id.iv_cai)
                .imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.light_gray))
        }

        holder.getView<TextView>(R.id.tv_clear).setOnClickListener {
            listener?.OnClear(item)
        }
        // In closed mode an empty closedMemberName switches the state text to the generic closed
        // message and blanks the name and role views, so no recycled values remain.
        if (type == 1) {
            //已关闭的Adapter
            if (!item.closedMemberName.isNullOrEmpty()) {
                holder.setText(R.id.tv_review_name, item.closedMemberName)
                holder.setText(R.id.tv_review_role, "${item.closedRoleName}·")
                holder.setText(R.id.tv_state, context.getString(R.string.close_the_comment))
            } else {
                holder.setText(R.id.tv_review_name, "")
                holder.setText(R.id.tv_review_role, "")
                holder.setText(R.id.tv_state, context.getString(R.string.comment_closed))
            }
        } else {
            //待审核的Adapter
            if (!item.reviewMemberName.isNullOrEmpty()) {
                holder.setText(R.id.tv_review_name, item.reviewMemberName)
                holder.setText(R.id.tv_review_role, "${item.reviewRoleName}·")
            } else {
                holder.setText(R.id.tv_review_name, "")
                holder.setText(R.id.tv_review_role, "")
            }
            // Review mode always shows under_review; only the reviewer name and role depend on
            // reviewMemberName.
            holder.setText(R.id.tv_state, context.getString(R.string.under_review))
        }

    }

    /**
     * Implemented by the host to act on a reply when its tv_clear view is tapped.
     */
    interface OnClearListener {
        fun OnClear(item: ReplyInfo)
    }
}
