package com.yandex.pay.core.utils

/**
 * Languages the SDK speaks, with their ISO 639-1 codes.
 */
enum class LanguageCode(val code: String) {
    RU("ru"),
    EN("en")
}
