/*
 * Parses the card-list reply. After the shared status and code, the "cards" array inside the
 * "data" map is decoded entry by entry into UserCard objects.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.Collections
import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeAs

class UserCardsResponse(
    status: String,
    code: Int,
    val cards: List<UserCard>
): BaseNetworkResponse(status, code) {

    companion object {
        private fun parseCards(items: List<JSONItem>): List<UserCard> {
            // No entry is filtered out: each result from UserCard.fromJSONItem is unwrapped with
            // getValue, and an empty array gives an empty list.
            return Collections.mapItems(items) { it -> UserCard.fromJSONItem(it).getValue() }
        }

        fun fromJSONItem(json: JSONItem): Result<UserCardsResponse> {
            return BaseNetworkResponse.fromJSONItem(json).flatMap { base ->
                decodeAs(json) { root ->
                    val dataItem = root.requireMap().requireItem("data").requireMap()
                    val cards = parseCards(dataItem.requireArray("cards"))
                    UserCardsResponse(
                        base.status,
                        base.code,
                        cards
                    )
                }
            }
        }
    }
}
