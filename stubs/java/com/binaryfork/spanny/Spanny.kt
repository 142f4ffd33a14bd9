/* Stand-in for Spanny (not served): a SpannableStringBuilder whose append can carry a span. */
package com.binaryfork.spanny

import android.text.SpannableStringBuilder
import android.text.Spanned

class Spanny : SpannableStringBuilder() {
    override fun append(text: CharSequence?): Spanny {
        super.append(text)
        return this
    }

    fun append(text: CharSequence, span: Any): Spanny {
        super.append(text, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
