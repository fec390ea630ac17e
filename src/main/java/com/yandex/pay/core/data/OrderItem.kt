/*
 * Describes one order item with a label, an amount and an optional type and quantity, maps it to
 * the cross-platform OrderItem, and moves it through an Android Parcel. A 0/1 flag comes before
 * each optional field, the type is written by its enum name and the quantity by its own
 * writeToParcel, and createFromParcel reads the label, the amount, the type flag and the quantity
 * flag in that order.
 */
package com.yandex.pay.core.data

import android.os.Parcel
import android.os.Parcelable

import com.yandex.xplat.yandex.pay.OrderItem as XplatOrderItem

/**
 * An item in an order. Some of the properties of the item are optional.
 */
public class OrderItem private constructor(
    private val label: String,
    private val amount: Amount,
    private val type: OrderItemType?,
    private val quantity: OrderItemQuantity?,
) : Parcelable {

    /**
     * Uses amount.value here, whereas Order uses amount.xplatValue for its total; a missing type
     * or quantity stays null in the result.
     */
    internal fun toXplatOrderItem(): XplatOrderItem {
        return XplatOrderItem(
            label = label,
            amount = amount.value,
            type = type?.toXplatType(),
            quantity = quantity?.toXplatQuantity(),
        )
    }

    public override fun describeContents(): Int { return 0 }

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        amount.writeToParcel(parcel, flags)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            quantity.writeToParcel(parcel, flags)
        }
    }

    public companion object {

        @JvmField
        @Suppress("unused")
        public val CREATOR: Parcelable.Creator<OrderItem> = object : Parcelable.Creator<OrderItem> {
            override fun createFromParcel(parcel: Parcel) = OrderItem(
                parcel.readString(),
                Amount.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // valueOf throws IllegalArgumentException when the stored name is not a
                    // current OrderItemType constant.
                    OrderItemType.valueOf(parcel.readString())
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    OrderItemQuantity.CREATOR.createFromParcel(parcel)
                },
            )

            override fun newArray(size: Int) = arrayOfNulls<OrderItem>(size)
        }
    }
}
