package com.wellebex.setting.widget

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

open class ClickSpanWidget(context: Context) : ClickableSpan() {

    var context: Context? = context

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // The hex literal is a Long in Kotlin because it exceeds Int.MAX_VALUE; toInt keeps the
        // opaque ARGB bits.
        ds.color = 0xFFE24440.toInt()
        ds.isUnderlineText = false
    }

    /**
     * Does nothing here; the class is open so subclasses supply the click action.
     */
    override fun onClick(widget: View) {
    }
}
