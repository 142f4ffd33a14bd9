/*
 * Hosts AddQcoinAccountFragment through BaseFragActivity. After the base setup in initView, it
 * sets the screen title from the qcoin_open_account string.
 */
package com.brabevio.zmt.transaction.ui.fragment

import com.brabevio.zmt.R
import com.brabevio.zmt.ui.BaseFragActivity

/**
 * 开通Qpay账户
 */
class AddQcoinAccountActivity : BaseFragActivity<AddQcoinAccountFragment>(AddQcoinAccountFragment::class.java) {

    override fun initView() {
        super.initView()
        // 设置标题
        setAppTitle("${getString(R.string.qcoin_open_account)}")
    }
}
