package com.yandex.pay.core.models.metrica

import com.yandex.pay.core.data.resources.ResourceProvider
import com.yandex.pay.core.extensions.isDarkTheme
import com.yandex.pay.core.ui.YandexPayButton

/**
 * Default converter from [YandexPayButton.ColorScheme] to [MetricaYPayButtonTheme]
 * for detecting [YandexPayButton.ColorScheme.BY_THEME] and applying actual scheme
 * declared in the passed resource provider, always return non BY_THEME themes.
 */
internal fun YandexPayButton.ColorScheme.toMetricaTheme(resourceProvider: ResourceProvider) = when (this) {
    // BY_THEME is resolved each time from the current resource provider, so the result is only
    // ever LIGHT or DARK.
    YandexPayButton.ColorScheme.BY_THEME -> {
        when {
            resourceProvider.isDarkTheme() -> MetricaYPayButtonTheme.DARK
            else -> MetricaYPayButtonTheme.LIGHT
        }
    }
    YandexPayButton.ColorScheme.LIGHT -> MetricaYPayButtonTheme.LIGHT
    YandexPayButton.ColorScheme.DARK -> MetricaYPayButtonTheme.DARK
}
