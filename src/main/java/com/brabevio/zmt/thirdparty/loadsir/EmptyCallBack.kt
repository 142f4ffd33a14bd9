/*
 * LoadSir state page whose view is inflated from layout_empty.
 */
package com.brabevio.zmt.thirdparty.loadsir

import com.kingja.loadsir.callback.Callback
import com.brabevio.zmt.R

class EmptyCallBack : Callback() {
    override fun onCreateView(): Int = R.layout.layout_empty
}
