/*
 * Converts each button size range to the metrica entry with the same name. Because the when has no
 * else branch, any new size entry must be listed here.
 */
package com.yandex.pay.core.models.metrica

import com.yandex.pay.core.ui.views.ypaybutton.YandexPayButtonSizeRange

internal fun YandexPayButtonSizeRange.toMetricaSizeRange(): MetricaYandexPayButtonSizeRange = when (this) {
    YandexPayButtonSizeRange.SMALL -> MetricaYandexPayButtonSizeRange.SMALL
    YandexPayButtonSizeRange.MEDIUM -> MetricaYandexPayButtonSizeRange.MEDIUM
    YandexPayButtonSizeRange.LARGE -> MetricaYandexPayButtonSizeRange.LARGE
}
