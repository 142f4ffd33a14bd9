/*
 * LoadSir state page whose view is inflated from layout_error.
 */
package com.brabevio.zmt.thirdparty.loadsir

import com.kingja.loadsir.callback.Callback
import com.brabevio.zmt.R

class ErrorCallBack : Callback() {
    override fun onCreateView(): Int = R.layout.layout_error
}
