/*
 * One card-number range, intervalStart alone or through intervalEnd, as digit strings.
 */
package com.yandex.xplat.yandex.pay

open class CardNetworkNumberPattern(
    val intervalStart: String,
    val intervalEnd: String?
)
