/*
 * Event name strings, of which only the error name is reachable outside this class.
 */
package com.yandex.xplat.yandex.pay

class GenericEventNames {
    companion object {
        private val infoName: String = "generic_info"
        private val warnName: String = "generic_warn"
        @JvmStatic val errorName: String = "generic_error"
    }
}
