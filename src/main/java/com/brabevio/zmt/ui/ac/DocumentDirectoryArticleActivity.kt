/*
 * Shows DocumentDirectoryArticleFragment through BaseFragActivity and, once the base initView has
 * run, sets the screen title to the file_list string.
 */
package com.brabevio.zmt.ui.ac

import com.brabevio.zmt.R
import com.brabevio.zmt.ui.BaseFragActivity
import com.brabevio.zmt.ui.fragment.DocumentDirectoryArticleFragment

class DocumentDirectoryArticleActivity :
    BaseFragActivity<DocumentDirectoryArticleFragment>(DocumentDirectoryArticleFragment::class.java) {
    override fun initView() {
        super.initView()
        val title = getString(R.string.file_list)
        setAppTitle(title)
    }
}
