package com.brabevio.zmt.thirdparty.loadsir

import com.kingja.loadsir.callback.Callback
import com.brabevio.zmt.R

/**
 * Shown where a page needs a member: its message opens the login page.
 */
class NotLoginCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_not_login
}
