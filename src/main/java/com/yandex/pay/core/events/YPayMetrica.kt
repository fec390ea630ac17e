/*
 * Single entry point through which SDK code logs an Event.
 */
package com.yandex.pay.core.events

internal interface YPayMetrica {
    fun logEvent(event: Event)
}
