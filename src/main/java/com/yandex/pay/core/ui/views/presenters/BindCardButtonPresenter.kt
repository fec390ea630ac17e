/*
 * Drives a bind-card button from one of four payloads: present picks a branch, and each branch
 * assigns title, disabled, onClick and state before calling update. Only Normal can leave the
 * button enabled and pass a real click handler through. Error, Progress and Done always set
 * disabled and install an empty handler, which replaces any handler an earlier Normal payload set.
 */
package com.yandex.pay.core.ui.views.presenters

import com.yandex.pay.core.ui.views.interfaces.IBindCardButtonView

class BindCardButtonPresenter {

    /**
     * title sits on the sealed base, so every branch reads data.title the same way.
     */
    sealed class Payload(val title: String) {

        /**
         * With enabled=false the view gets disabled=true, but onClick is still installed.
         */
        class Normal(title: String, val enabled: Boolean, val onClick: () -> Unit) : Payload(title)

        class Error(title: String) : Payload(title)

        class Progress(title: String) : Payload(title)

        class Done(title: String) : Payload(title)
    }

    fun present(data: Payload, view: IBindCardButtonView) {
        when (data) {
            is Payload.Normal -> applyNormal(data, view)
            is Payload.Error -> applyError(data, view)
            is Payload.Progress -> applyProgress(data, view)
            is Payload.Done -> applyDone(data, view)
        }
    }

    private fun applyNormal(data: Payload.Normal, view: IBindCardButtonView) {
        checkNotNull(view) { "Updating can be called only on objects implementing CRTP with UpdatingView" }
        view.title = data.title
        view.disabled = data.enabled.not()
        view.onClick = data.onClick
        view.state = IBindCardButtonView.State.NORMAL
        view.update()
    }

    private fun applyError(data: Payload.Error, view: IBindCardButtonView) {
        checkNotNull(view) { "Updating can be called only on objects implementing CRTP with UpdatingView" }
        view.title = data.title
        view.disabled = true
        // An empty lambda is assigned rather than leaving onClick untouched, so a handler from an
        // earlier Normal payload does not stay attached in the error state.
        view.onClick = { /* NOP */ }
        view.state = IBindCardButtonView.State.ERROR
        view.update()
    }

    private fun applyProgress(data: Payload.Progress, view: IBindCardButtonView) {
        checkNotNull(view) { "Updating can be called only on objects implementing CRTP with UpdatingView" }
        view.title = data.title
        view.disabled = true
        view.onClick = { /* NOP */ }
        view.state = IBindCardButtonView.State.PROGRESS
        view.update()
    }

    private fun applyDone(data: Payload.Done, view: IBindCardButtonView) {
        checkNotNull(view) { "Updating can be called only on objects implementing CRTP with UpdatingView" }
        view.title = data.title
        view.disabled = true
        view.onClick = { /* NOP */ }
        view.state = IBindCardButtonView.State.DONE
        view.update()
    }
}
