/*
 * Shows an error on an IErrorTextView by setting the payload's message, then asking the view to
 * update.
 */
package com.yandex.pay.core.ui.views.presenters

import com.yandex.pay.core.ui.views.interfaces.IErrorTextView

internal class ErrorTextViewPresenter {

    fun present(
        data: Payload,
        view: IErrorTextView,
    ) {
        view.setMessage(data.error)
        view.update()
    }

    class Payload(
        val error: String,
    )
}
