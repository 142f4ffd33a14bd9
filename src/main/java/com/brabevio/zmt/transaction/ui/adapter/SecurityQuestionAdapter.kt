/*
 * Turns security questions into spinner text. UIUtils.runLanguage picks sqContentS or sqContentT
 * for each item, null becomes an empty string, and positions match the given list.
 */
package com.brabevio.zmt.transaction.ui.adapter

import android.content.Context
import android.widget.ArrayAdapter
import com.brabevio.zmt.core.dto.res.qcoin.SecurityQuestionDTO
import com.brabevio.zmt.core.utils.UIUtils

/**
 * The security questions for a spinner, each in the current language.
 */
class SecurityQuestionAdapter(context: Context, questions: List<SecurityQuestionDTO>) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item,
        questions.map { UIUtils.runLanguage({ it.sqContentS }, { it.sqContentT }) ?: "" }) {
    init {
        // The open list uses the platform's drop-down row, while the closed spinner uses
        // simple_spinner_item.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
}
