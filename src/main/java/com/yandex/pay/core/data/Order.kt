/*
 * Holds an order's id, total amount, total label and optional item list, maps them to the
 * cross-platform Order model, and moves them through an Android Parcel. The parcel holds the id,
 * the amount and the label, then a 0/1 flag for the item list followed by its size and each item,
 * and createFromParcel reads them back in that exact order.
 */
package com.yandex.pay.core.data

import android.os.Parcel
import android.os.Parcelable

import com.yandex.xplat.yandex.pay.OrderTotal
import com.yandex.xplat.yandex.pay.Order as XplatOrder

/**
 * Order details: id, total amount, a list of items.
 */
public class Order private constructor(
    private val id: OrderID,
    public val amount: Amount,
    private val label: String,
    private val items: List<OrderItem>?,
) : Parcelable {

    /**
     * A null item list becomes an empty mutable list, so the cross-platform order never gets a
     * null item list.
     */
    internal fun toXplatOrder(): XplatOrder {
        return XplatOrder(
            orderId = id.value,
            total = OrderTotal(
                cost = amount.xplatValue,
                label = label,
            ),
            items = items?.map { it.toXplatOrderItem() }?.toMutableList() ?: ArrayList(),
        )
    }

    public override fun describeContents(): Int { return 0 }

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        id.writeToParcel(parcel, flags)
        amount.writeToParcel(parcel, flags)
        parcel.writeString(label)
        // The 0/1 marker tells createFromParcel whether a size and items follow, so a null list
        // and an empty list stay distinct after a round trip.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            items.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    public companion object {

        @JvmField
        @Suppress("unused")
        public val CREATOR: Parcelable.Creator<Order> = object : Parcelable.Creator<Order> {
            override fun createFromParcel(parcel: Parcel) = Order(
                OrderID.CREATOR.createFromParcel(parcel),
                Amount.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<OrderItem>(size).apply { repeat(size) { this.add(OrderItem.CREATOR.createFromParcel(parcel)) } }
                },
            )

            override fun newArray(size: Int) = arrayOfNulls<Order>(size)
        }
    }
}
