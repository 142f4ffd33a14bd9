/*
 * BaseFragActivity is given QcoinTopUpDetailFragment's class. initView runs the base setup first,
 * then passes the qcoin_top_up_detail string to setAppTitle.
 */
package com.brabevio.zmt.transaction.ui.fragment

import com.brabevio.zmt.R
import com.brabevio.zmt.ui.BaseFragActivity

/**
 * Started from QcoinTopUpListFragment with the ctuId extra.
 */
class QcoinTopUpDetailActivity : BaseFragActivity<QcoinTopUpDetailFragment>(QcoinTopUpDetailFragment::class.java) {
    override fun initView() {
        super.initView()
        setAppTitle(getString(R.string.qcoin_top_up_detail))
    }
}
