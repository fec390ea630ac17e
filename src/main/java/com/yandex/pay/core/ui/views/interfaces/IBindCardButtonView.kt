/*
 * Bind-card button contract: click handler, title, disabled flag and one of four display states,
 * applied through update.
 */
package com.yandex.pay.core.ui.views.interfaces

interface IBindCardButtonView : UpdatingView<IBindCardButtonView> {
    fun setOnClick(func: () -> Unit)
    fun setTitle(title: String)
    fun setState(state: State)
    fun setDisabled(disabled: Boolean)

    enum class State {
        PROGRESS,
        DONE,
        NORMAL,
        ERROR
    }
}
