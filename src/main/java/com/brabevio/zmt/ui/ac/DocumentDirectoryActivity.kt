/*
 * Shows DocumentDirectoryFragment through BaseFragActivity and, after the base initView runs, sets
 * the screen title to the file_direct string.
 */
package com.brabevio.zmt.ui.ac

import com.brabevio.zmt.R
import com.brabevio.zmt.ui.BaseFragActivity
import com.brabevio.zmt.ui.fragment.DocumentDirectoryFragment

class DocumentDirectoryActivity :
    BaseFragActivity<DocumentDirectoryFragment>(DocumentDirectoryFragment::class.java) {
    override fun initView() {
        super.initView()
        val title = getString(R.string.file_direct)
        setAppTitle(title)
    }
}
