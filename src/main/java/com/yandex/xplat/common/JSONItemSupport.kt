/*
 * Converts between JSONItem trees and plain Kotlin values. unwrap dispatches on an item's stored
 * kind and wrap dispatches on a value's runtime type, and both recurse through lists and maps so
 * that a whole nested tree converts in one call.
 */
package com.yandex.xplat.common

object JSONItemSupport {
    /**
     * Use with caution
     */
    fun unwrap(item: JSONItem): Any? {
        // The cast in each branch relies on the stored kind matching the item's actual class.
        return when (item.getKind()) {
            JSONItemKind.INTEGER -> unwrapInteger(item as IntegerJSONItem)
            JSONItemKind.DOUBLE -> unwrapDouble(item as DoubleJSONItem)
            JSONItemKind.STRING -> unwrapString(item as StringJSONItem)
            JSONItemKind.BOOLEAN -> unwrapBoolean(item as BooleanJSONItem)
            JSONItemKind.NULL -> unwrapNull()
            JSONItemKind.ARRAY -> unwrapArray(item as ArrayJSONItem)
            JSONItemKind.MAP -> unwrapMap(item as MapJSONItem)
        }
    }

    private fun unwrapNull(): Any? = null

    private fun unwrapDouble(item: DoubleJSONItem): Double {
        return item.getValue()
    }

    /**
     * Integers always come back as Long, even those wrapped from an Int, so callers should not
     * expect Int here.
     */
    private fun unwrapInteger(item: IntegerJSONItem): Long {
        return item.getLongValue()
    }

    private fun unwrapArray(array: ArrayJSONItem): List<Any?> {
        return array.getItems().map { unwrap(it) }
    }

    private fun unwrapString(string: StringJSONItem): String {
        return string.getValue()
    }

    private fun unwrapMap(map: MapJSONItem): Map<String, Any?> {
        // mapValues keeps each key as it is and unwraps only its value; nested maps and arrays
        // recurse through unwrap.
        return map.map.mapValues { unwrap(it.value) }
    }

    private fun unwrapBoolean(bool: BooleanJSONItem): Boolean {
        return bool.getValue()
    }

    /**
     * Use with caution
     */
    fun wrap(item: Any?): JSONItem {
        // Int is widened to Long, so wrapping 5 and then unwrapping gives 5L; types not listed,
        // such as Float, fall to the else branch.
        return when (item) {
            null -> wrapNull()
            is Int -> wrapInteger(item.toLong())
            is Long -> wrapInteger(item)
            is Double -> wrapDouble(item)
            is String -> wrapString(item)
            is Boolean -> wrapBoolean(item)
            is List<*> -> wrapList(item as List<Any?>)
            // suppress cast to Map<any?> warning, we can only cast to Map<*>
            is Map<*, *> -> wrapMap(item as Map<out Any?, Any?>)
            else -> logError("Unknown type of JSON value: $item")
        }
    }

    private fun wrapNull(): NullJSONItem = NullJSONItem()
    private fun wrapDouble(double: Double): DoubleJSONItem = DoubleJSONItem(double)
    private fun wrapInteger(long: Long): IntegerJSONItem = IntegerJSONItem.fromLong(long)
    private fun wrapString(string: String): StringJSONItem = StringJSONItem(string)

    private fun wrapBoolean(bool: Boolean): BooleanJSONItem = BooleanJSONItem(bool)

    private fun wrapList(array: List<Any?>): ArrayJSONItem {
        val item = ArrayJSONItem()
        array.forEach {
            item.add(wrap(it))
        }
        return item
    }

    /**
     * Keys are cast to String, so a map with a non-String key throws ClassCastException here.
     */
    private fun wrapMap(map: Map<*, Any?>): MapJSONItem {
        val item = MapJSONItem()
        map.forEach { (key, value) ->
            item.putItem(key as String, wrap(value))
        }
        return item
    }
}
