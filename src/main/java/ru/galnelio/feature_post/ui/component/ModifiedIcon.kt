/*
 * Shows a modified-dates icon that opens and closes a DatesMenu. Each tap flips a remembered
 * expanded flag, which is passed as the menu's visibility, and a dismiss request sets it back to
 * false. The icon's measured width is stored and passed to the menu as its offset.
 */
package ru.galnelio.feature_post.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.feature_post.R

@Composable
fun ModifiedIcon(
    modifier: Modifier,
    datesMenuState: DatesMenuState,
) {
    var expanded by remember { mutableStateOf(false) }
    // Starts at 0, so the first frame gives DatesMenu offset 0 until layout reports the real width
    // and the state change recomposes.
    val widthState = remember { mutableIntStateOf(0) }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_created_modified),
            contentDescription = null,
            modifier = modifier
                .onGloballyPositioned {
                    // size.width is in pixels, not dp, and is rewritten on every layout pass.
                    widthState.intValue = it.size.width
                }
                .noRippleClickable { expanded = !expanded },
            tint = AppTheme.resolveColorScheme().iconSecondary
        )

        // The menu lives in the same centred Box as the icon, and both reuse the same remembered
        // state.
        DatesMenu(
            modifier = Modifier,
            state = datesMenuState,
            offset = widthState.intValue,
            visible = expanded,
            onDismissRequested = { expanded = false }
        )
    }
}
