/*
 * Serializes a merchant's id and name into a JSON map under the keys id and name.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.MapJSONItem

class Merchant(private val id: String, private val name: String) {
    fun toJsonItem(): MapJSONItem {
        return MapJSONItem()
                .putString("id", id)
                .putString("name", name)
    }
}
