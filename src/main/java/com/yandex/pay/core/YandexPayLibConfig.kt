/*
 * Holds the merchant details, environment, locale and logging flag together as one immutable
 * value.
 */
package com.yandex.pay.core

import com.yandex.pay.core.data.Merchant

public class YandexPayLibConfig public constructor(
    public val merchantDetails: Merchant,
    public val environment: YandexPayEnvironment,
    public val locale: YandexPayLocale,
    public val logging: Boolean,
)
