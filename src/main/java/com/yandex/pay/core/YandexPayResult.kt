/*
 * Models the outcome of a payment flow as a sealed set of parcelable results: cancellation,
 * success with a token and card details, or failure split into internal and validation cases. Each
 * variant writes and reads its own fields in a fixed order through its CREATOR companion. No type
 * tag is written, so the reader must already know which variant's CREATOR to use. Enum values are
 * stored by name and restored with valueOf, which throws if the name matches no constant.
 */
package com.yandex.pay.core

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.core.data.CardNetwork
import com.yandex.pay.core.data.PaymentMethodType
import com.yandex.pay.core.data.PaymentToken
import com.yandex.pay.core.data.ValidationResult

public sealed interface YandexPayResult : Parcelable {

    public class Cancelled private constructor() : YandexPayResult {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes one placeholder int, and createFromParcel reads exactly one, so the parcel
            // position stays aligned for any data that follows.
            parcel.writeInt(1)
        }

        public companion object CREATOR : Parcelable.Creator<Cancelled> {

            /**
             * The constructor is private, so every unparcelled Cancelled is this one object. That
             * matters because Cancelled is not a data class and compares by identity.
             */
            public val instance: Cancelled = Cancelled()

            override fun createFromParcel(parcel: Parcel): Cancelled {
                // The marker value carries no data; it only has to be consumed.
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<Cancelled?> = arrayOfNulls(size)
        }
    }

    public data class Success(
        public val paymentToken: PaymentToken,
        public val paymentMethodType: PaymentMethodType,
        public val lastFourDigits: String?,
        public val cardNetwork: CardNetwork?,
    ) : YandexPayResult {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The order is token, method type name, last four digits, then the network flag;
            // createFromParcel must read in exactly this order.
            paymentToken.writeToParcel(parcel, flags)
            parcel.writeString(paymentMethodType.name)
            parcel.writeString(lastFourDigits)
            // The nullable network is encoded as a presence flag. For example, null writes only 0,
            // while a value writes 1 followed by its name.
            if (cardNetwork != null) {
                parcel.writeInt(1)
                parcel.writeString(cardNetwork.name)
            } else {
                parcel.writeInt(0)
            }
        }

        public companion object CREATOR : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success {
                return Success(
                    paymentToken = PaymentToken.CREATOR.createFromParcel(parcel),
                    paymentMethodType = PaymentMethodType.valueOf(parcel.readString()!!),
                    lastFourDigits = parcel.readString(),
                    cardNetwork = if (parcel.readInt() == 0) null else CardNetwork.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<Success?> = arrayOfNulls(size)
        }
    }

    public sealed interface Failure : YandexPayResult {

        public data class Internal(
            val message: String,
        ) : Failure {

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(message)
            }

            public companion object CREATOR : Parcelable.Creator<Internal> {

                override fun createFromParcel(parcel: Parcel): Internal {
                    return Internal(message = parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Internal?> = arrayOfNulls(size)
            }
        }

        public data class Validation(
            val details: ValidationResult,
        ) : Failure {

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Only the enum constant's name is stored, and it is restored through
                // ValidationResult.valueOf.
                parcel.writeString(details.name)
            }

            public companion object CREATOR : Parcelable.Creator<Validation> {

                override fun createFromParcel(parcel: Parcel): Validation {
                    return Validation(details = ValidationResult.valueOf(parcel.readString()!!))
                }

                override fun newArray(size: Int): Array<Validation?> = arrayOfNulls(size)
            }
        }
    }
}
