/*
 * Result of a successful card binding, holding the card identifier built from the payment id.
 */
package com.yandex.xplat.yandex.pay.cardbinding

class CardBindingInfo(val cardId: String)
