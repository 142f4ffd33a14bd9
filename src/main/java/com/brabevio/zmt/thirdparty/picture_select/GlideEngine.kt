/*
 * Implements the picture selector's ImageEngine on top of Glide. Every method first passes the
 * context to ImageLoaderUtils.assertValidRequest and returns without doing anything if the check
 * fails. Otherwise it starts or controls a Glide request tied to that context.
 */
package com.brabevio.zmt.thirdparty.picture_select

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.brabevio.zmt.R

/**
 * Loads the picture selector's images with Glide, skipping any load for a finished activity.
 */
class GlideEngine : ImageEngine {
    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        if (!ImageLoaderUtils.assertValidRequest(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
        if (!ImageLoaderUtils.assertValidRequest(context)) return
        // override limits the decoded size to maxWidth by maxHeight pixels.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        if (!ImageLoaderUtils.assertValidRequest(context)) return
        // Album covers are decoded as bitmaps at 180 by 180 and centre-cropped. img_load_fail is
        // shown until the image arrives.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop()
            .placeholder(R.drawable.img_load_fail).into(imageView)
    }

    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
        if (!ImageLoaderUtils.assertValidRequest(context)) return
        // Grid cells use the same pattern at 200 by 200.
        Glide.with(context).load(url).override(200, 200).centerCrop()
            .placeholder(R.drawable.img_load_fail).into(imageView)
    }

    override fun pauseRequests(context: Context) {
        if (!ImageLoaderUtils.assertValidRequest(context)) return
        // This stops the context's requests until resumeRequests is called for the same context.
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        if (!ImageLoaderUtils.assertValidRequest(context)) return
        Glide.with(context).resumeRequests()
    }
}
