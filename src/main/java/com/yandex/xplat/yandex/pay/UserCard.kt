/*
 * Models a stored payment card and decodes it from a JSON map. fromJSONItem reads each field from
 * the root map with require calls inside decodeAs, and hands the network and card-art fields to
 * two private helpers. uid is read as an integer, while id, last4 and bin are strings.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.Collections
import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeAs
import com.yandex.xplat.common.orNull

class UserCard(
    val id: String,
    val allowedAuthMethods: List<AuthMethods>,
    val issuerBank: String,
    val uid: Int,
    val cardNetwork: CardNetworks,
    val last4Digits: String,
    val cardArt: CardArt,
    val bin: String
) {

    companion object {
        // Falls back to an empty card art when no pictures are present
        private fun parseCardArt(json: MapJSONItem) : CardArt {
            // "card_art" itself must be present, and only its "pictures" entry may be missing.
            val card = json.requireItem("card_art")
            val pictures = orNull(card.requireMap().getItem("pictures"))
            return pictures?.requireMap()?.let { p ->
                CardArt.fromJSONItem(p)
            } ?: CardArt(mutableMapOf())
        }

        private fun parseCardNetworks(json: MapJSONItem): CardNetworks {
            val cardNetwork = json.requireString("card_network")
            // The result of toCardNetworks is unwrapped with !!, so a null for the given
            // "card_network" string raises NullPointerException and the card does not decode.
            return toCardNetworks(cardNetwork)!!
        }

        fun fromJSONItem(json: JSONItem): Result<UserCard> {
            return decodeAs(json) { json ->
                val root = json.requireMap()
                val id = root.requireString("id")
                val uid = root.requireInt("uid")
                val last4Digits = root.requireString("last4")
                val cardNetworks = parseCardNetworks(root)
                val cardArt = parseCardArt(root)
                val issuerBank = root.requireString("issuer_bank")
                // Each entry must be a JSON string, because asString()!! raises on any other kind;
                // fromString then maps the text to an AuthMethods value, keeping the array's
                // order.
                val allowedAuthMethods = Collections.mapItems(
                    root.requireItem("allowed_auth_methods")
                        .requireArray()
                        .toList()
                ) { fromString(it.asString()!!.value) }
                val bin = root.requireString("bin")
                UserCard(id, allowedAuthMethods, issuerBank, uid, cardNetworks, last4Digits, cardArt, bin)
            }
        }
    }
}
