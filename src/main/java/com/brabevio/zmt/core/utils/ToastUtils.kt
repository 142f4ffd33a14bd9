/*
 * Shows one message as a short Toast, but only after checking that a context was given.
 */
package com.brabevio.zmt.core.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {
    /**
     * A null context shows nothing.
     */
    fun show(context: Context?, msg: String?) {
        context ?: return
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
