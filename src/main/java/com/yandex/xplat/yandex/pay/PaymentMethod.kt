/*
 * Serializes a payment method to JSON, turning each enum value into its raw string through the
 * toRawValue overloads and keeping the other fields as given.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.ArrayJSONItem
import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.StringJSONItem

open class PaymentMethod(
    private val allowedAuthMethods: List<AuthMethods>,
    private val type: PaymentMethodTypes,
    private val gateway: String,
    private val allowedCardNetworks: List<CardNetworks>,
    private val gatewayMerchantId: String)
{
    open fun toJSON(): MapJSONItem {
        return MapJSONItem()
            .putItem("allowed_auth_methods", ArrayJSONItem(allowedAuthMethods.map<AuthMethods, JSONItem> { StringJSONItem(toRawValue(it))}))
            .putString("type", toRawValue(type))
            .putString("gateway", gateway)
            .putItem("allowed_card_networks", ArrayJSONItem(allowedCardNetworks.map<CardNetworks, JSONItem> { StringJSONItem(toRawValue(it))}))
            .putString("gateway_merchant_id", gatewayMerchantId)
    }
}
