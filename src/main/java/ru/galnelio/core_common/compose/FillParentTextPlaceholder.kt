/*
 * A Box takes the caller's modifier and fills the space it allows; the text is placed at its
 * centre.
 */
package ru.galnelio.core_common.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.core_utils.text.Text as TextValue
import ru.galnelio.core_utils.text.ktx.resolveString

/**
 * Fills the given size and shows the resolved resource text in mediumTitle with the theme's
 * secondary text colour, centred.
 */
@Composable
fun FillParentTextPlaceholder(modifier: Modifier, resource: TextValue.Resource) {
    // fillMaxSize comes after the caller's modifier, so any size the caller set first still bounds
    // the box.
    Box(modifier = modifier.fillMaxSize()) {
        // align centres the text block in the box, and TextAlign.Center centres each wrapped line
        // within it.
        Text(
            text = resource.resolveString(),
            modifier = Modifier.align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = mediumTitle.copy(color = AppTheme.resolveColorScheme().secondaryTextColor()),
        )
    }
}
