/*
 * Maps the SDK locale setting to a language code, resolving SYSTEM from the JVM default locale. It
 * also reads the context's first configured locale.
 */
@file:JvmName("LocaleUtilsKt")

package com.yandex.pay.core.utils

import android.content.Context
import com.yandex.pay.core.YandexPayLocale
import java.util.Locale

internal fun YandexPayLocale.toLanguageCode(): LanguageCode {
    return when (this) {
        YandexPayLocale.SYSTEM -> systemLanguageCode()
        YandexPayLocale.RU -> LanguageCode.RU
        YandexPayLocale.EN -> LanguageCode.EN
    }
}

internal fun Context.getCurrentLocale(): Locale {
    return this.resources.configuration.locales[0]
}

private fun systemLanguageCode(): LanguageCode {
    // Any default language other than English, such as "de", maps to RU.
    return if (Locale.getDefault().language != LanguageCode.EN.code) {
        LanguageCode.RU
    } else {
        LanguageCode.EN
    }
}
