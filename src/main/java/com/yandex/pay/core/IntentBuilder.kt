/*
 * Assembles the Intent that launches the payment screen: from() wraps the intent made by
 * ActivityRoutes, setOrderDetails() must be called before build(), and build() then adds launch
 * flags and stores the details through StateRestoration.
 */
package com.yandex.pay.core

import android.content.Context
import android.content.Intent

import com.yandex.pay.core.data.OrderDetails
import com.yandex.pay.core.navigation.ActivityRoutes
import com.yandex.pay.core.utils.StateRestoration

internal class IntentBuilder private constructor(private val intent: Intent) {
    private var orderDetails: OrderDetails? = null

    fun setOrderDetails(value: OrderDetails) = apply { orderDetails = value }

    fun build(): Intent {
        // Throws IllegalArgumentException when setOrderDetails was never called.
        requireNotNull(orderDetails) { "Order details must be provided to build Intent" }

        // The flags are ORed onto the existing ones, so any flags set by
        // ActivityRoutes.createIntent are kept.
        intent.flags = intent.flags or
            Intent.FLAG_ACTIVITY_SINGLE_TOP or
            Intent.FLAG_ACTIVITY_CLEAR_TOP or
            Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT

        // Keep the order details in the intent so they can be restored with the activity state
        StateRestoration.putOrderDetails(intent, orderDetails!!)

        return intent
    }

    companion object {
        fun from(context: Context): IntentBuilder {
            return IntentBuilder(ActivityRoutes.createIntent(context))
        }
    }
}
