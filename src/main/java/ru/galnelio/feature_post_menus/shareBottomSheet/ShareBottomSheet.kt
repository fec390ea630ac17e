/*
 * Builds a share sheet: a titled modal bottom sheet whose share targets are laid out as
 * equal-width cells in a wrapping row. The row's measured width goes into state, a LaunchedEffect
 * turns it into a cell width, and every button reads that width on recomposition. A tap reports
 * the item through callbacks and then asks for dismissal.
 */
package ru.galnelio.feature_post_menus.shareBottomSheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlin.math.max
import ru.galnelio.core_common.compose.bottomSheet.BottomSheet
import ru.galnelio.core_common.compose.bottomSheet.SimpleBottomSheetHandleItem
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.mediumTitleMedium
import ru.galnelio.core_theme.regularCallout
import ru.galnelio.core_theme.regularTitleMedium
import ru.galnelio.core_utils.text.ktx.resolveString
import ru.galnelio.feature_post_menus.shareBottomSheet.model.ShareBottomSheetCallbacks
import ru.galnelio.feature_post_menus.shareBottomSheet.model.ShareBottomSheetState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShareBottomSheet(
  modifier: Modifier = Modifier,
  sheetState: SheetState,
  isVisible: Boolean,
  state: ShareBottomSheetState,
  callbacks: ShareBottomSheetCallbacks,
  onDismissRequest: () -> Unit,
) {
  // The caller's isVisible drives the sheet's visibility, and onDismissRequest runs when the sheet
  // reports that it was dismissed.
  BottomSheet(
    modifier = modifier,
    state = sheetState,
    visible = isVisible,
    shape = RoundedCornerShape(
      topStart = 16.dp,
      topEnd = 16.dp,
    ),
    onDismissed = onDismissRequest,
  ) {
    SimpleBottomSheetHandleItem()
    Text(
      text = state.title.resolveString(),
      style = mediumTitleMedium.copy(
        color = AppTheme.colors.primary
      ),
      modifier = Modifier
        .padding(
          top = 0.dp,
          bottom = 10.dp,
          start = 16.dp,
          end = 16.dp,
        )
    )
    // Sets the target cell size of 82dp in pixels so it can be compared with the measured width.
    val maxItemHeight = with(LocalDensity.current) {
      82.dp.toPx()
    }
    // Holds the FlowRow's measured width in pixels, written by onSizeChanged. It stays 0 until the
    // first measure.
    val maxHeight = remember { mutableIntStateOf(0) }
    // Holds the pixel width given to each cell. Until the effect first runs, it is 0 and the
    // buttons are laid out with zero width.
    val itemWidth = remember { mutableIntStateOf(0) }
    // Splits the measured row width evenly between as many 82dp cells as fit (at least one)
    LaunchedEffect(maxHeight.intValue) {
      // There is nothing to split until the row has a positive measured width.
      if (maxHeight.intValue <= 0) return@LaunchedEffect
      // Example: a 1080px width at density 2.625 makes 82dp equal 215.25px, and 1080 / 215.25 =
      // 5.02 truncates to 5 cells. A row narrower than one cell still gets 1.
      val itemCount = max(
        1,
        (maxHeight.intValue / maxItemHeight).toInt(),
      )
      // Integer division gives 1080 / 5 = 216px per cell, so cells may be a little wider than 82dp
      // and leftover pixels go unused.
      itemWidth.intValue = maxHeight.intValue / itemCount
    }
    FlowRow(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .align(Alignment.CenterHorizontally)
        .onSizeChanged {
          // The reported width is the content area inside the 16dp horizontal padding. Each change
          // restarts the LaunchedEffect above.
          maxHeight.intValue = it.width
        },
    ) {
      state.items.forEach { item ->
        val width = with(LocalDensity.current) {
          // Converts the pixel cell width back to dp for Modifier.width.
          itemWidth.intValue.toDp()
        }
        // The item is passed to callbacks before the sheet is asked to close.
        ShareItemButton(
          modifier = Modifier.width(width),
          item = item,
          onClick = {
            callbacks.onItemClick(item)
            onDismissRequest()
          },
        )
      }
    }
    Spacer(modifier = Modifier.height(24.dp))
  }
}

@Composable
private fun ShareItemButton(
  modifier: Modifier,
  item: ShareBottomSheetState.Item,
  onClick: () -> Unit,
) {
  // All four colors are transparent, so in either state only the icon and label show and no
  // container is painted.
  Button(
    modifier = modifier,
    enabled = true,
    shape = RoundedCornerShape(10.dp),
    contentPadding = PaddingValues(
      vertical = 10.dp,
      horizontal = 0.dp,
    ),
    colors = ButtonDefaults.buttonColors(
      containerColor = Color.Transparent,
      contentColor = Color.Transparent,
      disabledContainerColor = Color.Transparent,
      disabledContentColor = Color.Transparent,
    ),
    onClick = onClick,
  ) {
    Column(
      verticalArrangement = Arrangement.spacedBy(10.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // The icon is decorative, with no content description, because the label below carries the
      // text. Icon tint and label color both come from the item's color resources.
      Image(
        modifier = Modifier.size(32.dp),
        painter = painterResource(item.iconRes),
        contentDescription = null,
        colorFilter = ColorFilter.tint(colorResource(item.iconTint)),
      )
      Column {
        Text(
          text = item.text.resolveString(),
          style = regularTitleMedium.copy(color = colorResource(item.textColor)),
          overflow = TextOverflow.Ellipsis,
          textAlign = TextAlign.Center,
        )
      }
    }
  }
}
