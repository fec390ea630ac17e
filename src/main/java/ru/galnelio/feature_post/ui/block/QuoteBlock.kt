/*
 * Renders a quote as a row with a thin accent bar on the left and, beside it, a column holding the
 * quote text and a secondary line below it. The quote's text style is picked from the length of
 * its plain text, so longer quotes use smaller styles. When there is no secondary text, an empty
 * string is shown in its place.
 */
package ru.galnelio.feature_post.ui.block

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.display
import ru.galnelio.core_theme.displaySmall
import ru.galnelio.core_theme.headline
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.core_theme.subhead
import ru.galnelio.feature_post.ui.model.QuoteBlockUi

@Composable
internal fun QuoteBlock(modifier: Modifier, state: QuoteBlockUi) {
    // IntrinsicSize.Min sizes the row to the column's intrinsic height, which gives the bar's
    // fillMaxHeight a finite height to fill, so the bar matches the height of the text.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top
    ) {
        // The bar is 4dp wide with a 12dp gap before the text and sits 4dp in from the top and
        // bottom. Clipping before background keeps the 2dp rounded corners on the painted colour.
        Box(
            modifier = Modifier
                .padding(end = 12.dp, top = 4.dp, bottom = 4.dp)
                .width(4.dp)
                .fillMaxHeight()
                .clip(RoundedCornerShape(2.dp))
                .background(AppTheme.colors.accent())
        )
        Column {
            Text(
                text = state.primaryText,
                // Longer quotes get smaller text styles
                style = when {
                    // Thresholds are checked from largest down and the first match wins: 250
                    // characters gives mediumTitle, 150 gives displaySmall, 50 gives display and
                    // 19 gives headline. Only the plain character count is used, so span styling
                    // has no effect.
                    state.primaryText.text.length >= 200 -> mediumTitle.copy(color = AppTheme.colors.textPrimary())
                    state.primaryText.text.length >= 100 -> displaySmall.copy(color = AppTheme.colors.textPrimary())
                    state.primaryText.text.length >= 20 -> display.copy(color = AppTheme.colors.textPrimary())
                    else -> headline.copy(color = AppTheme.colors.textPrimary())
                }
            )
            // The spacer and the secondary Text are laid out even when secondaryText is null,
            // because null is replaced with an empty AnnotatedString.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = state.secondaryText ?: AnnotatedString(""),
                style = subhead.copy(color = AppTheme.colors.textPrimary())
            )
        }
    }
}
