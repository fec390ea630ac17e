/*
 * Holds the key strings for event parameters, exposed as static fields to Java callers.
 */
package com.yandex.xplat.yandex.pay

class EventParams {
    companion object {
        @JvmStatic val payVersion : String = "pay_version"
        @JvmStatic val isDebug : String = "is_debug"
        @JvmStatic val hostApp : String = "host_app"
        @JvmStatic val message : String = "message"
    }
}
