/*
 * Packs and unpacks a YandexPayResult as an Intent extra, so both functions must use the same key.
 */
package com.yandex.pay.core

import android.content.Intent

internal fun fromIntent(result: Intent?): YandexPayResult {
    // A null intent or an absent extra yields Failure.Internal instead of null.
    return result?.getParcelableExtra<YandexPayResult>("result_key")
        ?: YandexPayResult.Failure.Internal("invalid intent parsing")
}

internal fun toIntent(yandexPayResult: YandexPayResult): Intent {
    return Intent().apply {
        putExtra("result_key", yandexPayResult)
    }
}
