/*
 * Card security code field contract: clear, focus, validation against an optional error, a length
 * cap, and callbacks for errors (a nullable Int) and finished editing.
 */
package com.yandex.pay.core.ui.views.interfaces

import com.yandex.xplat.yandex.pay.CardValidationError

internal interface ICvnInput {
    fun clear()
    val hasFocus: Boolean
    fun validate(error: CardValidationError? = null): Boolean
    fun setMaxLength(length: Int)
    fun setOnError(func: (Int?) -> Unit)
    fun setOnFinishEditing(func: () -> Unit)
    val textFieldValue: String
}
