/*
 * Binds one article row of a list, deciding first whether the item is a repost with its own
 * comment, a plain repost, or an original post, and then filling the shared title, author, cover,
 * avatar and stats views from the article whose body is shown. The repost choice drives
 * setLayoutType, which restyles the card before the body is filled. The cover height is worked out
 * from a width kept in pictureWidth and from the image's stated size. The first call reads that
 * width only after layout, so later calls reuse it.
 */
package com.brabevio.zmt.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.binaryfork.spanny.Spanny
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.brabevio.zmt.R
import com.brabevio.zmt.core.dto.res.BaseArticle
import com.brabevio.zmt.core.utils.GlideUtils
import com.brabevio.zmt.core.utils.NumberUtils
import com.brabevio.zmt.core.utils.ScreenUtils
import com.brabevio.zmt.core.utils.UIUtils
import com.brabevio.zmt.ui.dialog.VerifiedDialog

/**
 * Keeps one measured cover width per instance, so a single instance assumes every row's cover has
 * the same width.
 */
class ArticleAdapterUtil {

    /**
     * Zero until the first posted measurement finishes; until then each call posts its own read of
     * the width.
     */
    private var pictureWidth = 0

    /**
     * The three lambdas choose which article field supplies the title, cover URL and view count.
     * Context must be a FragmentActivity, because it is cast to one for the cover load and the
     * member dialog. Every branch sets each toggled view's visibility explicitly, since recycled
     * holders keep the state of the row they showed before.
     */
    fun <T : BaseArticle<T>> convert(context: Context, holder: BaseViewHolder, homeData: T, title: (T) -> String, url: (T) -> String, viewCount: (T) -> String) {
        val spanny = Spanny()

        // The article whose body is shown; for a repost this becomes the original article
        var rt = homeData
        // A repost with comment needs both an id and comment text. With only one of them, the item
        // falls through to the plain-repost check.
        if (!TextUtils.isEmpty(homeData.repostFrId) && !TextUtils.isEmpty(homeData.repostFrContentS)) {
            holder.setText(R.id.tv_content_repost, UIUtils.runLanguage({ homeData.repostFrContentS }, { homeData.repostFrContentT }))
            holder.setGone(R.id.tv_content_repost, false)
            // rt still points at homeData here, so the small avatar is the reposter's.
            GlideUtils.load(context, rt.memberProfilePhotoUrl, holder.getView<ImageView>(R.id.iv_avator_repost))
            holder.setGone(R.id.iv_avator_repost, false)
            setLayoutType(holder, true)
            holder.setText(R.id.repost_type, context.getString(R.string.repost_comment_type))
            // Shows the repost level with a hash, for example level 3 becomes "3#".
            holder.setText(R.id.tv_repost_num, "${homeData.repostFrLevel}#")
            holder.setGone(R.id.tv_repost_num, false)
            holder.setGone(R.id.ll_repost, false)
            holder.setText(R.id.tv_repost_author, homeData.memberName)
            if (homeData.memberIDVerified == 1) {
                holder.setVisible(R.id.iv_repost_verified, true)
                holder.getView<ImageView>(R.id.iv_repost_verified).setOnClickListener {
                    VerifiedDialog(context, homeData.memberIDVerifyInfo ?: "").show()
                }
            } else {
                holder.setGone(R.id.iv_repost_verified, true)
            }
            // Switches rt to the nested original and copies the repost id onto it, which changes
            // that nested object for anything else holding it.
            rt = rt.repostFt!!
            rt.repostFrId = homeData.repostFrId
        }
        else if (homeData.repostFt != null) {
            // Plain repost: the reposter's relative time goes where the level number would be, and
            // the reposter's comment and avatar are hidden.
            holder.setText(R.id.repost_type, context.getString(R.string.repost_type))
            holder.setVisible(R.id.ll_repost, true)
            holder.setGone(R.id.tv_content_repost, true)
            holder.setGone(R.id.iv_avator_repost, true)

            if (homeData.roleId == 0) {
                holder.setGone(R.id.tv_role, true)
            }
            holder.setText(R.id.tv_repost_author, homeData.memberName)
            holder.setText(R.id.tv_repost_num, homeData.ftAddTimeRelative)
            holder.setGone(R.id.tv_repost_num, false)
            setLayoutType(holder, false)
            if (homeData.memberIDVerified == 1) {
                holder.setVisible(R.id.iv_repost_verified, true)
                holder.getView<ImageView>(R.id.iv_repost_verified).setOnClickListener {
                    VerifiedDialog(context, homeData.memberIDVerifyInfo ?: "").show()
                }
            } else {
                holder.setGone(R.id.iv_repost_verified, true)
            }

            rt = rt.repostFt!!
        } else {
            // Original post: all repost-only views are hidden and the normal card styling is
            // restored.
            holder.setGone(R.id.ll_repost, true)
            holder.setGone(R.id.tv_content_repost, true)
            holder.setGone(R.id.tv_repost_num, true)
            holder.setGone(R.id.iv_avator_repost, true)
            setLayoutType(holder, false)
        }

        // 标题
        holder.setText(R.id.tv_title, spanny.append(title(rt)))
        // Everything from here reads rt, which means the original article in both repost cases.
        holder.setVisible(R.id.tv_author, true)
        holder.setText(R.id.tv_author, rt.memberName)
        holder.setTextColor(R.id.tv_author, ContextCompat.getColor(context, R.color.color_for_male))
        holder.getView<TextView>(R.id.tv_author).paint.isUnderlineText = true

        if (rt.memberIDVerified == 1) {
            holder.setVisible(R.id.iv_verified, true)
            holder.getView<ImageView>(R.id.iv_verified).setOnClickListener {
                VerifiedDialog(context, rt.memberIDVerifyInfo ?: "").show()
            }
        } else {
            holder.setGone(R.id.iv_verified, true)
        }

        // Overrides any earlier tv_role visibility set in the repost branches.
        holder.setGone(R.id.tv_role, rt.roleId == 0)

        // The string "0" means no id, so a non-"0" value on either field marks a video item. The
        // title then gets a third line in place of the text preview, which is hidden.
        if (rt.ftEfmId != "0" || rt.ftRepostFtEfmId != "0") {
            holder.getView<TextView>(R.id.tv_title).maxLines = 3
            holder.setVisible(R.id.iv_play, true)
            holder.setGone(R.id.tv_content, true)
        } else {
            holder.getView<TextView>(R.id.tv_title).maxLines = 2
            // A display type of "2" also shows the play icon, while the text preview is still
            // shown.
            if (rt.ftDisplayRtId == "2") {
                holder.setVisible(R.id.iv_play, true)
            } else {
                holder.setGone(R.id.iv_play, true)
            }
            if (!rt.ftContent.isNullOrEmpty()) {
                holder.setVisible(R.id.tv_content, true)
                holder.setText(R.id.tv_content, rt.ftContent)
            } else {
                holder.setGone(R.id.tv_content, true)
            }
        }

        // The string "0" counts as no cover, the same as an empty URL.
        val coverUrl = url.invoke(rt)
        // 封面
        if (coverUrl != "0" && coverUrl.isNotEmpty()) {

            holder.setVisible(R.id.iv_cover, true)

            val imageView = holder.getView<RoundedImageView>(R.id.iv_cover)

            // The cast requires the cover to sit directly in a ConstraintLayout.
            val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams

            // Width is only known after layout; images taller than 9:16 are capped, unknown sizes fall back to 16:9
            if (pictureWidth <= 0) {
                // Posting defers the read until the view has been laid out. Before that its width
                // would still be 0.
                imageView.post {
                    pictureWidth = imageView.width
                    if (!rt.resourceImgWidth.isNullOrEmpty() && rt.resourceImgWidth != "0" && !rt.resourceImgHeight.isNullOrEmpty() && rt.resourceImgHeight != "0") {
                        // The ratio is height over width. Sizes that fail to parse become 0.
                        val h = (rt.resourceImgHeight?.toFloatOrNull()?.toInt() ?: 0) * 1.0f / (rt.resourceImgWidth?.toFloatOrNull()?.toInt() ?: 0) * 1.0f
                        if (h > 16.0f / 9.0f) {
                            // Caps tall images at 16:9 portrait. For a 1080 px width and a
                            // 500x1000 image, the ratio is 2.0, which is above 1.78, so the height
                            // is 1920.
                            layoutParams.height = (pictureWidth * 16.0f / 9.0f).toInt()
                            layoutParams.width = pictureWidth
                            imageView.layoutParams = layoutParams
                            // Skips the load when the activity is already destroyed, because Glide
                            // cannot start a request for one.
                            if (!(context as FragmentActivity).isDestroyed) {
                                Glide.with(context).load(coverUrl).placeholder(R.drawable.img_load_fail).override(pictureWidth, layoutParams.height).centerCrop().into(
                                    holder.getView(R.id.iv_cover)
                                )
                            }
                        } else {
                            // Integer maths on width times height over width. For a 1080 px width
                            // and a 600x800 image, the height is 1080*800/600 = 1440.
                            layoutParams.height = pictureWidth * (rt.resourceImgHeight?.toFloatOrNull()?.toInt() ?: 0) / (rt.resourceImgWidth?.toFloatOrNull()?.toInt() ?: 0)
                            layoutParams.width = pictureWidth
                            imageView.layoutParams = layoutParams
                            if (!(context as FragmentActivity).isDestroyed) {
                                Glide.with(context).load(coverUrl).placeholder(R.drawable.img_load_fail).override(pictureWidth, layoutParams.height).centerCrop().into(
                                    holder.getView(R.id.iv_cover)
                                )
                            }
                        }
                    } else {
                        // Without a known image size, the cover falls back to a 16:9 landscape
                        // box. A 1080 px width gives a height of 607.
                        layoutParams.height = pictureWidth * 9 / 16
                        layoutParams.width = pictureWidth
                        imageView.layoutParams = layoutParams

                        if (!(context as FragmentActivity).isDestroyed) {
                            Glide.with(context).load(coverUrl).placeholder(R.drawable.img_load_fail).override(pictureWidth, layoutParams.height).centerCrop().into(
                                imageView
                            )
                        }
                    }
                }
            } else {
                // Same sizing rules as the posted block, applied at once with the cached width.
                if (!rt.resourceImgWidth.isNullOrEmpty() && rt.resourceImgWidth != "0" && !rt.resourceImgHeight.isNullOrEmpty() && rt.resourceImgHeight != "0") {
                    val h = (rt.resourceImgHeight?.toFloatOrNull()?.toInt() ?: 0) * 1.0f / (rt.resourceImgWidth?.toFloatOrNull()?.toInt() ?: 0) * 1.0f
                    if (h > 16.0f / 9.0f) {
                        layoutParams.height = (pictureWidth * 16.0f / 9.0f).toInt()
                        layoutParams.width = pictureWidth
                        imageView.layoutParams = layoutParams
                        if (!(context as FragmentActivity).isDestroyed) {
                            Glide.with(context).load(coverUrl).placeholder(R.drawable.img_load_fail).override(pictureWidth, layoutParams.height).centerCrop().into(
                                holder.getView(R.id.iv_cover)
                            )
                        }
                    } else {
                        layoutParams.height = pictureWidth * (rt.resourceImgHeight?.toFloatOrNull()?.toInt() ?: 0) / (rt.resourceImgWidth?.toFloatOrNull()?.toInt() ?: 0)
                        layoutParams.width = pictureWidth
                        imageView.layoutParams = layoutParams
                        if (!(context as FragmentActivity).isDestroyed) {
                            Glide.with(context).load(coverUrl).placeholder(R.drawable.img_load_fail).override(pictureWidth, layoutParams.height).centerCrop().into(
                                holder.getView(R.id.iv_cover)
                            )
                        }
                    }
                } else {
                    layoutParams.height = pictureWidth * 9 / 16
                    layoutParams.width = pictureWidth
                    imageView.layoutParams = layoutParams

                    if (!(context as FragmentActivity).isDestroyed) {
                        Glide.with(context).load(coverUrl).placeholder(R.drawable.img_load_fail).centerCrop().into(
                            imageView
                        )
                    }
                }
            }
        } else {
            // Hiding the cover keeps a recycled row from showing the previous item's image.
            holder.setGone(R.id.iv_cover, true)
        }

        // 头像
        if (rt.memberProfilePhotoUrl != "0" && !rt.memberProfilePhotoUrl.isNullOrEmpty()) {
            // A "0" or empty photo URL falls back to the default avatar resource.
            GlideUtils.load(context, rt.memberProfilePhotoUrl, holder.getView<ImageView>(R.id.iv_avator))
        } else {
            holder.setImageResource(R.id.iv_avator, R.mipmap.ic_avator_male)
        }

        // Both the name and the avatar open the member dialog for rt. A missing member id is
        // passed as an empty string.
        holder.getView<TextView>(R.id.tv_author).setOnClickListener {
            UIUtils.showMemberDialog(context as FragmentActivity, rt.memberId ?: "")
        }
        holder.getView<ImageView>(R.id.iv_avator).setOnClickListener {
            UIUtils.showMemberDialog(context as FragmentActivity, rt.memberId ?: "")
        }
        // Builds "time · views<label> · replies <label>", taking the view count from the caller's
        // lambda and the reply count from rt.
        holder.setText(R.id.tv_reply_count, rt.ftAddTimeRelative + " · ${NumberUtils.formateNumber(viewCount.invoke(rt))}" + context.getString(R.string.watch_count) + " · ${NumberUtils.formateNumber(rt.ftReplyCount)} " + context.getString(R.string.reply))

    }

    /**
     * A repost card hides the main avatar and uses square cover corners, the repost background and
     * a 76dp start indent. Otherwise it shows the avatar and uses 10dp corners, the ripple
     * background and a 10dp indent. The margin is changed in place on the existing layout params.
     */
    fun setLayoutType(holder: BaseViewHolder, isRepost: Boolean) {
        if (isRepost) {
            holder.setGone(R.id.iv_avator, true)
            holder.getView<RoundedImageView>(R.id.iv_cover).cornerRadius = 0f
            holder.getView<ConstraintLayout>(R.id.ll_post).setBackgroundResource(R.drawable.bg_repost)
            (holder.getView<ConstraintLayout>(R.id.ll_post).layoutParams as ViewGroup.MarginLayoutParams).marginStart = ScreenUtils.dip2px(holder.itemView.context, 76f)
        } else {
            holder.setGone(R.id.iv_avator, false)
            holder.getView<RoundedImageView>(R.id.iv_cover).cornerRadius = ScreenUtils.dip2px(holder.itemView.context, 10f).toFloat()
            holder.getView<ConstraintLayout>(R.id.ll_post).setBackgroundResource(R.drawable.bg_ripple)
            (holder.getView<ConstraintLayout>(R.id.ll_post).layoutParams as ViewGroup.MarginLayoutParams).marginStart = ScreenUtils.dip2px(holder.itemView.context, 10f)
        }
    }
}
