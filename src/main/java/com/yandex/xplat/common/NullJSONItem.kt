package com.yandex.xplat.common

/**
 * The JSON null.
 */
open class NullJSONItem : JSONItem(JSONItemKind.NULL)
