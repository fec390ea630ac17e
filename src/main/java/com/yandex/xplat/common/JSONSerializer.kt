/*
 * Contract for converting JSON text to a JSONItem tree and back; each direction returns a Result
 * holding either the value or an error.
 */
package com.yandex.xplat.common

interface JSONSerializer {
    fun parse(item: String): Result<JSONItem>

    fun serialize(item: JSONItem): Result<String>
}
