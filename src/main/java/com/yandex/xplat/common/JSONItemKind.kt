package com.yandex.xplat.common

/**
 * The kinds a JSON value can have.
 */
enum class JSONItemKind {
    INTEGER,
    DOUBLE,
    STRING,
    BOOLEAN,
    NULL,
    ARRAY,
    MAP
}

/**
 * The kind's name for messages, e.g. "map".
 */
fun kindName(kind: JSONItemKind): String = kind.name.lowercase()
