/*
 * Hosts QcoinAccountFragment and, after the base view setup, titles the screen with the my-account
 * string.
 */
package com.brabevio.zmt.transaction.ui.fragment

import com.brabevio.zmt.R
import com.brabevio.zmt.ui.BaseFragActivity

class QcoinAccountActivity:BaseFragActivity<QcoinAccountFragment>(QcoinAccountFragment::class.java) {
    override fun initView() {
        super.initView()
        val name = getString(R.string.qcoin_my_account)
        setAppTitle(name)
    }
}
