/*
 * Wraps a mutable map of JSON items with typed access. Each get method returns null when the key
 * gives no item or the item has another kind. Each require method turns that null into a
 * JSONParsingError through valueOrThrow. The put methods write into the same map and return this,
 * so calls can be chained.
 */
package com.yandex.xplat.common

open class MapJSONItem(val map: MutableMap<String, JSONItem> = mutableMapOf()): JSONItem(JSONItemKind.MAP) {
    open fun requireString(key: String): String {
        // getString returns null both for a missing key and for a non-string value, so both cases
        // give a typeMismatch error here.
        return valueOrThrow(getString(key), JSONParsingError.typeMismatch(this, key, JSONItemKind.STRING))
    }

    open fun getArray(key: String): List<JSONItem>? {
        val item = nullIfAbsent(map[key])
        if (item != null) {
            if (item.getKind() == JSONItemKind.ARRAY) {
                return (item as ArrayJSONItem).getItems()
            }
        }
        return null
    }

    open fun getInteger(key: String): Int? {
        val item = nullIfAbsent(map[key])
        return if (item != null) {
            // Unlike the other getters this one does not check the kind itself and leaves the
            // conversion to jsonItemToInt.
            jsonItemToInt(item)
        } else null
    }

    open fun getItem(key: String): JSONItem? {
        return nullIfAbsent(map[key])
    }

    open fun getNestedMap(key: String): Map<String, JSONItem>? {
        val item = nullIfAbsent(map[key])
        if (item != null) {
            if (item.getKind() == JSONItemKind.MAP) {
                // This returns the nested item's own map object, not a copy.
                return (item as MapJSONItem).map
            }
        }
        return null
    }

    open fun getString(key: String): String? {
        val item = nullIfAbsent(map[key])
        if (item != null) {
            if (item.getKind() == JSONItemKind.STRING) {
                return (item as StringJSONItem).getValue()
            }
        }
        return null
    }

    /**
     * Returning this allows chains such as putInt("a", 1).putString("b", "x").
     */
    open fun putItem(key: String, value: JSONItem): MapJSONItem {
        mapSet(map, key, value)

        return this
    }

    open fun putItemIfNotNull(key: String, value: JSONItem?): MapJSONItem {
        // A null value writes nothing, so any earlier entry under the key stays as it was.
        if (value !== null) {
            mapSet(map, key, value)
        }

        return this
    }

    open fun putInt(key: String, value: Int): MapJSONItem {
        mapSet(map, key, IntegerJSONItem.fromInt(value))

        return this
    }

    open fun putIntIfNotNull(key: String, value: Int?): MapJSONItem {
        if (value !== null) {
            putInt(key, value)
        }

        return this
    }

    open fun putString(key: String, value: String): MapJSONItem {
        mapSet(map, key, StringJSONItem(value))

        return this
    }

    open fun putStringIfNotNull(key: String, value: String?): MapJSONItem {
        if (value !== null) {
            putString(key, value)
        }

        return this
    }

    open fun requireItem(key: String): JSONItem {
        // This is the only require method that reports missingValue rather than typeMismatch.
        return valueOrThrow(getItem(key), JSONParsingError.missingValue(this, key))
    }

    open fun requireArray(key: String): List<JSONItem> {
        return valueOrThrow(getArray(key), JSONParsingError.typeMismatch(this, key, JSONItemKind.ARRAY))
    }

    open fun requireInt(key: String): Int {
        return valueOrThrow(getInteger(key), JSONParsingError.typeMismatch(this, key, JSONItemKind.INTEGER))
    }

    open fun requireNestedMap(key: String): Map<String, JSONItem> {
        return valueOrThrow(getNestedMap(key), JSONParsingError.typeMismatch(this, key, JSONItemKind.MAP))
    }
}
