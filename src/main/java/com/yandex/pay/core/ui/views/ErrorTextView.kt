/*
 * Holds an error message for a TextView and applies it on demand: setErrorMessage only stores the
 * value, and update renders it.
 */
package com.yandex.pay.core.ui.views

import android.widget.TextView
import com.yandex.pay.core.extensions.makeGone
import com.yandex.pay.core.extensions.makeVisible
import com.yandex.pay.core.ui.views.interfaces.IErrorTextView

internal class ErrorTextView(private val textView: TextView) : IErrorTextView {

    var errorText: String? = null
        private set

    override fun setErrorMessage(message: String?) {
        this.errorText = message
    }

    /**
     * A null message hides the view; any non-null message becomes the visible text.
     */
    override fun update() {
        errorText?.let {
            textView.text = it
            textView.makeVisible()
        } ?: run {
            textView.makeGone()
        }
    }
}
