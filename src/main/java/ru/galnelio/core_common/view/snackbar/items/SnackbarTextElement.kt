/*
 * Builds the middle text part of a custom snackbar. It inflates the text layout, resolves the Text
 * against the context resources and puts the result into the title view.
 */
package ru.galnelio.core_common.view.snackbar.items

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import ru.galnelio.core_common.R
import ru.galnelio.core_common.view.snackbar.CustomSnackbar
import ru.galnelio.core_utils.text.Text

class SnackbarTextElement(data: Data) : SnackbarElement<SnackbarTextElement.Data>(data) {

    data class Data(
        val text: Text,
        override val position: Position = Position.MIDDLE
    ) : SnackbarElement.Data()

    override fun createView(snackbar: CustomSnackbar, context: Context): FrameLayout {
        val view = LayoutInflater.from(context).inflate(
            R.layout.widget_snackbar_text, null, false
        )

        /**
         * A layout without the title view makes creation throw a NullPointerException naming the
         * id. The returned root must also be a FrameLayout for the final cast.
         */
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.title)
            )

        textView.text = data.text.resolve(context.resources)

        return view as FrameLayout
    }

}
