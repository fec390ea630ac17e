/*
 * Backs code blocks with the application context. It copies text to the clipboard through
 * ShareHelper and builds the snackbar content used to confirm the copy: a copy icon followed by a
 * success message.
 */
package ru.galnelio.osnova.view.widget.blocks.providers

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
import ru.galnelio.core_common.view.snackbar.items.SnackbarIconElement
import ru.galnelio.core_common.view.snackbar.items.SnackbarTextElement
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.osnova.R
import ru.galnelio.osnova.util.helper.ShareHelper
import javax.inject.Inject

class CodeBlockHelper @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Returns the Boolean from ShareHelper.copyTextIfPossible as it is, so the caller knows
     * whether the copy went through.
     */
    fun shareText(text: String): Boolean = ShareHelper.copyTextIfPossible(context, text)

    /**
     * Builds a new list on each call, with the icon first and the text second.
     */
    fun buildSnackbarElements(): List<SnackbarElement<*>> {
        // Both elements share this one position, so the icon and the text sit on the same side.
        val position = SnackbarElement.Position.LEFT

        // The icon size is converted from 20 dp to whole pixels with the context's density, for
        // example 40 px at density 2.
        return listOf(
            SnackbarIconElement(
                data = SnackbarIconElement.Data.ResourceIcon(
                    icon = R.drawable.ic_feed_action_copy,
                    color = context.getColor(R.color.white),
                    position = position,
                    size = 20.dpToPxInt(context)
                )
            ),
            SnackbarTextElement(
                data = SnackbarTextElement.Data(
                    text = Text.Resource(R.string.action_save_to_clipboard_success),
                    position = position
                )
            )
        )
    }
}
