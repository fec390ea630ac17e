/*
 * Factory methods for JSON parse and serialize failures, each producing a JSONSerializerError with
 * a fixed message prefix.
 */
package com.yandex.xplat.common

open class JSONSerializerError(override val message: String, platformError: Throwable? = null): YSError(message, platformError) {
    companion object {
        fun forKind(kind: JSONItemKind): JSONSerializerError {
            return JSONSerializerError("Unable to JSON-deserialize object: ${kind.name}")
        }

        fun forDeserialization(item: String? = null, inner: Throwable? = null): JSONSerializerError {
            return JSONSerializerError("Unable to JSON-deserialize object \"${item ?: ""}\"", inner)
        }

        fun forSerialization(inner: Throwable?): JSONSerializerError {
            // Only the inner error's message is copied into a fresh Throwable, so the original
            // type and stack trace are not carried along.
            return JSONSerializerError("Unable to JSON-serialize object", Throwable(inner?.message))
        }
    }
}
