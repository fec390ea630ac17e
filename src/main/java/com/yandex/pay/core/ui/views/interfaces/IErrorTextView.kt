/*
 * Error text view that takes a nullable message and is refreshed through update.
 */
package com.yandex.pay.core.ui.views.interfaces

internal interface IErrorTextView : UpdatingView<IErrorTextView> {
    fun setMessage(text: String?)
}
