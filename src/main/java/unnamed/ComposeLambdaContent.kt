/*
 * Renders one of four composable bodies, chosen by kind. Each body's inputs are packed into three
 * untyped slots plus one () -> Unit callback, so a single class can serve as content for a column,
 * row or flow-row scope. The two secondary constructors build kind 2 and kind 3 instances and
 * reorder their arguments into those slots, while kinds 0 and 1 come from the primary constructor
 * directly. invoke casts the scope and the slots back to the types its branch expects, so the
 * placement used at construction must match those casts, or a ClassCastException is thrown at
 * composition.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.contextualMenu.simple.SimpleContextualMenuItem
import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_common.compose.toolbar.model.ToolbarIconItem
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.core_theme.subhead
import ru.galnelio.core_utils.text.Text as CoreText
import ru.galnelio.feature_editor_ui.mvvm.model.EditorContextualMenuCallbacks
import ru.galnelio.feature_editor_ui.mvvm.model.EditorContextualMenuState
import ru.galnelio.feature_editor_ui.mvvm.model.ToolbarState
import ru.galnelio.feature_post_menus.shareBottomSheet.ShareItemButton
import ru.galnelio.feature_post_menus.shareBottomSheet.model.ShareBottomSheetCallbacks
import ru.galnelio.feature_post_menus.shareBottomSheet.model.ShareBottomSheetState
import ru.galnelio.feature_subscriptions_impl.model.PlusMoreUiStrings
import ru.galnelio.feature_subscriptions_impl.model.SubscriptionUi
import ru.galnelio.feature_subscriptions_impl.ui.CheckBox
import ru.galnelio.feature_subscriptions_impl.ui.price.DiscountBadge

/**
 * Slot meaning depends on kind. For kind 0, first is the editor menu state, second the menu
 * callbacks and third the adult flag. For kind 1, first is the toolbar state, and second and third
 * are the two finish handlers. Kinds 2 and 3 are laid out by the secondary constructors below.
 */
internal class ComposeLambdaContent(
    private val first: Any,
    private val callback: () -> Unit,
    private val second: Any,
    private val third: Any,
    // Selects which of the composable contents below this instance renders.
    val kind: Int,
) : @Composable (Any?) -> Unit {

    /**
     * Builds kind 2, placing onMonthClick in first and onYearClick in callback, which is exactly
     * where the kind 2 branch reads them back.
     */
    constructor(
        onYearClick: () -> Unit,
        onMonthClick: () -> Unit,
        strings: PlusMoreUiStrings,
        subscription: SubscriptionUi.PeriodType,
    ) : this(onMonthClick, onYearClick, strings, subscription, 2)

    /**
     * Builds kind 3 with state in first, onFlowRowSizeMeasured in callback, the share callbacks in
     * second and the width holder in third, matching the flow-row branch.
     */
    constructor(
        state: ShareBottomSheetState,
        callbacks: ShareBottomSheetCallbacks,
        onFlowRowSizeMeasured: () -> Unit,
        maxItemWidth: MutableIntState,
    ) : this(state, onFlowRowSizeMeasured, callbacks, maxItemWidth, 3)

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: Any?) {
        // Only 0, 1 and 2 are matched explicitly, so any other kind, including the 3 passed by the
        // share constructor, falls through to the flow-row branch.
        when (kind) {
            // Kind 0 needs a ColumnScope so the menu items stack vertically. In every onClick
            // below, callback runs before the item's own action.
            0 -> (scope as ColumnScope).run {
                val state = first as EditorContextualMenuState
                val callbacks = second as EditorContextualMenuCallbacks
                // Reading isAdult.value during composition ties the menu to that state, so
                // toggling it recomposes the item with the other colour and label.
                val isAdult = third as MutableState<Boolean>
                // The adult item is shown only when editing is allowed. When the flag is true, the
                // item is accent-coloured and offers to unmark; otherwise it is icon-coloured and
                // offers to mark.
                if (state.canEditIsAdult) {
                    SimpleContextualMenuItem(
                        painter = painterResource(id = R.drawable.ic_adult),
                        color = when (isAdult.value) {
                            true -> AppTheme.resolveColorScheme().accent
                            else -> AppTheme.resolveColorScheme().icon
                        },
                        text = CoreText.Resource(
                            if (isAdult.value) R.string.editor_menu_unmark_adult else R.string.editor_menu_mark_adult
                        ),
                        onClick = {
                            callback()
                            callbacks.onAdultClick()
                        },
                    )
                }
                // The archive item has no condition and is always emitted.
                SimpleContextualMenuItem(
                    painter = painterResource(id = R.drawable.ic_archive),
                    text = CoreText.Resource(R.string.editor_menu_versions_archive),
                    onClick = {
                        callback()
                        callbacks.onVersionsArchiveClick()
                    },
                )
                // The history item appears only when the state reports version history as
                // available.
                if (state.isVersionHistoryAvailable) {
                    SimpleContextualMenuItem(
                        painter = painterResource(id = R.drawable.ic_versions_history),
                        text = CoreText.Resource(R.string.editor_menu_versions_history),
                        onClick = {
                            callback()
                            callbacks.onVersionHistoryClick()
                        },
                    )
                }
            }

            // Emits one trailing toolbar icon per ToolbarState subtype. Editor uses callback,
            // VersionHistory uses the handler from second, and Dragging the handler from third. A
            // state matching none of these emits nothing.
            1 -> (scope as RowScope).run {
                val state = first as ToolbarState
                val onIsVersionHistoryFinishedClick = second as () -> Unit
                val onIsOrderingFinishedClick = third as () -> Unit
                when (state) {
                    is ToolbarState.Editor ->
                        ToolbarIconItem(
                            icon = R.drawable.ic_checkmark,
                            onClick = callback,
                        )

                    is ToolbarState.VersionHistory ->
                        ToolbarIconItem(
                            icon = R.drawable.ic_close,
                            onClick = onIsVersionHistoryFinishedClick,
                        )

                    is ToolbarState.Dragging ->
                        ToolbarIconItem(
                            icon = R.drawable.ic_done,
                            onClick = onIsOrderingFinishedClick,
                        )
                }
            }

            // Kind 2 draws a two-row period picker: a year row with a discount badge and a
            // struck-through price, then a divider, then a month row, framed top and bottom by
            // 16.dp spacers.
            2 -> (scope as ColumnScope).run {
                val onYearClick = callback
                val onMonthClick = first as () -> Unit
                val strings = second as PlusMoreUiStrings
                val subscription = third as SubscriptionUi.PeriodType
                Spacer(modifier = Modifier.height(16.dp))
                // Tapping the year row calls onYearClick. Which box is checked depends only on
                // subscription, so the row keeps no selection state of its own.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .noRippleClickable { onYearClick() }
                        .padding(horizontal = 20.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Box(
                        modifier = Modifier.size(22.dp),
                    ) {
                        // Checked only when subscription is YEAR. With MONTH the month box below
                        // is checked instead, and with any other period neither box is checked.
                        CheckBox(
                            checked = subscription == SubscriptionUi.PeriodType.YEAR,
                        )
                    }
                    Spacer(modifier = Modifier.width(13.dp))
                    // weight(1f, true) gives this column all the width left after the checkbox and
                    // the trailing price, which pushes yearMonthlyPrice to the row's end.
                    Column(
                        modifier = Modifier.weight(1f, true),
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = stringResource(id = R.string.subscription_period_year),
                                style = mediumTitle.copy(AppTheme.resolveColorScheme().textPrimary),
                            )
                            Spacer(modifier = Modifier.width(6.dp))
                            DiscountBadge(discount = strings.discountPercentage)
                        }
                        Spacer(modifier = Modifier.height(2.dp))
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The colour is resolved once here and captured by the drawBehind
                            // lambda below.
                            val strikethroughColor = AppTheme.resolveColorScheme().strikethroughLine
                            Text(
                                text = strings.monthPerYear,
                                modifier = Modifier.drawBehind {
                                    // The line spans the full text width at half its height. For
                                    // example, a 120 px wide, 40 px tall text gets a line from (0,
                                    // 20) to (120, 20), 1.dp thick after conversion to pixels.
                                    drawLine(
                                        color = strikethroughColor,
                                        start = Offset(0f, size.height / 2),
                                        end = Offset(size.width, size.height / 2),
                                        strokeWidth = 1.dp.toPx(),
                                    )
                                },
                                style = subhead.copy(AppTheme.resolveColorScheme().textTertiary),
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                text = strings.yearFullPrice,
                                style = subhead.copy(AppTheme.resolveColorScheme().textSecondary),
                            )
                        }
                    }
                    Text(
                        text = strings.yearMonthlyPrice,
                        style = mediumTitle.copy(AppTheme.resolveColorScheme().textPrimary),
                    )
                }
                // The 55.dp start inset equals the 20.dp row padding plus the 22.dp checkbox box
                // plus the 13.dp spacer. The divider therefore begins under the period labels
                // rather than under the checkboxes.
                Divider(
                    modifier = Modifier
                        .padding(top = 12.5.dp, bottom = 0.dp)
                        .padding(start = 55.dp),
                    thickness = 1.dp,
                    color = colorResource(id = R.color.year_subscription_card_month_divider_color),
                )
                // The month row copies the year row's layout, but here the label itself takes the
                // weight. The extra top and bottom padding spaces the row away from the divider.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .noRippleClickable { onMonthClick() }
                        .padding(horizontal = 20.dp)
                        .padding(top = 15.dp, bottom = 2.5.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Same 22.dp box as in the year row, which keeps both checkboxes and labels
                    // vertically aligned.
                    Box(
                        modifier = Modifier.size(22.dp),
                    ) {
                        CheckBox(
                            checked = subscription == SubscriptionUi.PeriodType.MONTH,
                        )
                    }
                    Spacer(modifier = Modifier.width(13.dp))
                    Text(
                        text = stringResource(id = R.string.subscription_period_month),
                        modifier = Modifier.weight(1f, true),
                        style = mediumTitle.copy(AppTheme.resolveColorScheme().textPrimary),
                    )
                    Text(
                        text = strings.monthPerMonth,
                        style = mediumTitle.copy(AppTheme.resolveColorScheme().textPrimary),
                    )
                }
                // Mirrors the 16.dp spacer at the top so the picker is padded evenly.
                Spacer(modifier = Modifier.height(16.dp))
            }

            else -> (scope as FlowRowScope).run {
                // The flow-row branch needs a FlowRowScope. It emits one ShareItemButton per entry
                // in state.items.list, and an empty list emits nothing.
                val state = first as ShareBottomSheetState
                val callbacks = second as ShareBottomSheetCallbacks
                val onFlowRowSizeMeasured = callback
                val maxItemWidth = third as MutableIntState
                // On each click, onFlowRowSizeMeasured runs first, then onShareItemClick receives
                // the tapped item.
                state.items.list.forEach {
                    // Every button gets the same width: the pixel value held in maxItemWidth,
                    // converted to dp with the current density. For example, 300 px at density 2.5
                    // becomes 120.dp. Reading intValue here recomposes the buttons whenever the
                    // stored width changes.
                    ShareItemButton(
                        modifier = Modifier.width(LocalDensity.current.run { maxItemWidth.intValue.toDp() }),
                        item = it,
                        onClick = {
                            onFlowRowSizeMeasured.invoke()
                            callbacks.onShareItemClick(it)
                        },
                    )
                }
            }
        }
    }
}
