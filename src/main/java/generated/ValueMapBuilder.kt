package generated

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.JSONItemSupport

/**
 * Attributes of an event, built up and then read as a plain map.
 */
class ValueMapBuilder private constructor(private val values: MutableMap<String, Any>) {
    companion object {
        /**
         * JSON null values are left out.
         */
        fun fromMap(map: Map<String, JSONItem>): ValueMapBuilder =
            ValueMapBuilder(map.mapNotNull { (key, item) -> JSONItemSupport.unwrap(item)?.let { key to it } }.toMap().toMutableMap())
    }

    fun addString(key: String, value: String): ValueMapBuilder = apply { values[key] = value }

    fun addLong(key: String, value: Long): ValueMapBuilder = apply { values[key] = value }

    fun build(): Map<String, Any> = values.toMap()
}
