/*
 * Base for elements inside a CustomSnackbar. Each element keeps Data that declares a Position,
 * builds its own view, and gets attach and detach callbacks.
 */
package ru.galnelio.core_common.view.snackbar.items

import android.content.Context
import android.view.View
import androidx.annotation.CallSuper
import ru.galnelio.core_common.view.snackbar.CustomSnackbar

abstract class SnackbarElement<T : SnackbarElement.Data>(
    val data: T
) {
    abstract fun createView(snackbar: CustomSnackbar, context: Context): View

    @CallSuper
    open fun onAttached(snackbar: CustomSnackbar) = Unit

    @CallSuper
    open fun onDetached(snackbar: CustomSnackbar) = Unit

    enum class Position {
        LEFT,
        RIGHT,
        MIDDLE
    }

    abstract class Data {
        abstract val position: Position
    }
}
