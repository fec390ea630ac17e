/*
 * Forwards a movement method and text to a wrapped TextView, exposing only these two setters
 * through ILicenseAgreementView.
 */
package com.yandex.pay.core.ui.views

import android.text.method.MovementMethod
import android.widget.TextView
import com.yandex.pay.core.ui.views.interfaces.ILicenseAgreementView

class LicenseAgreementView(private val textView: TextView) : ILicenseAgreementView {

    override fun setMovementMethod(value: MovementMethod) {
        textView.movementMethod = value
    }

    override fun setText(value: CharSequence) {
        textView.text = value
    }
}
