package com.brabevio.zmt.ui.dialog

import android.app.AlertDialog
import android.content.Context
import com.brabevio.zmt.R

/**
 * Tells what a member's identity verification says about them.
 */
class VerifiedDialog(context: Context, info: String) : AlertDialog(context) {
    init {
        setTitle(R.string.verified)
        setMessage(info)
        setButton(BUTTON_POSITIVE, context.getString(R.string.confirm)) { dialog, _ -> dialog.dismiss() }
    }
}
