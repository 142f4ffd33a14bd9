package com.brabevio.zmt.core.utils

import android.view.LayoutInflater

object ClassUtil {
    /**
     * Calls the binding class's static inflate(LayoutInflater), so screens can name their binding
     * by class alone.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> inflate(clazz: Class<T>, inflater: LayoutInflater): T {
        return clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as T
    }
}
