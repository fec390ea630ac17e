/*
 * Holds new-card details and an optional 3DS Uri for card binding; both start null.
 */
package com.yandex.pay.core.state

import android.net.Uri
import com.yandex.xplat.yandex.pay.NewCard

internal data class CardBindingState(
    val cardDetails: NewCard?,
    val show3DS: Uri?,
) {
    companion object {
        fun initial() = CardBindingState(null, null)
    }
}
