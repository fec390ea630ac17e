/*
 * Lays out a post's media as a tiled grid. MediaBlock keeps at most the first five items and picks
 * a layout from how many there are, from a single cell up to three tiles over two. Heights come
 * from the screen width in dp, so the tiles scale with the device rather than with the media. The
 * two-by-two and three-over-two grids go through MediaItemRows, which splits its height evenly
 * between two rows. Every tile passes through the private MediaItemContent wrapper, so clicks and
 * long clicks report that tile's MediaItemState, and isVisible gates both.
 */
package ru.galnelio.feature_post.ui.block

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.compose.media.MediaItemState
import ru.galnelio.core_common.compose.modifier.conditional
import ru.galnelio.core_common.compose.substrate.SubstrateView
import ru.galnelio.feature_post.ui.component.media.MediaMoreOverlay
import ru.galnelio.feature_post.ui.model.MediaBlockUi

@Composable
fun MediaBlock(
    modifier: Modifier = Modifier,
    data: MediaBlockUi,
    isVisible: Boolean,
    onClick: (MediaItemState) -> Unit = {},
    onLongClick: (MediaItemState) -> Unit = {},
) {
    // Five is both the cap on shown tiles and the point where the more overlay starts. For
    // example, 8 items give 5 shown tiles, moreMediaCount true and hiddenMediaCount 3. With 5 or
    // fewer items, hiddenMediaCount is zero or negative, but no overlay is drawn then because
    // moreMediaCount is false.
    val maxFirstRowCount = 5
    val maxMediaCount = data.medias.items.take(maxFirstRowCount)
    val moreMediaCount = data.medias.items.size > maxFirstRowCount
    val hiddenMediaCount = data.medias.items.size - maxFirstRowCount

    // Используем соотешение сторон 1:0.67
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // For example, a screen 360 dp wide gives 240 dp, which the two-, three- and four-item layouts
    // use. The five-item layout uses the full width instead, which makes a square.
    val contentHeight = screenWidth / 1.5f

    // The clip applies to the whole box, so the 8 dp corners round the outer edge of the grid, not
    // each tile.
    Box(
        modifier = modifier
            .wrapContentHeight()
            .conditional(condition = data.addCorner) { clip(RoundedCornerShape(8.dp)) },
        contentAlignment = Alignment.TopCenter,
    ) {
        // With an empty list no branch matches and the box draws nothing.
        when (maxMediaCount.size) {
            // A single item gets no fixed height. It sits in a SubstrateView built from its own
            // substrate, and the box wraps whatever height that content takes.
            1 -> SubstrateView(Modifier, maxMediaCount.first().substrate) {
                maxMediaCount.forEach { item ->
                    MediaItemContent(
                        modifier = Modifier,
                        state = item,
                        isVisible = isVisible,
                        onClick = { onClick(item) },
                        onLongClick = { onLongClick(item) },
                    )
                }
            }

            // Two tiles of equal weight split the width side by side, 2 dp apart.
            2 -> Row(
                modifier = Modifier.height(contentHeight.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = spacing,
            ) {
                maxMediaCount.forEach { item ->
                    MediaItemContent(
                        modifier = Modifier.weight(1f),
                        state = item,
                        isVisible = isVisible,
                        onClick = { onClick(item) },
                        onLongClick = { onLongClick(item) },
                    )
                }
            }

            // The first item fills the left half at full height, while the second and third stack
            // in the right half.
            3 -> Row(
                modifier = Modifier.height(contentHeight.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = spacing,
            ) {
                MediaItemContent(
                    modifier = Modifier.weight(1f),
                    state = maxMediaCount[0],
                    isVisible = isVisible,
                    onClick = { onClick(maxMediaCount[0]) },
                    onLongClick = { onLongClick(maxMediaCount[0]) },
                )
                // Each right-hand tile has weight 1 in the column, so each gets half the row
                // height minus half the 2 dp gap.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = spacing,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    MediaItemContent(
                        modifier = Modifier.weight(1f),
                        state = maxMediaCount[1],
                        isVisible = isVisible,
                        onClick = { onClick(maxMediaCount[1]) },
                        onLongClick = { onLongClick(maxMediaCount[1]) },
                    )
                    MediaItemContent(
                        modifier = Modifier.weight(1f),
                        state = maxMediaCount[2],
                        isVisible = isVisible,
                        onClick = { onClick(maxMediaCount[2]) },
                        onLongClick = { onLongClick(maxMediaCount[2]) },
                    )
                }
            }

            // A two-by-two grid. moreButton is false, so the second row never draws an overlay.
            4 -> MediaItemRows(
                modifier = Modifier.height(contentHeight.dp),
                firstMedias = ImmutableList(listOf(maxMediaCount[0], maxMediaCount[1])),
                secondMedias = ImmutableList(listOf(maxMediaCount[2], maxMediaCount[3])),
                moreButtonMediaState = null,
                moreButton = false,
                isVisible = isVisible,
                onClick = onClick,
                onLongClick = onLongClick,
            )

            5 -> {
                // The candidates are the items after the first five, and subtracting a set also
                // drops any item equal to a shown one. The first hidden item that is still loading
                // becomes the overlay's content, so its progress shows on the last tile.
                val moreButtonMediaState = (data.medias.items - maxMediaCount.toSet()).find { item ->
                    item.mode is MediaItemState.Mode.Loading
                }
                // Three tiles on top and two below, each row half the screen width tall.
                MediaItemRows(
                    modifier = Modifier.height(screenWidth.dp),
                    firstMedias = ImmutableList(listOf(
                        maxMediaCount[0],
                        maxMediaCount[1],
                        maxMediaCount[2],
                    )),
                    secondMedias = ImmutableList(listOf(
                        maxMediaCount[3],
                        maxMediaCount[4],
                    )),
                    moreButtonMediaState = moreButtonMediaState,
                    moreButton = moreMediaCount,
                    hiddenMediaButtonCount = hiddenMediaCount,
                    isVisible = isVisible,
                    onClick = onClick,
                    onLongClick = onLongClick,
                )
            }
        }
    }
}

/**
 * One 2 dp gap shared by every row and column here, so the horizontal and vertical seams match.
 */
private val spacing = Arrangement.spacedBy(2.dp)

@Composable
private fun MediaItemRows(
    modifier: Modifier,
    firstMedias: ImmutableList<MediaItemState>,
    secondMedias: ImmutableList<MediaItemState>,
    moreButtonMediaState: MediaItemState?,
    moreButton: Boolean,
    hiddenMediaButtonCount: Int = 0,
    isVisible: Boolean,
    onClick: (MediaItemState) -> Unit,
    onLongClick: (MediaItemState) -> Unit,
) {
    // Both rows take weight 1, so they split the given height in half whatever their tile counts.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = spacing,
    ) {
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = spacing,
        ) {
            firstMedias.items.forEach { item ->
                MediaItemContent(
                    modifier = Modifier.weight(1f),
                    state = item,
                    isVisible = isVisible,
                    onClick = { onClick(item) },
                    onLongClick = { onLongClick(item) },
                )
            }
        }
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = spacing,
        ) {
            // An explicit iterator lets the loop call hasNext after next, which is how it
            // recognises the last tile of the second row.
            val itemsIterator = secondMedias.items.iterator()
            while (itemsIterator.hasNext()) {
                val item = itemsIterator.next()
                // Only the last tile of the second row carries the overlay, and only when items
                // were hidden.
                if (moreButton && !itemsIterator.hasNext()) {
                    MediaMoreOverlay(
                        modifier = Modifier.weight(1f),
                        count = when (moreButtonMediaState) {
                            // The count shows only when no hidden item is loading. With a loading
                            // item the overlay gets null and shows that item instead of a number.
                            null -> hiddenMediaButtonCount
                            else -> null
                        },
                    ) {
                        // The tile shows the loading item's state if there is one, yet clicks and
                        // long clicks still report the fifth visible item.
                        MediaItemContent(
                            modifier = Modifier,
                            state = moreButtonMediaState ?: item,
                            isVisible = isVisible,
                            onClick = { onClick(item) },
                            onLongClick = { onLongClick(item) },
                        )
                    }
                } else {
                    MediaItemContent(
                        modifier = Modifier.weight(1f),
                        state = item,
                        isVisible = isVisible,
                        onClick = { onClick(item) },
                        onLongClick = { onLongClick(item) },
                    )
                }
            }
        }
    }
}

/**
 * One media cell with a click and a long click, both off while the block is not visible. The cell
 * itself takes no clicks, so each tap reaches one handler.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MediaItemContent(
    modifier: Modifier,
    state: MediaItemState,
    isVisible: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    // The full package name points the call at the shared core composable rather than back at this
    // same-named wrapper. Crop fills each weighted cell, trimming media whose ratio differs from
    // the cell's.
    ru.galnelio.core_common.compose.media.MediaItemContent(
        modifier = modifier.combinedClickable(enabled = isVisible, onClick = onClick, onLongClick = onLongClick),
        state = state,
        contentScale = ContentScale.Crop,
        enabled = false,
        onItemClicked = onClick,
        onCancelClicked = {}
    )
}
