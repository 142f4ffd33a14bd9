/*
 * BaseFragActivity is given QcoinSupportListFragment's class. initView runs the base setup first,
 * then passes the qcoin_record_support string to setAppTitle.
 */
package com.brabevio.zmt.transaction.ui.fragment

import com.brabevio.zmt.R
import com.brabevio.zmt.ui.BaseFragActivity

/**
 * Hosts QcoinSupportListFragment under the support records title.
 */
class QcoinSupportListActivity : BaseFragActivity<QcoinSupportListFragment>(QcoinSupportListFragment::class.java) {
    override fun initView() {
        super.initView()
        setAppTitle(getString(R.string.qcoin_record_support))
    }
}
