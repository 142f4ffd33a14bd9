/*
 * Hosts CloseAccountFragment through BaseFragActivity and, after the base initView runs, sets the
 * screen title to the close_account string.
 */
package com.brabevio.zmt.ui.ac

import com.brabevio.zmt.R
import com.brabevio.zmt.ui.BaseFragActivity
import com.brabevio.zmt.ui.fragment.CloseAccountFragment

class CloseAccountActivity : BaseFragActivity<CloseAccountFragment>(CloseAccountFragment::class.java) {
    override fun initView() {
        super.initView()
        val title = getString(R.string.close_account)
        setAppTitle(title)
    }

}
