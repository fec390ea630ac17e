/*
 * Builds the validation call, a JSON-encoded POST to "api/mobile/v1/validate". Its body pairs the
 * merchant's url, sent as "merchant_origin", with the payment sheet converted through
 * toXplatSheet.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.pay.core.data.Merchant
import com.yandex.xplat.common.BaseNetworkRequest
import com.yandex.xplat.common.JsonRequestEncoding
import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.NetworkMethod
import com.yandex.xplat.common.RequestEncoding

class ValidateRequest(
    private val merchantDetails: Merchant,
    private val paymentSheet: PaymentSheet
): BaseNetworkRequest() {
    override fun path(): String {
        return "api/mobile/v1/validate"
    }

    override fun body(): MapJSONItem {
        return MapJSONItem()
            .putString("merchant_origin", merchantDetails.url)
            .putItem("sheet", paymentSheet.toXplatSheet(merchantDetails, true))
    }

    override fun encoding(): RequestEncoding {
        return JsonRequestEncoding()
    }

    override fun method(): NetworkMethod {
        return NetworkMethod.POST
    }

}
