/*
 * Draws a round placeholder: a box clipped with 50 percent corners, filled with the image
 * placeholder colour, with the no-topic icon centred inside. The caller's modifier sets the size.
 * A square size gives a circle, and a wider one gives a pill.
 */
package ru.galnelio.feature_editor_ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.feature_editor_ui.R

// Circular placeholder icon shown when no topic is selected.
@Composable
fun NoTopicIcon(modifier: Modifier) {
    // Clipping comes before the background, so the fill takes the rounded shape.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .background(AppTheme.resolveColorScheme().imagePlaceholder()),
        contentAlignment = Alignment.Center
    ) {
        // The icon takes 60 percent of the box in each direction, so a 40dp box shows a 24dp icon.
        // A null contentDescription leaves it undescribed for accessibility.
        Icon(
            painter = painterResource(R.drawable.ic_no_topic),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(0.6F),
            tint = AppTheme.resolveColorScheme().iconColor
        )
    }
}
