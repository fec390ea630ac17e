/*
 * Accepts a card number only if its length is in an allowed list, which the factory takes from the
 * network's card type.
 */
package com.yandex.xplat.yandex.pay

class LengthCardNumberValidator(private val lengths: List<Int>) : CardFieldValidator<CardNumberField>() {
    override fun validate(field: CardNumberField): CardValidationError? {
        // An empty list rejects every number, and a null result means the field passed.
        if (!lengths.contains(field.value.length)) {
            return CardValidationError.lengthError()
        }

        return null
    }

    companion object {
        fun fromCardNetwork(cardNetwork: CardNetworks?): LengthCardNumberValidator {
            val cardType = CardType.fromCardNetwork(cardNetwork)
            return LengthCardNumberValidator(cardType.lengths)
        }
    }
}
