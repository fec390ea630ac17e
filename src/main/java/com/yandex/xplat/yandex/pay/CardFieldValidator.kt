/*
 * Validates one card field kind, returning null if valid; can seed a composite validator.
 */
package com.yandex.xplat.yandex.pay

abstract class CardFieldValidator<T: CardField> {
    abstract fun validate(field: T): CardValidationError?
    open fun toCompositeValidator(): CompositeCardFieldValidator<T> {
        return CompositeCardFieldValidator<T>().addValidator(this)
    }
}
