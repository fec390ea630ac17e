package ru.galnelio.feature_achievements.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.galnelio.core_theme.AppTheme

/**
 * Placeholder layout: a column holding a square block, an 18 dp gap, then a 10 dp-high bar,
 * all drawn with one theme color and shape.
 */
@Composable
fun AchievementPreviewLoader(modifier: Modifier = Modifier) {
    val placeholderColor = AppTheme.resolveColorScheme().imagePlaceholder()
    Column(modifier = modifier) {
        // Square placeholder for the achievement image
        Box(
            modifier = Modifier
                .padding(14.dp)
                .fillMaxWidth()
                .aspectRatio(1f)
                .background(placeholderColor, CircleShape)
        )
        // The 18 dp gap separates the image block from the title bar.
        Spacer(modifier = Modifier.height(18.dp))
        // Placeholder for the title line
        Box(
            modifier = Modifier
                .height(10.dp)
                .fillMaxWidth()
                .background(placeholderColor, CircleShape)
        )
    }
}
