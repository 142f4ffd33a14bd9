/*
 * Hosts CollectFragment as a screen and sets the my-collections title after the base initView has
 * run.
 */
package com.brabevio.zmt.ui.ac

import com.brabevio.zmt.R
import com.brabevio.zmt.ui.BaseFragActivity
import com.brabevio.zmt.ui.fragment.CollectFragment

/**
 * 我的收藏: hosts CollectFragment's four lists.
 */
class CollectActivity : BaseFragActivity<CollectFragment>(CollectFragment::class.java) {
    override fun initView() {
        super.initView()
        setAppTitle(getString(R.string.my_collect))
    }
}
