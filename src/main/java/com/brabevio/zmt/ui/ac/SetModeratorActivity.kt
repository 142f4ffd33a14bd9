/*
 * Hosts SetModeratorFragment in a fragment container activity and sets its title from the
 * choose_can_manage_board string.
 */
package com.brabevio.zmt.ui.ac

import com.brabevio.zmt.R
import com.brabevio.zmt.ui.BaseFragActivity
import com.brabevio.zmt.ui.fragment.SetModeratorFragment

class SetModeratorActivity : BaseFragActivity<SetModeratorFragment>(SetModeratorFragment::class.java) {
    override fun initView() {
        super.initView()
        val title = getString(R.string.choose_can_manage_board)
        setAppTitle(title)
    }
}
