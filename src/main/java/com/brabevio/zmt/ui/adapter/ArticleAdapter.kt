/*
 * Binds Article rows of a feed list into item_home_data, first deciding whether the row is a
 * quoted reply, a plain repost or an original post. For both repost kinds, the header shows the
 * reposter from the outer item, and the body then renders the nested repostFt thread instead. The
 * body binding covers the title with an optional highlighted top tag, the author with a
 * verification badge, view and reply counts, the play icon, the text and the cover image. The
 * cover height is derived from a row width that is measured once after layout and then cached in
 * pictureWidth for every later row.
 */
package com.brabevio.zmt.ui.adapter

import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.binaryfork.spanny.Spanny
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.brabevio.zmt.R
import com.brabevio.zmt.core.dto.res.article.Article
import com.brabevio.zmt.core.utils.GlideUtils
import com.brabevio.zmt.core.utils.NumberUtils
import com.brabevio.zmt.core.utils.UIUtils
import com.brabevio.zmt.ui.dialog.VerifiedDialog

/**
 * Des: 动态适配器
 */
class ArticleAdapter : BaseQuickAdapter<Article, BaseViewHolder>(R.layout.item_home_data) {
    /**
     * Rendered cover width in pixels, shared by every row. A value of 0 means it has not been
     * measured yet, which makes convert wait for layout before sizing the cover.
     */
    private var pictureWidth = 0
    /**
     * Its setLayoutType is called with true only in the quoted-reply branch and with false in the
     * others.
     */
    private val articleAdapterUtil = ArticleAdapterUtil()


    /**
     * Rows are recycled, so every branch sets each repost view explicitly, either shown or hidden.
     * A branch that skipped one would leave that view in the state of a previously bound row.
     */
    override fun convert(holder: BaseViewHolder, homeData: Article) {
        // This starts as the outer item. The two repost branches swap it for the nested thread,
        // and everything after the branches reads only from article.
        var article: Article = homeData // 正式展示的帖子
        // One builder holds the title and later the top tag, so the tag always lands after the
        // title text.
        val contentSB = Spanny()
        // The quoted-reply case needs both repostFrId and repostFrContentS to be non-empty. A
        // repost that only has repostFt falls through to the next branch.
        if(!TextUtils.isEmpty(homeData.repostFrId)&&!TextUtils.isEmpty(homeData.repostFrContentS)){
            // Both content variants are handed to UIUtils.runLanguage, which picks the one that is
            // shown.
            holder.setText(
                R.id.tv_content_repost,
                UIUtils.runLanguage({ homeData.repostFrContentS }) { homeData.repostFrContentT })
            holder.setGone(R.id.tv_content_repost, false)
            // article still equals homeData at this point, so this avatar is the reposter's, not
            // the original author's.
            GlideUtils.load(
                context,
                article.memberProfilePhotoUrl,
                holder.getView<ImageView>(R.id.iv_avator_repost)
            )
            holder.setGone(R.id.iv_avator_repost, false)
            articleAdapterUtil.setLayoutType(holder, true)
            holder.setText(R.id.repost_type, context.getString(R.string.repost_comment_type))
            // Shows the replied floor as the level plus "#". For example, repostFrLevel 12 gives
            // "12#".
            holder.setText(R.id.tv_repost_num, homeData.repostFrLevel.toString() + "#")
            holder.setGone(R.id.tv_repost_num, false)
            holder.setGone(R.id.ll_repost, false)
            holder.setText(R.id.tv_repost_author, homeData.memberName)
            if (homeData.memberIDVerified == 1) {
                holder.setVisible(R.id.iv_repost_verified, true)
                holder.getView<ImageView>(R.id.iv_repost_verified)
                    .setOnClickListener {
                        // A null verify info is passed to the dialog as an empty string.
                        VerifiedDialog(context, homeData.memberIDVerifyInfo ?: "").show()
                    }
            } else {
                holder.setGone(R.id.iv_repost_verified, true)
            }
            // From here on, every field comes from the reposted thread.
            article = homeData.repostFt!!
        } else if(homeData.repostFt!=null){
            holder.setText(R.id.repost_type, context.getString(R.string.repost_type))
            holder.setVisible(R.id.ll_repost, true)
            holder.setGone(R.id.tv_content_repost, true)
            holder.setGone(R.id.iv_avator_repost, true)
            // tv_role is set again further down from article.roleId, and that later call decides
            // its final state.
            if(homeData.roleId==0){
                holder.setGone(R.id.tv_role,true)
            }
            holder.setText(R.id.tv_repost_author, homeData.memberName)
            holder.setText(R.id.tv_repost_num, homeData.ftAddTimeRelative)
            holder.setGone(R.id.tv_repost_num, false)
            articleAdapterUtil.setLayoutType(holder,false)
            if (homeData.memberIDVerified == 1) {
                holder.setVisible(R.id.iv_repost_verified, true)
                holder.getView<ImageView>(R.id.iv_repost_verified)
                    .setOnClickListener {
                        VerifiedDialog(context, homeData.memberIDVerifyInfo ?: "").show()
                    }
            } else {
                holder.setGone(R.id.iv_repost_verified, true)
            }
            article = homeData.repostFt!!
        }
        else {
            // Original post: every repost view is hidden, and the default layout type is restored.
            holder.setGone(R.id.ll_repost, true)
            holder.setGone(R.id.tv_content_repost, true)
            holder.setGone(R.id.tv_repost_num, true)
            holder.setGone(R.id.iv_avator_repost, true)
            articleAdapterUtil.setLayoutType(holder,false)
        }



        // 设置帖子标题
        holder.setText(R.id.tv_title, contentSB.append(article.ftTitle))
        //发帖人
        holder.setVisible(R.id.tv_author, true)
        holder.setText(R.id.tv_author, article.memberName)
        holder.setTextColor(
            R.id.tv_author,
            ContextCompat.getColor(context, R.color.color_for_male)
        )
        // The author name is underlined and tinted to mark it as tappable. Its click handler opens
        // the member dialog.
        holder.getView<TextView>(R.id.tv_author).paint.isUnderlineText = true

        //设置身份认证提示
        if (article.memberIDVerified == 1) {
            holder.setVisible(R.id.iv_verified, true)
            holder.getView<ImageView>(R.id.iv_verified)
                .setOnClickListener {
                    VerifiedDialog(context, article.memberIDVerifyInfo ?: "").show()
                }
        } else {
            holder.setGone(R.id.iv_verified, true)
        }


        // 设置是否是站方
        holder.setGone(R.id.tv_role, article.roleId == 0)
        // 是否需要标记置顶
        if (article.ftUserPageTop == "1") {
            // Only the exact string "1" marks the thread as pinned. The bracketed top string is
            // then appended after the title in color_highlight.
            contentSB.append(
                "[" + context.getString(R.string.top) + "]",
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context, R.color.color_highlight
                    )
                )
            )
            // TextView 保存的是文本副本，追加标签后需重新设置
            holder.setText(R.id.tv_title, contentSB)
        }

        // 设置回复列表里的回复数和浏览数信息
        holder.setText(
            R.id.tv_reply_count,
            "${article.ftAddTimeRelative}· ${NumberUtils.formateNumber(article.ftViewCount)}${context.getString(R.string.watch_count)} · ${
                NumberUtils.formateNumber(
                    article.ftReplyCount
                )
            } ${context.getString(R.string.reply)}"
        )

        // Video thread: the video cover overwrites resourceUrl on the Article object itself, so
        // the cover block below loads it. The play icon shows only when that cover exists.
        if (article.ftEfmId == "1") {
            //视频帖
            article.resourceUrl = article.videoVO?.videoCoverResourceUrl
            if (article.resourceUrl.isNullOrEmpty()) {
                holder.setGone(R.id.iv_play, true)
            } else {
                holder.setVisible(R.id.iv_play, true)
            }
        } else if (article.ftDisplayRtId == "2") {
            // ftDisplayRtId "2" shows the play icon but leaves resourceUrl unchanged.
            holder.setVisible(R.id.iv_play, true)
        } else {
            holder.setGone(R.id.iv_play, true)
        }
        // 设置是否显示帖子内容
        if (article.ftContent.isNullOrEmpty()) {
            // Null or empty content hides the text view entirely instead of leaving a blank line.
            holder.setGone(R.id.tv_content, true)
        } else {
            holder.setVisible(R.id.tv_content, true)
            holder.setText(R.id.tv_content, article.ftContent)

        }

        // 设置是否显示帖子封面图
        if (article.resourceUrl.isNullOrEmpty()) {
            // Without a cover URL, the image view is removed from layout and no Glide request is
            // made.
            holder.setGone(R.id.iv_cover, true)
        } else {
            holder.setVisible(R.id.iv_cover, true)
            val target = holder.getView<RoundedImageView>(R.id.iv_cover)

            // These params are changed in place and then assigned back, so the new size takes
            // effect on the next layout.
            val layoutParams = target.layoutParams as ConstraintLayout.LayoutParams
            if (pictureWidth <= 0) {
                // 宽度未知时，等控件布局完成后再取宽度
                target.post {
                    // Caches the measured width for all later rows, so only rows bound before the
                    // first measurement take this posted path.
                    pictureWidth = target.width
                    // Missing or "0" dimensions fall back to a 16:9 box. For example, width 1080
                    // gives a height of 1080*1080/1920 = 607 after integer division.
                    if (article.resourceImgWidth.isNullOrEmpty() || article.resourceImgWidth == "0" || article.resourceImgHeight.isNullOrEmpty() || article.resourceImgHeight == "0") {
                        layoutParams.run {
                            height = 1080 * pictureWidth / 1920
                            width = pictureWidth
                        }
                        target.layoutParams = layoutParams
                        Glide.with(context)
                            .load(article.resourceUrl)
                            .placeholder(R.drawable.img_load_fail)
                            .centerCrop()
                            .into(target)
                    } else {
                        // Dimensions may arrive as decimal strings such as "720.0", so they are
                        // parsed as Float and then truncated to Int.
                        val resourceHeight = article.resourceImgHeight?.toFloatOrNull()?.toInt() ?: 0
                        val resourceWidth = article.resourceImgWidth?.toFloatOrNull()?.toInt() ?: 0
                        val ratio = resourceHeight * 1.0f / resourceWidth
                        // ratio is height over width. Above 16/9 the image is taller than a 9:16
                        // portrait, so its box is capped. For example, 1000x2000 has a ratio of
                        // 2.0, so at width 1080 the height becomes 1920.
                        if (ratio > (16.0f / 9)) {
                            layoutParams.run {
                                height = (pictureWidth * 16.0f / 9).toInt()
                                width = pictureWidth
                            }
                            target.layoutParams = layoutParams
                            // override makes Glide decode at the box size, and centerCrop trims
                            // whatever of the tall image falls outside the capped box.
                            Glide.with(context)
                                .load(article.resourceUrl)
                                .placeholder(R.drawable.img_load_fail)
                                .override(pictureWidth, layoutParams.height)
                                .centerCrop() // 注意此处，对于超过16:9的图片，手动设置Glide.override为16:9，并且centerCrop
                                .into(target)
                        } else {
                            layoutParams.run {
                                // Within the cap, the box keeps the image's own aspect. For
                                // example, 1200x900 at width 1080 gives 1080*900/1200 = 810.
                                height = pictureWidth * resourceHeight / resourceWidth
                                width = pictureWidth
                            }
                            target.layoutParams = layoutParams
                            Glide.with(context)
                                .load(article.resourceUrl)
                                .placeholder(R.drawable.img_load_fail)
                                .override(pictureWidth, layoutParams.height)
                                .centerCrop()
                                .into(target)
                        }
                    }
                }
            } else {
                // Same sizing rules as the posted path, applied immediately because pictureWidth
                // is already known.
                if (article.resourceImgWidth.isNullOrEmpty() || article.resourceImgWidth == "0" || article.resourceImgHeight.isNullOrEmpty() || article.resourceImgHeight == "0") {
                    layoutParams.run {
                        height = 1080 * pictureWidth / 1920
                        width = pictureWidth
                    }
                    target.layoutParams = layoutParams
                    Glide.with(context)
                        .load(article.resourceUrl)
                        .placeholder(R.drawable.img_load_fail)
                        .centerCrop()
                        .into(target)
                } else {
                    val resourceHeight = article.resourceImgHeight?.toFloatOrNull()?.toInt() ?: 0
                    val resourceWidth = article.resourceImgWidth?.toFloatOrNull()?.toInt() ?: 0
                    val ratio = resourceHeight * 1.0f / resourceWidth
                    if (ratio > (16.0f / 9)) {
                        layoutParams.run {
                            height = (pictureWidth * 16.0f / 9).toInt()
                            width = pictureWidth
                        }
                        target.layoutParams = layoutParams

                        Glide.with(context)
                            .load(article.resourceUrl)
                            .placeholder(R.drawable.img_load_fail)
                            .override(pictureWidth, layoutParams.height)
                            .centerCrop() // 注意此处，对于超过16:9的图片，手动设置Glide.override为16:9，并且centerCrop
                            .into(holder.getView<ImageView>(R.id.iv_cover))
                    } else {
                        layoutParams.run {
                            height = pictureWidth * resourceHeight / resourceWidth
                            width = pictureWidth
                        }
                        target.layoutParams = layoutParams
                        Glide.with(context)
                            .load(article.resourceUrl)
                            .placeholder(R.drawable.img_load_fail)
                            .override(pictureWidth, layoutParams.height)
                            .centerCrop()
                            .into(holder.getView<ImageView>(R.id.iv_cover))
                    }
                }
            }

        }
        // The string "0" is treated like a missing avatar URL, and both fall back to the bundled
        // ic_avator_male image.
        if (!article.memberProfilePhotoUrl.isNullOrEmpty()&&article.memberProfilePhotoUrl != "0") {
            GlideUtils.load(
                context,
                article.memberProfilePhotoUrl,
                holder.getView<ImageView>(R.id.iv_avator)
            )
        } else {
            holder.setImageResource(R.id.iv_avator, R.mipmap.ic_avator_male)
        }

        // 跳转用户详情
        holder.getView<TextView>(R.id.tv_author)
            .setOnClickListener {
                // The cast requires the adapter's context to be a FragmentActivity. A null
                // memberId is passed as an empty string.
                UIUtils.showMemberDialog(context as FragmentActivity, article.memberId ?: "")
            }


    }


}
