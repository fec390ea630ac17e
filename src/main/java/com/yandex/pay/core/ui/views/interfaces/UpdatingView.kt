/*
 * Implemented by views whose property setters are followed by a call to update, as applyState
 * does.
 */
package com.yandex.pay.core.ui.views.interfaces

internal interface UpdatingView<T> {
    fun update()
}
