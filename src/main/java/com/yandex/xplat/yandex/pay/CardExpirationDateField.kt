/*
 * Holds an entered card expiry month and year as strings.
 */
package com.yandex.xplat.yandex.pay

open class CardExpirationDateField(val month: String, val year: String) : CardField()
