/*
 * Builds the action-button view of a custom snackbar from its Data. It inflates the button layout,
 * fills the title with the resolved text and color, and wires a click handler. The handler first
 * calls the optional listener with the snackbar, then dismisses the snackbar when onClickDismiss
 * is true.
 */
package ru.galnelio.core_common.view.snackbar.items

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import com.google.android.material.snackbar.Snackbar

import ru.galnelio.core_common.R
import ru.galnelio.core_common.view.snackbar.CustomSnackbar
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.text.Text

class SnackbarButtonElement(data: Data) : SnackbarElement<SnackbarButtonElement.Data>(data) {

    /**
     * By default the button sits on the right and a click dismisses the snackbar. With a null
     * listener, a click only dismisses, or does nothing when onClickDismiss is false.
     */
    data class Data(
        val text: Text,
        val color: Color,
        val onClickDismiss: Boolean = true,
        val listener: ((CustomSnackbar) -> Unit)? = null,
        override val position: Position = Position.RIGHT
    ) : SnackbarElement.Data()

    override fun createView(snackbar: CustomSnackbar, context: Context): FrameLayout {
        val view = LayoutInflater.from(context).inflate(
            R.layout.widget_snackbar_button, null, false
        )

        /**
         * Both child views are required. If the layout lacks either id, creation throws a
         * NullPointerException naming the missing resource.
         */
        val button = ViewBindings.findChildViewById<FrameLayout>(view, R.id.action_button_root_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.action_button_root_view)
            )
        val buttonText = ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.title)
            )

        buttonText.text = data.text.resolve(context.resources)
        button.setOnClickListener {
            data.listener?.invoke(snackbar)
            if (data.onClickDismiss) snackbar.dismiss() else Unit
        }
        buttonText.setTextColor(data.color.getColor(context))

        return view as FrameLayout
    }

}
