package com.brabevio.zmt.core.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value store: every value is kept as text in one SharedPreferences file, opened by
 * init before the first read. Writes are applied in the background unless commit is true.
 */
object SpUtils {
    private lateinit var sp: SharedPreferences

    fun init(context: Context, name: String) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    fun get(key: String, default: String = ""): String {
        return sp.getString(key, default) ?: default
    }

    fun put(key: String, value: String, commit: Boolean = false) {
        val editor = sp.edit().putString(key, value)
        if (commit) editor.commit() else editor.apply()
    }

    fun remove(key: String, commit: Boolean = false) {
        val editor = sp.edit().remove(key)
        if (commit) editor.commit() else editor.apply()
    }
}
