/*
 * Decodes a checkout response: the shared status and code are read first, then the nested data map
 * yields the payment token and payment method details.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem

open class PayCheckoutResponse(
    status: String,
    code: Int,
    val paymentToken: String,
    val paymentMethodType: PaymentMethodTypes,
    val paymentMethodCardLastDigits: String?,
    val paymentCardNetwork: CardNetworks?): BaseNetworkResponse(status, code) {

   companion object {
       fun fromJSONItem(json: JSONItem): Result<PayCheckoutResponse> {
           // Base fields are decoded first; if that fails, flatMap passes the failure on and the
           // data section is never read.
           return BaseNetworkResponse.fromJSONItem(json).flatMap { baseResponse ->
               decodeJSONItem(json) {
                   val data = it.requireMap().requireItem("data").requireMap()
                   val paymentToken = data.requireString("payment_token")
                   val methodInfo = data.requireItem("payment_method_info").requireMap()
                   // The type is matched case-insensitively and only CARD is known, so any other
                   // value makes the !! throw.
                   val paymentMethodType = toPaymentMethodType(methodInfo.requireString("type"))!!
                   val cardLastDigits = methodInfo.getString("card_last4")
                   // An absent card_network leaves the network null without calling toCardNetwork.
                   val paymentCardNetwork = methodInfo.getString("card_network")?.let {
                       toCardNetwork(it)
                   }

                   PayCheckoutResponse(
                       baseResponse.status,
                       baseResponse.code,
                       paymentToken,
                       paymentMethodType,
                       cardLastDigits,
                       paymentCardNetwork
                   )
               }
           }
       }
   }
}
