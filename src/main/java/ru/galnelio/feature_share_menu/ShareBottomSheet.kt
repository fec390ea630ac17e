/*
 * Renders a bottom sheet that shows a title above a wrapping grid of share targets and reports
 * which target was tapped. The grid measures its own width with onSizeChanged, stores it in state,
 * and a LaunchedEffect turns that width into a per-item width, which recomposes every item.
 * Tapping an item first passes its id to the callbacks and then requests dismissal. ShareItem
 * draws each target as a transparent button holding an icon and a caption.
 */
package ru.galnelio.feature_share_menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.galnelio.core_common.compose.ComposeDefaults
import ru.galnelio.core_common.compose.bottomSheet.BottomSheet
import ru.galnelio.core_common.compose.bottomSheet.SimpleBottomSheetHandleItem
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.caption
import ru.galnelio.core_theme.h4
import ru.galnelio.core_utils.text.ktx.asString
import ru.galnelio.feature_share_menu.model.ShareBottomSheetCallbacks
import ru.galnelio.feature_share_menu.model.ShareBottomSheetState

/**
 * Shows state.title and state.items inside the shared BottomSheet wrapper, with visibility driven
 * by visible and sheetState. The sheet state defaults to one that allows a partially expanded
 * position.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun ShareBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
    visible: Boolean,
    state: ShareBottomSheetState,
    callbacks: ShareBottomSheetCallbacks,
    onDismissRequest: () -> Unit
) {
    BottomSheet(
        modifier = modifier,
        sheetState = sheetState,
        visible = visible,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        onDismissRequest = onDismissRequest
    ) {
        SimpleBottomSheetHandleItem()
        Text(
            text = state.title.asString(),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 10.dp),
            style = h4().copy(color = AppTheme.colors.textPrimary)
        )

        // This is the target column width; the real width is derived from it at runtime.
        val bestRangeDp = 82.dp
        val bestRangePx = with(LocalDensity.current) { bestRangeDp.toPx() }
        // width holds the FlowRow content width in pixels, reported after the horizontal padding
        // is applied; flowWidth holds each item's width in pixels. Both start at 0, so on the
        // first frame the items are zero wide until measurement fills them in.
        var width by remember { mutableIntStateOf(0) }
        var flowWidth by remember { mutableIntStateOf(0) }

        // Split the measured width into equal columns of roughly bestRangeDp each.
        LaunchedEffect(width) {
            // This skips the zero width seen before the first measurement.
            if (width <= 0) return@LaunchedEffect
            // coerceAtLeast(1) keeps the divisor non-zero when the row is narrower than 82dp. For
            // example, a width of 1000px at density 2.625 gives bestRangePx 215.25, so 4.64
            // truncates to 4 columns.
            val preferredColumns = (width / bestRangePx).toInt().coerceAtLeast(1)
            // Integer division gives each item 1000 / 4 = 250px; any remainder pixels are left
            // unused at the row's end.
            flowWidth = width / preferredColumns
        }

        // Each size change writes width, which restarts the LaunchedEffect and resizes every item.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .align(Alignment.CenterHorizontally)
                .onSizeChanged { width = it.width }
        ) {
            for (item in state.items) {
                ShareItem(
                    modifier = Modifier.width(with(LocalDensity.current) { flowWidth.toDp() }),
                    item = item
                ) {
                    // The id is reported before dismissal, so the callback runs while the sheet is
                    // still shown.
                    callbacks.onItemClick(item.id)
                    onDismissRequest()
                }
            }
        }

        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
private fun ShareItem(
    modifier: Modifier = Modifier,
    item: ShareBottomSheetState.Item,
    onClick: () -> Unit
) {
    // The container and content colors are transparent in enabled and disabled states, and
    // elevation is null, so only the ripple and the explicitly tinted children are visible.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = Color.Transparent
        ),
        elevation = null,
        contentPadding = PaddingValues(vertical = 10.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The tint comes from item.iconTint rather than the button's transparent content
            // color.
            Icon(
                painter = painterResource(id = item.iconRes),
                contentDescription = ComposeDefaults.contentDescription,
                modifier = Modifier.size(24.dp),
                tint = colorResource(id = item.iconTint)
            )
            // The text color is set from item.textColor because the inherited content color is
            // transparent.
            Text(
                modifier = Modifier.padding(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 0.dp),
                text = item.text.asString(),
                textAlign = TextAlign.Center,
                style = caption().copy(
                    color = colorResource(id = item.textColor)
                )
            )
        }
    }
}
