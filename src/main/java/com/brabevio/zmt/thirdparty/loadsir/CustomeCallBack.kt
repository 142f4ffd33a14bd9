package com.brabevio.zmt.thirdparty.loadsir

import com.kingja.loadsir.callback.Callback
import com.brabevio.zmt.R

/**
 * A blank page, for screens that draw their own state.
 */
class CustomeCallBack : Callback() {
    override fun onCreateView(): Int = R.layout.layout_custom
}
