/*
 * LoadSir state page whose view is inflated from layout_loading.
 */
package com.brabevio.zmt.thirdparty.loadsir

import com.kingja.loadsir.callback.Callback
import com.brabevio.zmt.R

class LoadingCallBack : Callback() {
    override fun onCreateView(): Int = R.layout.layout_loading
}
