/*
 * Loads a URL into an ImageView through Glide, showing img_load_fail as the placeholder until the
 * image arrives.
 */
package com.brabevio.zmt.core.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.brabevio.zmt.R

object GlideUtils {
    fun load(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).placeholder(R.drawable.img_load_fail).into(imageView)
    }
}
