/*
 * Wraps an order identifier string as an inline value that is carried through an Android Parcel as
 * a single string.
 */
package com.yandex.pay.core.data

import android.os.Parcel
import android.os.Parcelable

/**
 * An identifier of the order.
 */
@JvmInline
public value class OrderID private constructor(public val value: String) : Parcelable {

    public companion object {
        public fun create(value: String): OrderID = OrderID(value)

        @JvmField
        @Suppress("unused")
        public val CREATOR: Parcelable.Creator<OrderID> = object : Parcelable.Creator<OrderID> {
            // Order.CREATOR reads the id first through this, so it must take exactly the one
            // string that writeToParcel wrote.
            override fun createFromParcel(parcel: Parcel) = create(parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<OrderID>(size)
        }
    }

    public override fun describeContents(): Int { return 0 }
    public override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(value) }
}
