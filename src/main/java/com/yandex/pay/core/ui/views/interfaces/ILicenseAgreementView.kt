package com.yandex.pay.core.ui.views.interfaces

import android.text.method.MovementMethod

/**
 * Interface to represent base license agreement text view methods
 */
internal interface ILicenseAgreementView {
    /**
     * Both parameters are nullable, like the matching TextView setters.
     */
    fun setText(text: CharSequence?)
    fun setMovementMethod(movementMethod: MovementMethod?)
}
