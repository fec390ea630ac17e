/*
 * Bundles an order with its accepted payment methods, currency and country, which default to RUB
 * and RU, and turns them into a PaymentSheet for use inside the module. It writes itself to an
 * Android Parcel as the order, the method count and each method, then the currency and country
 * enum names, and createFromParcel reads them back in that order.
 */
package com.yandex.pay.core.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Common details of an order.
 */
public class OrderDetails(
    public val order: Order,
    private val paymentMethods: List<PaymentMethod>,
    public val currencyCode: CurrencyCode = defaultCurrency,
    private val countryCode: CountryCode = defaultCountry,
) : Parcelable {

    internal fun toPaymentSheet(): PaymentSheet {
        return PaymentSheet(
            order = order,
            currencyCode = currencyCode,
            countryCode = countryCode,
            paymentMethods = paymentMethods,
        )
    }

    public override fun describeContents(): Int { return 0 }

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        order.writeToParcel(parcel, flags)
        parcel.writeInt(paymentMethods.size)
        paymentMethods.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The enums are stored by name, so on the read side valueOf throws
        // IllegalArgumentException if a stored name is not a current constant.
        parcel.writeString(currencyCode.name)
        parcel.writeString(countryCode.name)
    }

    public companion object {
        private val defaultCurrency: CurrencyCode = CurrencyCode.RUB
        private val defaultCountry: CountryCode = CountryCode.RU

        @JvmField
        @Suppress("unused")
        public val CREATOR: Parcelable.Creator<OrderDetails> = object : Parcelable.Creator<OrderDetails> {
            override fun createFromParcel(parcel: Parcel) = OrderDetails(
                order = Order.CREATOR.createFromParcel(parcel),
                paymentMethods = parcel.readInt().let { size ->
                    ArrayList<PaymentMethod>(size).apply {
                        repeat(size) { add(PaymentMethod.CREATOR.createFromParcel(parcel)) }
                    }
                },
                currencyCode = CurrencyCode.valueOf(parcel.readString()),
                countryCode = CountryCode.valueOf(parcel.readString()),
            )

            override fun newArray(size: Int) = arrayOfNulls<OrderDetails>(size)
        }
    }
}
