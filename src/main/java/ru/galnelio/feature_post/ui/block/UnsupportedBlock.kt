/*
 * Placeholder card for content that cannot be displayed. It shows a centred title in the secondary
 * text colour and a link-coloured subtitle on a rounded placeholder background. The whole card and
 * the subtitle both call the same onClick, and both are governed by the same enabled flag.
 */
package ru.galnelio.feature_post.ui.block

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.subhead

@Composable
internal fun UnsupportedBlock(
    modifier: Modifier,
    title: String,
    subtitle: String,
    enabled: Boolean = true,
    onClick: () -> Unit = { }
) {
    // Modifier order matters here. Background comes before padding, so the 33dp bands above and
    // below the content are painted. clickable comes after padding, so taps in those bands do not
    // register.
    Column(
        modifier = modifier
            .background(
                color = AppTheme.colors.imagePlaceholder(),
                shape = RoundedCornerShape(10.dp)
            )
            .padding(vertical = 33.dp)
            .clickable(enabled = enabled, onClick = onClick)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            style = subhead.copy(color = AppTheme.colors.textSecondary()),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The subtitle has its own clickable with the same handler. A tap on it is handled there
        // and runs onClick once, with a ripple limited to the subtitle.
        Text(
            modifier = Modifier.clickable(enabled = enabled, onClick = onClick),
            text = subtitle,
            style = subhead.copy(color = AppTheme.colors.linkButtonColor())
        )
    }
}
