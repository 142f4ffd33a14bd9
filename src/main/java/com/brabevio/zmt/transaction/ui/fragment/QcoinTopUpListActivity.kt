/*
 * BaseFragActivity is given QcoinTopUpListFragment's class. initView runs the base setup first,
 * then passes the qcoin_record_top_up string to setAppTitle.
 */
package com.brabevio.zmt.transaction.ui.fragment

import com.brabevio.zmt.R
import com.brabevio.zmt.ui.BaseFragActivity

/**
 * Hosts QcoinTopUpListFragment under the top-up records title.
 */
class QcoinTopUpListActivity : BaseFragActivity<QcoinTopUpListFragment>(QcoinTopUpListFragment::class.java) {
    override fun initView() {
        super.initView()
        setAppTitle(getString(R.string.qcoin_record_top_up))
    }
}
