/*
 * Holds one subscription offer, with its product, base plan, offer token, display price, price in
 * micro-units with currency code, and billing period. Instances are compared by value across all
 * seven fields.
 */
package ru.galnelio.feature_payment.billing

class SubscriptionOffer(
    val productId: String,
    val basePlanId: String,
    val offerToken: String,
    val formattedPrice: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val billingPeriod: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionOffer) return false

        if (productId != other.productId) return false
        if (basePlanId != other.basePlanId) return false
        if (offerToken != other.offerToken) return false
        if (formattedPrice != other.formattedPrice) return false
        // The micro-unit price is compared as a number, while formattedPrice is compared as text;
        // in micro-units 1,000,000 is one unit of the currency, so 1990000 means 1.99 in
        // priceCurrencyCode.
        if (priceAmountMicros != other.priceAmountMicros) return false
        if (priceCurrencyCode != other.priceCurrencyCode) return false
        if (billingPeriod != other.billingPeriod) return false

        return true
    }

    /**
     * Folds the fields with the 31-multiplier pattern over the same fields that equals compares,
     * so equal offers always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + basePlanId.hashCode()
        result = 31 * result + offerToken.hashCode()
        result = 31 * result + formattedPrice.hashCode()
        result = 31 * result + priceAmountMicros.hashCode()
        result = 31 * result + priceCurrencyCode.hashCode()
        result = 31 * result + billingPeriod.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubscriptionOffer(productId=$productId, basePlanId=$basePlanId, " +
                "offerToken=$offerToken, formattedPrice=$formattedPrice, " +
                "priceAmountMicros=$priceAmountMicros, priceCurrencyCode=$priceCurrencyCode, " +
                "billingPeriod=$billingPeriod)"
    }
}
