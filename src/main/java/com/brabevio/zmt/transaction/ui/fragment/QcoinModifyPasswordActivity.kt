/*
 * Hosts QcoinModifyPasswordFragment and, once the base view is set up, titles the screen with the
 * modify-password string.
 */
package com.brabevio.zmt.transaction.ui.fragment

import com.brabevio.zmt.R
import com.brabevio.zmt.ui.BaseFragActivity

class QcoinModifyPasswordActivity:BaseFragActivity<QcoinModifyPasswordFragment>
    (QcoinModifyPasswordFragment::class.java) {
    override fun initView() {
        super.initView()
        val name = getString(R.string.qcoin_modify_password)
        setAppTitle(name)
    }
}
