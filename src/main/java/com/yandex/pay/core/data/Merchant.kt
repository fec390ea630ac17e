/*
 * Carries a merchant's id, name and website URL, converts it to the cross-platform Merchant model,
 * and writes and reads it through an Android Parcel. The parcel layout is the id's string, then
 * name, then url, and createFromParcel must read the fields back in that same order.
 */
package com.yandex.pay.core.data

import android.os.Parcel
import android.os.Parcelable

import com.yandex.xplat.yandex.pay.Merchant as XplatMerchant

/**
 * Merchant details: merchant name and website.
 */
public class Merchant private constructor(
    public val id: MerchantId,
    public val name: String,
    public val url: String,
) : Parcelable {

    /**
     * Only id and name go into the cross-platform model; url is left out.
     */
    internal fun toXplatMerchant(): XplatMerchant {
        return XplatMerchant(id = id.value, name = name)
    }

    public override fun describeContents(): Int { return 0 }

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        id.writeToParcel(parcel, flags)
        parcel.writeString(name)
        parcel.writeString(url)
    }

    public companion object {

        @JvmField
        @Suppress("unused")
        public val CREATOR: Parcelable.Creator<Merchant> = object : Parcelable.Creator<Merchant> {
            override fun createFromParcel(parcel: Parcel) = Merchant(
                MerchantId.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
            )
            override fun newArray(size: Int) = arrayOfNulls<Merchant>(size)
        }
    }
}
