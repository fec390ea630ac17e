/*
 * Converts payment method types to and from strings; parsing ignores case and returns null for
 * anything but CARD.
 */
package com.yandex.xplat.yandex.pay

import java.util.Locale

fun toPaymentMethodType(value: String) : PaymentMethodTypes? {
    return when (value.uppercase(Locale.getDefault())) {
        "CARD" -> PaymentMethodTypes.CARD
        else -> null
    }
}

fun toRawValue(value: PaymentMethodTypes): String {
    return when (value) {
        PaymentMethodTypes.CARD -> "CARD"
    }
}
