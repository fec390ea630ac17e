package com.yandex.xplat.common

import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds a value that may itself be null, to tell it apart from no value.
 */
class Box<T>(val value: T)

/**
 * The value, or the error thrown when there is none.
 */
fun <T> valueOrThrow(value: T?, error: YSError): T = value ?: throw error

/**
 * The value, which the caller knows is there.
 */
fun <T> nonNull(value: T?): T = value ?: throw YSError("Unexpected null value")

/**
 * An absent value is null here.
 */
fun <T> nullIfAbsent(value: T?): T? = value

fun <K, V> mapSet(map: MutableMap<K, V>, key: K, value: V) {
    map[key] = value
}

fun <T, R> fold(array: List<T>, f: (R, T) -> R, initial: R): R = array.fold(initial, f)

fun String.splitBy(separator: String): List<String> = split(separator)

/**
 * Logs the message and fails with it.
 */
fun logError(message: String): Nothing {
    Log.instance.log(message)
    throw YSError(message)
}

/**
 * An integer or a double (cut to a whole number); any other kind gives null.
 */
fun jsonItemToInt(item: JSONItem): Int? = when (item.getKind()) {
    JSONItemKind.INTEGER -> (item as IntegerJSONItem).getIntValue()
    JSONItemKind.DOUBLE -> (item as DoubleJSONItem).getValue().toInt()
    else -> null
}

/**
 * The item as JSON text.
 */
fun toJsonString(item: JSONItem): String = toJsonValue(JSONItemSupport.unwrap(item)).let {
    if (it is String) JSONObject.quote(it) else it.toString()
}

private fun toJsonValue(value: Any?): Any = when (value) {
    null -> JSONObject.NULL
    is Map<*, *> -> JSONObject().also { json -> value.forEach { (k, v) -> json.put(k as String, toJsonValue(v)) } }
    is List<*> -> JSONArray().also { json -> value.forEach { json.put(toJsonValue(it)) } }
    else -> value
}

/**
 * A query parameter as text; null (and a nested map or list) is left out.
 */
fun queryParamToString(value: Any?): String? = when (value) {
    null -> null
    is String -> value
    is Number, is Boolean -> value.toString()
    else -> null
}
