/*
 * Draws two subscription pickers that keep no selection state of their own. Taps are only reported
 * through onSelect, and the caller must pass updated options to change what is shown.
 * SelectPeriodTypeSection emits one segmented button per type option inside the caller's
 * single-choice row. ProMoreContent stacks period options rendered by renderPeriodOption, with
 * dividers between neighbours and 16dp spacers above and below.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.component.ProMorePeriodOptionState
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.component.renderPeriodOption
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.model.ProMoreTypeOptionState

/**
 * Segmented buttons for choosing the subscription type, one per option.
 */
@Composable
fun SingleChoiceSegmentedButtonRowScope.SelectPeriodTypeSection(
    options: ImmutableList<ProMoreTypeOptionState>,
    onSelect: (ProMoreTypeOptionState) -> Unit,
) {
    // itemShape rounds corners by position: with three options, index 0 gets rounded start
    // corners, index 1 square ones and index 2 rounded end corners.
    options.forEachIndexed { index, option ->

        val shape =
            SegmentedButtonDefaults.itemShape(
                index = index,
                count = options.size,
            )

        // The colours do not depend on the option, so every button gets the same set; the active
        // pair applies when selected is true.
        val colors =
            SegmentedButtonDefaults.colors(
                activeContainerColor = Color.e.copy(alpha = 0.18f),
                activeBorderColor = colorResource(id = 2131100891),
                inactiveContainerColor = colorResource(id = 2131100890),
                inactiveBorderColor = Color.h,
            )

        // selected mirrors isFocused, and the row does not enforce single choice, so every focused
        // option shows as active.
        SegmentedButton(
            selected = option.isFocused,
            onClick =
                remember(onSelect, option) {
                    {
                        // The click lambda is remembered against onSelect and option, so it stays
                        // the same instance across recompositions until either changes. It passes
                        // back the whole option rather than its index.
                        onSelect(option)
                    }
                },
            icon = {},
            label = {
                Text(
                    text = option.typeString,
                )
            },
            colors = colors,
            shape = shape,
        )
    }
}

/**
 * List of period options separated by dividers.
 */
@Composable
fun ColumnScope.ProMoreContent(
    options: ImmutableList<ProMorePeriodOptionState>,
    onSelect: (ProMorePeriodOptionState) -> Unit,
) {
    Spacer(modifier = Modifier.height(16.dp))

    options.forEachIndexed { index, option ->
        renderPeriodOption(
            modifier = Modifier.padding(horizontal = 20.dp),
            option = option,
            onSelect = onSelect,
        )

        // Dividers go only between rows: three options get dividers after indices 0 and 1, while
        // an empty or single-entry list gets none.
        if (index < options.size - 1) {
            // The 56dp start inset keeps the divider short of the left edge, and its 12dp margins
            // plus 1dp thickness put 25dp between rows.
            HorizontalDivider(
                modifier =
                    Modifier.padding(
                        start = 56.dp,
                        top = 12.dp,
                        bottom = 12.dp,
                    ),
                thickness = 1.dp,
                color = AppTheme.colors.supportSeparator.copy(alpha = 0.1f),
            )
        }
    }

    Spacer(modifier = Modifier.height(16.dp))
}
