/*
 * Base type for JSON values: each item stores a kind fixed at construction, and the default is*,
 * as* and require* checks read that kind rather than the runtime class. as* returns the cast item
 * or null, and require* turns that null into a JSONParsingError.
 */
package com.yandex.xplat.common

abstract class JSONItem protected constructor(private val kind: JSONItemKind) {
    open fun isMap(): Boolean = kind == JSONItemKind.MAP
    open fun isArray(): Boolean = kind == JSONItemKind.ARRAY
    open fun isString(): Boolean = kind == JSONItemKind.STRING

    /**
     * The kind is checked before casting, so a mismatch yields null rather than a
     * ClassCastException.
     */
    open fun asMap(): MapJSONItem? = if (isMap()) this as MapJSONItem else null
    open fun asArray(): ArrayJSONItem? = if (isArray()) this as ArrayJSONItem else null
    open fun asString(): StringJSONItem? = if (isString()) this as StringJSONItem else null
    fun getKind(): JSONItemKind = kind

    // Each require* throws a cast error when the item is of another kind
    open fun requireMap(): MapJSONItem =
        valueOrThrow(asMap(), JSONParsingError.castFailed(this, JSONItemKind.MAP))

    open fun requireArray(): ArrayJSONItem =
        valueOrThrow(asArray(), JSONParsingError.castFailed(this, JSONItemKind.ARRAY))

    open fun requireString(): StringJSONItem =
        valueOrThrow(asString(), JSONParsingError.castFailed(this, JSONItemKind.STRING))
}
