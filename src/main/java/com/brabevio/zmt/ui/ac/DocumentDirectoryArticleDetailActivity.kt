/*
 * Shows DocumentDirectoryArticleDetailFragment through BaseFragActivity and, once the base
 * initView has run, sets the screen title to the file_detail string.
 */
package com.brabevio.zmt.ui.ac

import com.brabevio.zmt.R
import com.brabevio.zmt.ui.BaseFragActivity
import com.brabevio.zmt.ui.fragment.DocumentDirectoryArticleDetailFragment

class DocumentDirectoryArticleDetailActivity :
    BaseFragActivity<DocumentDirectoryArticleDetailFragment>(DocumentDirectoryArticleDetailFragment::class.java) {
    override fun initView() {
        super.initView()
        val title = getString(R.string.file_detail)
        setAppTitle(title)
    }
}
