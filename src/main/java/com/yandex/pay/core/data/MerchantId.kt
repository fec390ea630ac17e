/*
 * Wraps a merchant identifier string as an inline value that is written to and read from an
 * Android Parcel as a single string.
 */
package com.yandex.pay.core.data

import android.os.Parcel
import android.os.Parcelable

/**
 * A unique identifier of the merchant.
 */
@JvmInline
public value class MerchantId private constructor(public val value: String) : Parcelable {

    public companion object {
        public fun create(value: String): MerchantId = MerchantId(value)

        @JvmField
        @Suppress("unused")
        public val CREATOR: Parcelable.Creator<MerchantId> = object : Parcelable.Creator<MerchantId> {
            // Merchant.CREATOR calls this directly, so it must consume exactly the one string that
            // writeToParcel wrote.
            override fun createFromParcel(parcel: Parcel) = create(parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<MerchantId>(size)
        }
    }

    public override fun describeContents(): Int { return 0 }
    public override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(value) }
}
