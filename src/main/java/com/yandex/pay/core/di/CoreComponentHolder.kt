/*
 * Keeps the single process-wide core component, which the SDK must initialize before any lookup.
 */
package com.yandex.pay.core.di

import android.content.Context
import com.yandex.pay.core.YandexPayLibConfig

object CoreComponentHolder {
    /**
     * Volatile makes a component stored by `initialize` on one thread visible to readers on
     * others.
     */
    @Volatile
    private var _instance: CoreComponent? = null

    internal fun requireCoreComponent(): CoreComponent {
        return _instance ?: throw IllegalStateException("You need to initialize Y.Pay SDK. Call YandexPayLib.initialize() before using our SDK")
    }

    /**
     * Each call builds a new component and replaces any previous one.
     */
    internal fun initialize(applicationContext: Context, config: YandexPayLibConfig): CoreComponent {
        return CoreComponent(applicationContext, config).also {
            _instance = it
        }
    }
}
