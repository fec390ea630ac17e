package com.yandex.pay.core.data

import android.os.Parcel
import android.os.Parcelable

import com.yandex.xplat.yandex.pay.OrderItemQuantity as XplatOrderItemQuantity

/**
 * Contains information about the quantity of the item.
 *
 * @param count Item count.
 * @param label Localized description of the item quantity as a whole.
 */
public class OrderItemQuantity(
    private val count: Int,
    private val label: String,
) : Parcelable {

    /**
     * xplat takes the count as a string, so for example 3 becomes "3".
     */
    internal fun toXplatQuantity(): XplatOrderItemQuantity {
        return XplatOrderItemQuantity(
            count = count.toString(),
            label = label,
        )
    }

    public override fun describeContents(): Int { return 0 }

    /**
     * The count goes before the label. createFromParcel depends on this order.
     */
    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeString(label)
    }

    public companion object {

        @JvmField
        @Suppress("unused")
        public val CREATOR: Parcelable.Creator<OrderItemQuantity> = object : Parcelable.Creator<OrderItemQuantity> {
            // Kotlin evaluates the arguments left to right, so readInt runs before readString and
            // matches the write order.
            override fun createFromParcel(parcel: Parcel) = OrderItemQuantity(parcel.readInt(), parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<OrderItemQuantity>(size)
        }
    }
}
