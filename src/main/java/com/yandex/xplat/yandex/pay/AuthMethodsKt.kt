/*
 * Converts between AuthMethods values and their raw strings; parsing upper-cases the input first,
 * so "pan_only" gives PAN_ONLY, and unknown strings give null.
 */
package com.yandex.xplat.yandex.pay

import java.util.Locale

fun fromString(value: String): AuthMethods? = when (value.toUpperCase(Locale.getDefault())) {
    "PAN_ONLY"    -> AuthMethods.PAN_ONLY
    "CLOUD_TOKEN" -> AuthMethods.CLOUD_TOKEN
    else          -> null
}

fun toRawValue(value: AuthMethods): String = when (value) {
    AuthMethods.PAN_ONLY    -> "PAN_ONLY"
    AuthMethods.CLOUD_TOKEN -> "CLOUD_TOKEN"
}
