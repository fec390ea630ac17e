/*
 * Draws a two-part toggle row: the chosen half gets an elevated pill and the other half stays
 * transparent over a shared substrate. The caller owns the state. A tap only reports a direction,
 * and the highlight moves once the caller passes a new isSwitched.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_theme.AppTheme

/**
 * Two-sided switch: isSwitched marks the right side as chosen. A tap on a side reports
 * onSwitch(toLeft).
 */
@Composable
fun OsnovaSwitcher(
    leftSideContent: @Composable () -> Unit,
    rightSideContent: @Composable () -> Unit,
    isSwitched: Boolean,
    onSwitch: (toLeft: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The substrate and the pill both use this one 12dp shape, so the pill's corners follow the
    // container's corners.
    val shape = RoundedCornerShape(12.dp)
    // The 4dp padding comes before the background, so it stays outside the substrate as a margin
    // instead of an inset.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(4.dp)
            .background(AppTheme.colors.substrateBackground, shape)
    ) {
        // Equal weights split the width in half. The click handler comes before the inner padding,
        // so the whole padded half reacts, and a tap on the side that is already chosen still
        // calls onSwitch.
        Box(
            modifier = Modifier
                .weight(1f)
                .background(if (!isSwitched) AppTheme.colors.surfaceElevated else Color.Transparent, shape)
                .noRippleClickable { onSwitch(true) }
                .padding(vertical = 10.dp, horizontal = 8.dp),
            contentAlignment = Alignment.Center
        ) { leftSideContent() }
        Box(
            modifier = Modifier
                .weight(1f)
                .background(if (isSwitched) AppTheme.colors.surfaceElevated else Color.Transparent, shape)
                .noRippleClickable { onSwitch(false) }
                .padding(vertical = 10.dp, horizontal = 8.dp),
            contentAlignment = Alignment.Center
        ) { rightSideContent() }
    }
}
