/*
 * Hosts InvitationAndApplicationFragment through BaseFragActivity and adds no behaviour of its
 * own.
 */
package com.brabevio.zmt.ui.ac

import com.brabevio.zmt.ui.BaseFragActivity
import com.brabevio.zmt.ui.fragment.InvitationAndApplicationFragment

class InvitationAndApplicationActivity :
    BaseFragActivity<InvitationAndApplicationFragment>(InvitationAndApplicationFragment::class.java)
