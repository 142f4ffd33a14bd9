/*
 * Sets the trade records title on a screen hosting QcoinTradeListFragment, after the base initView
 * has run.
 */
package com.brabevio.zmt.transaction.ui.fragment

import com.brabevio.zmt.R
import com.brabevio.zmt.ui.BaseFragActivity

/**
 * Hosts QcoinTradeListFragment under the trade records title.
 */
class QcoinTradeListActivity : BaseFragActivity<QcoinTradeListFragment>(QcoinTradeListFragment::class.java) {
    override fun initView() {
        super.initView()
        setAppTitle(getString(R.string.qcoin_record_trade))
    }
}
