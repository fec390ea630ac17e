package ru.galnelio.feature_post.ui.block

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.feature_post.R

/**
 * Draws the divider icon, 10 dp square and tinted with the theme's divider icon colour, in the
 * centre of a box that fills the modifier's full width.
 */
@Composable
fun DividerBlock(modifier: Modifier) {
    Box(modifier = modifier.fillMaxWidth()) {
        // The icon gets no content description.
        Icon(
            painter = painterResource(R.drawable.ic_block_divider),
            contentDescription = null,
            modifier = Modifier
                .size(10.dp)
                .align(Alignment.Center),
            tint = AppTheme.resolveColorScheme().dividerIconColor()
        )
    }
}
