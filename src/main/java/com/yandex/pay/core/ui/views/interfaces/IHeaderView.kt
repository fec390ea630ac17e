/*
 * Header view contract: a back-button click handler and a root flag, refreshed through update.
 */
package com.yandex.pay.core.ui.views.interfaces

internal interface IHeaderView: UpdatingView<IHeaderView> {
    fun setOnBackButtonClick(func: () -> Unit)
    fun setRoot(isRoot: Boolean)
}
