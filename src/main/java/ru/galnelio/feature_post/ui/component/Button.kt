/*
 * Draws a rounded, filled row that holds an optional 24 dp icon followed by a text label. The
 * label uses the theme's button text colour. No click handling is attached here, so any
 * interaction has to come through the modifier passed in.
 */
package ru.galnelio.feature_post.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.mediumTitleMedium

/**
 * The caller's modifier comes first in the chain, so any size or click handling it carries sits
 * outside the clip, background and padding added below.
 */
@Composable
fun IconTextButton(
    modifier: Modifier,
    containerColor: Color = AppTheme.resolveColorScheme().buttonBackground,
    text: String,
    @DrawableRes icon: Int? = null,
) {
    // RoundedCornerShape(30) is a percentage of the shorter side, so the corner radius follows the
    // button's height. With an icon, the content layout is 16 dp padding, then the 24 dp icon,
    // then a 10 dp gap, so the text begins at 50 dp.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(30))
            .background(containerColor)
            .padding(
                start = if (icon != null) 16.dp else 20.dp,
                top = 9.dp,
                end = 20.dp,
                bottom = 9.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null icon leaves the Row with one child, so spacedBy adds no gap and the text starts
        // right after the 20 dp start padding.
        if (icon != null) {
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
        // The text colour always comes from the theme's buttonText, whatever containerColor the
        // caller passes.
        Text(
            text = text,
            style = mediumTitleMedium.copy(
                color = AppTheme.resolveColorScheme().buttonText
            )
        )
    }
}
