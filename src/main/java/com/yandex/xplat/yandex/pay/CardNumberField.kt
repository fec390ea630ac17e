/*
 * Holds the entered card number as a raw string.
 */
package com.yandex.xplat.yandex.pay

open class CardNumberField(val value: String) : CardField()
