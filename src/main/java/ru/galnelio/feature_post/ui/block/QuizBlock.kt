/*
 * Renders a quiz block as an optional title followed by one row per option, in list order. Each
 * row is an empty outlined circle beside the option text. QuizBlock handles the layout and the
 * iteration, and QuizOption draws a single row. The shown code keeps no selection state and
 * handles no clicks, so the options are display-only.
 */
package ru.galnelio.feature_post.ui.block

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.mediumTitleMedium
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.feature_post.ui.model.QuizBlockUi
import unnamed.themeColor

@Composable
fun QuizOption(modifier: Modifier, text: String) {
    Row(modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val shape = CircleShape
        // Clip and border share the circle shape, so the 2dp stroke forms a 20dp ring. The 2dp top
        // padding lowers it toward the text's first line, and the transparent fill leaves the
        // inside empty.
        Box(
            modifier = Modifier
                .padding(top = 2.dp)
                .clip(shape)
                .border(2.dp, AppTheme.resolveColorScheme().stroke, shape)
                .size(20.dp)
                .background(Color.Transparent, RectangleShape)
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 8.dp, bottom = 8.dp),
            style = mediumTitle.copy(color = AppTheme.resolveColorScheme().textPrimary)
        )
    }
}

@Composable
fun QuizBlock(modifier: Modifier, state: QuizBlockUi) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Empty or whitespace-only titles are skipped entirely, together with their 12dp bottom
        // padding.
        if (state.title.isNotBlank()) {
            Text(
                text = state.title,
                modifier = Modifier.padding(bottom = 12.dp),
                style = mediumTitleMedium.copy(color = AppTheme.themeColor())
            )
        }

        // Each row gets 8dp padding on every side. Added to QuizOption's 8dp text bottom padding,
        // neighbouring option texts end up 24dp apart: 8dp under the text, 8dp below its row and
        // 8dp above the next row.
        state.options.items.forEach {
            QuizOption(Modifier.padding(8.dp), text = it)
        }
    }
}
