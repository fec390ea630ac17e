/*
 * Describes one payment item by amount, description, currency and a data string, with equality and
 * hashing over all four fields.
 */
package ru.galnelio.feature_payment_api.item

class QuasaViaItem(
    val amount: Int,
    val description: String,
    val currency: String,
    val data: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuasaViaItem) return false

        if (description != other.description) return false
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = description.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed id is the literal 0; the class has no id property, so the id plays no part
        // in equals or hashCode.
        return "QuasaViaItem(" + "id=0, " +
                "description=$description, " +
                "amount=$amount, " +
                "currency=$currency, " +
                "data=$data" +
                ")"
    }
}
