package com.yandex.xplat.yandex.pay

// Base of the card fields: pan, expiration date and cvn
sealed class CardField {
    /**
     * Factories give one entry point per field kind; the sealed base keeps the set of kinds
     * closed.
     */
    companion object {
        fun numberField(value: String): CardNumberField {
            return CardNumberField(value)
        }

        fun expirationDateField(month: String, year: String): CardExpirationDateField {
            return CardExpirationDateField(month, year)
        }

        fun cvnField(value: String): CardCvnField {
            return CardCvnField(value)
        }
    }
}
