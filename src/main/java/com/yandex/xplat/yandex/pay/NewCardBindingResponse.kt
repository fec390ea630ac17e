/*
 * Parses a card-binding response, where the binding id sits inside a nested "binding" object. The
 * parsing runs inside decodeJSONItem, so callers get back a Result.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.JSONItemKind
import com.yandex.xplat.common.JSONParsingError
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem
import com.yandex.xplat.common.nullIfNullItem

internal open class NewCardBindingResponse(
    val bindingId: String
) {
    companion object {
        /**
         * An absent key and an explicit JSON null are handled the same way: both end in a
         * missingValue error that names the key and the expected STRING kind.
         */
        private fun extractString(item: JSONItem, map: Map<String, JSONItem>, key: String): String {
            return nullIfNullItem(map[key])?.requireStringItem()?.value ?: throw JSONParsingError.missingValue(item, key, JSONItemKind.STRING)
        }

        fun fromJsonItem(item: JSONItem): Result<NewCardBindingResponse> {
            return decodeJSONItem(item) { json ->
                val map = json.requireMap()
                val binding = map.requireNestedMap("binding")
                // The top-level map, not the nested binding, is passed as the item reported in a
                // missing-id error.
                val bindingId = extractString(map, binding, "id")
                NewCardBindingResponse(bindingId)
            }
        }
    }
}
