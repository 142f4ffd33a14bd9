package com.brabevio.zmt.core

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object KeyboardHeightUtils {
    /**
     * The soft keyboard's height in pixels above the navigation bar, 0 while it is hidden.
     */
    @JvmStatic
    fun getAccurateKeyboardHeight(activity: Activity): Int {
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView) ?: return 0
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        return (ime - bars).coerceAtLeast(0)
    }
}
