/*
 * Decides whether a request tied to a Context may still go ahead. An Activity, or a ContextWrapper
 * whose base context is an Activity, passes only while it is neither finishing nor destroyed. Any
 * other context, including null, passes.
 */
package com.brabevio.zmt.thirdparty.picture_select

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * 检查Activity是否仍可用
 */
object ImageLoaderUtils {
    fun assertValidRequest(context: Context?): Boolean {
        return if (context is Activity) {
            !isDestroy(context)
        } else if (context is ContextWrapper) {
            val contextWrapper = context
            if (contextWrapper.baseContext is Activity) {
                val activity = contextWrapper.baseContext as Activity
                return !isDestroy(activity)
            }
            true
        } else {
            true
        }
    }

    private fun isDestroy(activity: Activity?): Boolean {
        return if (activity == null) {
            true
        } else activity.isFinishing || activity.isDestroyed
    }
}
