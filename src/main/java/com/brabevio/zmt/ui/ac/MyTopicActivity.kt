/*
 * Hosts MyTopicFragment as a screen and sets the my-topics title after the base initView has run.
 */
package com.brabevio.zmt.ui.ac

import com.brabevio.zmt.R
import com.brabevio.zmt.ui.BaseFragActivity
import com.brabevio.zmt.ui.fragment.MyTopicFragment

/**
 * 我的帖子: hosts MyTopicFragment's published and replied lists.
 */
class MyTopicActivity : BaseFragActivity<MyTopicFragment>(MyTopicFragment::class.java) {
    override fun initView() {
        super.initView()
        setAppTitle(getString(R.string.my_topic))
    }
}
