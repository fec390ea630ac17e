/*
 * Maps a backend error string to an ErrorCodes value, matching regardless of letter case and
 * returning null for any string not listed.
 */
package com.yandex.xplat.yandex.pay

import java.util.Locale

fun fromValue(value: String): ErrorCodes? {
    // Uppercasing with Locale.ROOT keeps the match independent of the device locale, so
    // "card_not_found" and "Card_Not_Found" both give cardNotFound.
    return when(value.toUpperCase(Locale.ROOT)) {
        "INVALID_VERSION" -> ErrorCodes.invalidVersion
        "CARD_NOT_FOUND" -> ErrorCodes.cardNotFound
        "GATEWAY_NOT_FOUND" -> ErrorCodes.gatewayNotFound
        "INVALID_COUNTRY" -> ErrorCodes.invalidCountry
        "MERCHANT_ORIGIN_ERROR" -> ErrorCodes.merchantOriginError
        "MERCHANT_NOT_FOUND" -> ErrorCodes.merchantNotFound
        "INVALID_AMOUNT" -> ErrorCodes.invalidAmount
        "CODE_CHECK_FAILED" -> ErrorCodes.codeCheckFailed
        "INVALID_CURRENCY" -> ErrorCodes.invalidCurrency
        "AMOUNT_LIMIT_EXCEEDED" -> ErrorCodes.amountLimitExceeded
        "AMOUNT_MISMATCH" -> ErrorCodes.amountMismatch
        "CARD_NETWORK_NOT_SUPPORTED" -> ErrorCodes.cardNetworkNotSupported
        "INSECURE_MERCHANT_ORIGIN" -> ErrorCodes.insecureMerchantOrigin
        else -> null
    }
}
