/*
 * BaseFragActivity is given QcoinRechargeFragment's class. initView runs the base setup first,
 * then passes the qcoin_recharge string to setAppTitle.
 */
package com.brabevio.zmt.transaction.ui.fragment

import com.brabevio.zmt.R
import com.brabevio.zmt.ui.BaseFragActivity

/**
 * Hosts QcoinRechargeFragment under the recharge title.
 */
class QcoinRechargeActivity : BaseFragActivity<QcoinRechargeFragment>(QcoinRechargeFragment::class.java) {
    override fun initView() {
        super.initView()
        setAppTitle(getString(R.string.qcoin_recharge))
    }
}
