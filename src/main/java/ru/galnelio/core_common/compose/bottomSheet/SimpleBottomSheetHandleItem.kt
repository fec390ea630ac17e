/*
 * Draws a drag handle, a centred rounded bar on a full-width strip, coloured by the theme divider
 * unless a colour is passed; SimpleBottomSheetDefaults.DragHandle draws it with every default.
 */
package ru.galnelio.core_common.compose.bottomSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.galnelio.core_theme.AppTheme

/**
 * The strip is 24 dp tall: the 4 dp bar plus 10 dp of padding above and below.
 */
@Composable
fun SimpleBottomSheetHandleItem(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.resolveColorScheme().divider,
) {
    Box(modifier = modifier.fillMaxWidth().padding(vertical = 10.dp)) {
        // The Int overload takes a percent, which is clamped to half the shorter side, so the 4 dp
        // bar gets fully round 2 dp ends.
        val shape = RoundedCornerShape(100)
        // Rounded 32x4 handle bar
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .width(32.dp)
                .height(4.dp)
                .background(color, shape)
                .clip(shape)
        )
    }
}

object SimpleBottomSheetDefaults {

    /**
     * The colour is read from the theme in effect where this is called.
     */
    @Composable
    fun DragHandle() = SimpleBottomSheetHandleItem()
}
