/*
 * Rejects a CVN whose length differs from one exact length, which the factory takes from the card
 * type for the given network.
 */
package com.yandex.xplat.yandex.pay

class LengthCardCvnValidator(private val length: Int) : CardFieldValidator<CardCvnField>() {
    override fun validate(field: CardCvnField): CardValidationError? {
        if (field.value.length != length) {
            return CardValidationError.lengthError()
        }

        // A null result means the field passed.
        return null
    }

    companion object {
        fun fromCardNetwork(cardNetwork: CardNetworks?): LengthCardCvnValidator {
            val cardType = CardType.fromCardNetwork(cardNetwork)
            return LengthCardCvnValidator(cardType.cvnLength)
        }
    }
}
