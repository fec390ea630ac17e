/*
 * Builds the element list for a custom snackbar from a text and an optional drawable, converting a
 * 20 dp icon size to pixels for this context.
 */
package ru.galnelio.core_common.view.snackbar.ktx

import android.content.Context
import androidx.annotation.DrawableRes
import ru.galnelio.core_common.R
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
import ru.galnelio.core_common.view.snackbar.items.SnackbarIconElement
import ru.galnelio.core_common.view.snackbar.items.SnackbarTextElement
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.view.ktx.dpToPxInt

fun Context.createSnackbarItems(text: Text, @DrawableRes icon: Int? = null): ArrayList<SnackbarElement<*>?> {
    val iconSize = 20.dpToPxInt(this)
    val position = SnackbarElement.Position.LEFT
    // The text element comes first; with no icon the second entry is null, not left out, so the
    // list always holds two entries.
    return arrayListOf(
        SnackbarTextElement(
            data = SnackbarTextElement.Data(text)
        ),
        icon?.let {
            SnackbarIconElement(
                data = SnackbarIconElement.Data.ResourceIcon(
                    icon = it,
                    color = getColor(R.color.white),
                    position = position,
                    size = iconSize,
                )
            )
        },
    )
}
