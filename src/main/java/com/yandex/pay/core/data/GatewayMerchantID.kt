/*
 * Wraps a gateway merchant identifier string as an inline value that travels through an Android
 * Parcel as one string.
 */
package com.yandex.pay.core.data

import android.os.Parcel
import android.os.Parcelable

/**
 * A gateway identifier of the merchant.
 */
@JvmInline
public value class GatewayMerchantID private constructor(public val value: String) : Parcelable {

    public companion object {
        public fun create(value: String): GatewayMerchantID = GatewayMerchantID(value)

        @JvmField
        @Suppress("unused")
        public val CREATOR: Parcelable.Creator<GatewayMerchantID> = object : Parcelable.Creator<GatewayMerchantID> {
            // Reads back the single string written by writeToParcel and rebuilds the value through
            // create, the only way past the private constructor.
            override fun createFromParcel(parcel: Parcel) = create(parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<GatewayMerchantID>(size)
        }
    }

    public override fun describeContents(): Int { return 0 }
    public override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(value) }
}
