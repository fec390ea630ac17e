/*
 * Shows a person header at full width: an optional avatar, then a title and a secondary
 * description stacked from the top. The avatar appears only when the state has an avatar source.
 * The title and description Texts are always composed.
 */
package ru.galnelio.feature_post.ui.block

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.avatar.Avatar
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.displaySmallMedium
import ru.galnelio.core_theme.subhead
import ru.galnelio.feature_post.ui.model.PersonBlockUi
import unnamed.themeColor

@Composable
fun PersonBlock(
    modifier: Modifier,
    state: PersonBlockUi,
) {
    // Read into a local so that the null check below smart-casts it for the Avatar call.
    val avatarSource = state.avatarSource
    Column(modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (avatarSource != null) {
            // A 90dp avatar with 8dp above it and a 12dp gap before the title.
            Avatar(
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 12.dp)
                    .size(90.dp),
                source = avatarSource.source
            )
        }

        Text(
            text = state.title,
            style = displaySmallMedium.copy(
                color = AppTheme.themeColor()
            ))
        // A null description becomes an empty AnnotatedString, so this Text is composed in every
        // case.
        Text(
            text = state.description ?: AnnotatedString(""),
            style = subhead.copy(color = AppTheme.resolveColorScheme().textSecondary)
        )
    }
}
