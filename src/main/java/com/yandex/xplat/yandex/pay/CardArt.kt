/*
 * Builds a CardArt from a JSON map whose entries each hold an object with a "uri"; each entry name
 * maps to that uri, so {"bg": {"uri": "x"}} gives bg to x.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.forEachEntry
import com.yandex.xplat.common.putValue

open class CardArt(val pictures: Map<String, String>) {
    companion object {
        fun fromJSONItem(json: MapJSONItem): CardArt {
            val pictures = mutableMapOf<String, String>()
            forEachEntry(json.getDict(), { pictureJSON, name ->
                val json = pictureJSON.asMap()!!
                pictures.putValue(name, json.getString("uri")!!)
            })

            return CardArt(pictures)
        }
    }
}
