package com.yandex.pay.core

/**
 * Language of the SDK's screens: the system's, or Russian or English.
 */
enum class YandexPayLocale {
    SYSTEM,
    RU,
    EN
}
