package com.yandex.xplat.common

/**
 * Holds a promise outcome, either a value or a YSError. Value is a data class and compares by
 * content, while Error compares by identity.
 */
sealed class PromiseResult<V> {
    data class Value<V>(val value: V): PromiseResult<V>() {
        override fun toString(): String {
            return "Value[$value]"
        }
    }
    class Error<V>(val error: YSError): PromiseResult<V>() {
        override fun toString(): String {
            return "Error[${error.message}]"
        }
    }
}
