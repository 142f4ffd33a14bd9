/*
 * Hosts MyVideoFragment as a screen and sets the my-videos title after the base initView has run.
 */
package com.brabevio.zmt.ui.ac

import com.brabevio.zmt.R
import com.brabevio.zmt.ui.BaseFragActivity
import com.brabevio.zmt.ui.fragment.MyVideoFragment

/**
 * 我的视频: hosts MyVideoFragment's commented and watched lists.
 */
class MyVideoActivity : BaseFragActivity<MyVideoFragment>(MyVideoFragment::class.java) {
    override fun initView() {
        super.initView()
        setAppTitle(getString(R.string.my_video))
    }
}
