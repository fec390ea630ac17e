/*
 * Shows a code snippet as text inside a bordered, rounded frame that fills the width and stops
 * growing at 200 dp tall. Code that is longer or wider than the frame is reached by scrolling the
 * text inside it.
 */
package ru.galnelio.feature_post.ui.block

import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.feature_post.ui.model.CodeBlockUi

@Composable
fun CodeBlock(
    modifier: Modifier,
    data: CodeBlockUi
) {
    // The height cap sits on the Box rather than the Text, so the Text measures at its full size
    // and its two remembered scroll states move it within the 200 dp frame.
    Box(
        modifier = modifier
            .heightIn(max = 200.dp)
            .fillMaxWidth()
            .border(1.dp, AppTheme.colorScheme.borderColor(), RoundedCornerShape(10.dp)),
        contentAlignment = Alignment.TopStart,
    ) {
        // Code is scrollable in both directions inside a height-limited frame
        Text(
            text = data.code,
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .verticalScroll(rememberScrollState())
                .padding(12.dp),
            overflow = TextOverflow.Ellipsis,
        )
    }
}
