package com.brabevio.zmt.core.utils

import android.content.Context

object ScreenUtils {
    /**
     * Rounded to the nearest pixel, so 0.5dp at density 2 gives 1.
     */
    fun dip2px(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
