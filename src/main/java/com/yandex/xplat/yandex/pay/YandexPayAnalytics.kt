/*
 * Gives the module one shared analytics environment and one event set, both on the companion
 * object, plus a helper that turns a name and JSON params into an EventusEvent.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.MapJSONItem
import generated.EventusEvent
import generated.ValueMapBuilder

class YandexPayAnalytics {

    companion object {

        val environment = YandexPayAnalyticsEnvironment()

        internal val events = YandexPayAnalyticsEvents()

        fun createEvent(eventName: String, params: MapJSONItem = MapJSONItem()): EventusEvent {
            return EventusEvent.create(
                eventName,
                ValueMapBuilder.fromMap(params.map)
            )
        }
    }
}
