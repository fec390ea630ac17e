/*
 * Shows GIF items in a staggered grid with a fixed number of columns: section titles span the full
 * width, and each GIF takes one lane with its own aspect ratio. A derived flag watches the grid's
 * layout and turns true when the last visible item is close to the end of the list. An effect tied
 * to the grid state calls loadMoreItems each time that flag rises. Taps and long presses pass the
 * GIF's id to the caller, and the grid's scrolling is shared with the View-based parent.
 */
package ru.galnelio.osnova.mvvm.gif

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

import ru.galnelio.core_common.compose.Placeholder
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.compose.loadFileImage
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.subheadMedium
import ru.galnelio.core_utils.file.FileSource
import ru.galnelio.core_utils.text.ktx.resolveString
import ru.galnelio.osnova.mvvm.gif.model.GifItem

/**
 * The caller owns listState and so keeps the scroll position. Keys must be unique across the list:
 * titles use their text as the key and GIFs use their id.
 */
@Composable
fun GifVerticalStaggeredGrid(
    modifier: Modifier,
    list: ImmutableList<GifItem>,
    loadMoreItems: () -> Unit,
    onGifClick: (String) -> Unit,
    onGifLongClick: (String) -> Unit,
    listState: LazyStaggeredGridState,
    columns: Int = 4
) {
    // derivedStateOf makes readers update only when this boolean flips, not on every scrolled
    // frame.
    val shouldFetchMore by remember {
        derivedStateOf {
            // An empty grid (before the first page) counts as scrolled to its end.
            val lastVisibleItemIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // Example: 50 items with index 45 last visible gives 50 - 45 = 5, which triggers when
            // ItemPrefetchCount is at least 5. Because an index is subtracted from a count, the
            // gap is 1 at the very last item, not 0.
            listState.layoutInfo.totalItemsCount - lastVisibleItemIndex <= GifViewModel.ItemPrefetchCount
        }
    }

    /* Load more items */
    LaunchedEffect(listState) {
        // distinctUntilChanged with filter fires only on false-to-true changes. The empty first
        // layout counts as true, so the first page is requested at once. If new items arrive while
        // the flag stays true, no further call is made until it drops back to false.
        snapshotFlow { shouldFetchMore }.distinctUntilChanged().filter { it }.collect {
            loadMoreItems()
        }
    }

    val nestedScrollView = LocalView.current
    // Remembered for the host view, so grid scrolling is passed to the View-based nested-scroll
    // parent.
    val nestedScrollInterop = rememberNestedScrollInteropConnection(nestedScrollView)

    // contentType is the item's class, so item slots are reused only between two titles or between
    // two GIFs. The GIF aspect ratio is width / height: a 200x100 GIF gives 2.0, so its height is
    // half its lane width.
    LazyVerticalStaggeredGrid(
        modifier = modifier.nestedScroll(nestedScrollInterop),
        columns = StaggeredGridCells.Fixed(columns),
        state = listState,
        verticalItemSpacing = 3.dp,
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        content = {
            items(
                list,
                key = { item ->
                    when (item) {
                        is GifItem.Title -> item.text.toString()
                        is GifItem.Gif -> item.id
                    }
                },
                contentType = { it.javaClass },
                span = { item ->
                    when (item) {
                        is GifItem.Title -> StaggeredGridItemSpan.FullLine
                        is GifItem.Gif -> StaggeredGridItemSpan.SingleLane
                    }
                }
            ) { item ->
                when (item) {
                    is GifItem.Title -> Text(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, bottom = 4.dp)
                            .fillMaxWidth(),
                        text = item.text.resolveString(),
                        style = subheadMedium.copy(
                            color = AppTheme.colors.textPrimary
                        )
                    )
                    is GifItem.Gif -> loadFileImage(
                        modifier = Modifier
                            .aspectRatio(item.width.toFloat() / item.height.toFloat())
                            .combinedClickable(
                                onClick = { onGifClick(item.id) },
                                onLongClick = { onGifLongClick(item.id) }
                            ),
                        fileSource = FileSource.External(item.src),
                        placeholder = Placeholder.FromColor(AppTheme.colors.imagePlaceholder())
                    )
                }
            }
        }
    )
}
