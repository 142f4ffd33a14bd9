/*
 * BaseFragActivity is given QcoinSupportDetailFragment's class. initView runs the base setup
 * first, then passes the qcoin_support_detail string to setAppTitle.
 */
package com.brabevio.zmt.transaction.ui.fragment

import com.brabevio.zmt.R
import com.brabevio.zmt.ui.BaseFragActivity

/**
 * Started from QcoinSupportListFragment with the id extra.
 */
class QcoinSupportDetailActivity : BaseFragActivity<QcoinSupportDetailFragment>(QcoinSupportDetailFragment::class.java) {
    override fun initView() {
        super.initView()
        setAppTitle(getString(R.string.qcoin_support_detail))
    }
}
