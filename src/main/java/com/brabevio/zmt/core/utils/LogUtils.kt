/*
 * Writes error logs under the single tag "ZMT", with an optional throwable.
 */
package com.brabevio.zmt.core.utils

import android.util.Log

object LogUtils {
    private const val TAG = "ZMT"

    fun e(msg: String, tr: Throwable? = null) {
        Log.e(TAG, msg, tr)
    }
}
