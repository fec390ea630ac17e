/*
 * Holds the entered card security code as a raw string.
 */
package com.yandex.xplat.yandex.pay

open class CardCvnField(val value: String) : CardField()
