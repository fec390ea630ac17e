/*
 * Small string helpers: a null-or-empty check, wrapping in double quotes without escaping, and
 * replacement by splitting on substr and joining with newSubstr.
 */
package com.yandex.xplat.common

fun isNullOrEmpty(value: String?): Boolean {
    return value == null || value.length == 0
}

fun quote(value: String) = "\"$value\""

fun replaceSubstring(value: String, substr: String, newSubstr: String): String {
    return value.splitBy(substr).joinToString(newSubstr)
}
