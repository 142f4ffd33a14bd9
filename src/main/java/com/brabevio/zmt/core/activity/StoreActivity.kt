/*
 * Opens the download address passed in the intent with whatever app handles ACTION_VIEW for it,
 * then closes at once without animation. A missing or empty address just closes.
 */
package com.brabevio.zmt.core.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * 透明的activity，用系统打开应用的下载地址（应用商店）后关闭
 */
class StoreActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("appDownloadUrl") ?: ""
        if (url.isNotEmpty()) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        finish()
        overridePendingTransition(0, 0)
    }
}
