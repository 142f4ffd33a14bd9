package com.brabevio.zmt

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.shadows.ShadowToast
import zmt.stubs.Host

/** Taps the shown view with this text, or the row or button holding it, as a finger would. */
fun Activity.tap(text: String, settleMillis: Long = 600) {
    var view: View = find(window.decorView) { it is TextView && it.isShown && it.text.toString() == text }
        ?: error("no \"$text\" on ${javaClass.simpleName}: ${Host.texts(this)}")
    while (!view.isClickable && view.parent is View) view = view.parent as View
    view.performClick()
    Host.settle(settleMillis)
}

fun find(root: View, match: (View) -> Boolean): View? {
    if (match(root)) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
    return null
}

/** The screen's fragment that BaseFragActivity adds. */
fun Activity.screen(): Fragment = (this as FragmentActivity).supportFragmentManager.findFragmentByTag("fragmentTag#frag")!!

fun Fragment.view(id: Int): View = requireView().findViewById(id)

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
