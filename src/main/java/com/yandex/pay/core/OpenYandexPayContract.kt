package com.yandex.pay.core

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.yandex.pay.core.data.OrderDetails

/**
 * OpenYandexPayContract is a contract for launching the Yandex Pay screen.
 *
 * It corresponds to the base ActivityResultContract class.
 * It takes an OrderDetails object as input, which is used to create the launch intent,
 * and returns a YandexPayResult parsed from the activity result.
 */
class OpenYandexPayContract : ActivityResultContract<OrderDetails, YandexPayResult>() {
    override fun createIntent(context: Context, orderDetails: OrderDetails): Intent =
        IntentBuilder.from(context)
            .setOrderDetails(orderDetails)
            .build()

    override fun parseResult(resultCode: Int, resultIntent: Intent?): YandexPayResult =
        when (resultCode) {
            // Only RESULT_FIRST_USER is read as carrying a result extra. RESULT_OK is not matched,
            // so it falls through to the internal failure branch.
            Activity.RESULT_FIRST_USER -> {
                fromIntent(resultIntent)
            }

            // The intent is ignored here, so a cancel with or without data maps to Cancelled.
            Activity.RESULT_CANCELED -> {
                YandexPayResult.Cancelled
            }

            else -> {
                YandexPayResult.Failure.Internal("invalid result code")
            }
        }
}
