/*
 * Mutable key-value store of analytics context; clear empties it and returns the same instance, so
 * calls can be chained.
 */
package com.yandex.xplat.yandex.pay

class YandexPayAnalyticsEnvironment() {
    val data: MutableMap<String, Any?> = mutableMapOf()

    fun clear(): YandexPayAnalyticsEnvironment {
        data.clear()
        return this
    }
}
