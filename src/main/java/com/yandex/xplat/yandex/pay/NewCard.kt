/*
 * Holds card number, expiry month and year, and CVN as strings.
 */
package com.yandex.xplat.yandex.pay

open class NewCard(
    val cardNumber: String,
    val expirationMonth: String,
    val expirationYear: String,
    val cvn: String
)
