/*
 * Shows a full-screen, swipeable gallery of images and videos and relays page changes, surface
 * lifecycle, playback and removal requests to a GalleryViewModel. GalleryScreen collects the view
 * model's state and one-off actions, owns the pager state and the remove-confirmation dialog, and
 * passes callbacks down to GalleryContent. GalleryContent adds a vertical swipe-to-close gesture
 * over a MediaPager, plus a top bar and an optional playback bar. MediaPager renders each item as
 * StaticMedia or PlayableMedia, and PlayableMedia hands its video Surface to the view model
 * whenever one is created and reports when it is destroyed.
 */
package ru.galnelio.feature_gallery.mvvm

import android.view.Surface
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.AndroidExternalSurface
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import kotlin.math.abs
import ru.galnelio.core_common.compose.loadFileImage
import ru.galnelio.core_theme.colorScheme.DarkColorScheme.darkColorScheme
import ru.galnelio.core_utils.file.FileSource
import ru.galnelio.feature_gallery.R
import ru.galnelio.feature_gallery.component.PlaybackBar
import ru.galnelio.feature_gallery.component.dialog.RemoveMediaDialog
import ru.galnelio.feature_gallery.mvvm.model.Action
import ru.galnelio.feature_gallery.mvvm.model.GalleryState

@Composable
internal fun GalleryScreen(
    viewModel: GalleryViewModel
) {
    val galleryState by viewModel.state.collectAsState()
    // Null means no dialog is shown; it is set by a ShowRemoveMediaDialog action and cleared on
    // dismiss or after the removal finishes.
    var dialogState by remember { mutableStateOf<Action.ShowRemoveMediaDialog?>(null) }

    val owner = LocalLifecycleOwner.current
    LaunchedEffect(Unit) {
        // repeatOnLifecycle cancels collection when the lifecycle drops below STARTED and restarts
        // it on return, so actions are only handled while the screen is visible.
        owner.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
            viewModel.actions.collect { action ->
                viewModel.action.value = Action.Idle
                when (action) {
                    is Action.Idle -> {}
                    is Action.ShowRemoveMediaDialog -> {
                        dialogState = action
                    }
                }
            }
        }
    }

    // initialPage is only read when the pager state is first created; pageCount is a lambda so it
    // always reads the latest items list and shrinks after a removal.
    val pagerState = rememberPagerState(
        initialPage = galleryState.initIndex,
        pageCount = { galleryState.items.size }
    )
    val scope = rememberCoroutineScope()

    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page right away, including initIndex, and then again only
        // when the page actually changes.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            viewModel.onPageChanged(page)
        }
    }

    BackHandler {
        // 0f passes no swipe offset, the same as the top-bar back button.
        viewModel.onBackClicked(0f)
    }

    GalleryContent(
        galleryState = galleryState,
        pagerState = pagerState,
        content = viewModel::onSurface,
        onSurfaceDestroyed = viewModel::onSurfaceDestroyed,
        onBackClicked = viewModel::onBackClicked,
        onRemoveClicked = viewModel::onRemoveClicked,
        onSeekChanged = viewModel::onSeekChanged,
        onPlayPauseClicked = viewModel::onPlayPauseClicked
    )

    dialogState?.let { state ->
        RemoveMediaDialog(
            id = state.id,
            onPositiveClicked = { id ->
                scope.launch {
                    // Move off the page that is about to be removed
                    if (pagerState.canScrollBackward) {
                        // Moves to the previous page when one exists, otherwise to the next:
                        // removing page 3 of 5 scrolls to page 2, removing page 0 scrolls to page
                        // 1, and a single item does not scroll at all.
                        pagerState.animateScrollToPage(pagerState.currentPage - 1)
                    } else if (pagerState.canScrollForward) {
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                    // animateScrollToPage suspends until the animation ends, so the item is
                    // removed only after it has left the screen.
                    viewModel.removeItem(id)
                    dialogState = null
                }
            },
            onDismissRequest = { dialogState = null }
        )
    }
}

/**
 * Turns a vertical drag into a fade and slide of the pager, and closes the gallery once the finger
 * is lifted past a distance threshold.
 */
@Composable
private fun GalleryContent(
    galleryState: GalleryState,
    pagerState: PagerState,
    content: (String, Surface) -> Unit,
    onSurfaceDestroyed: (String) -> Unit,
    onBackClicked: (Float) -> Unit,
    onRemoveClicked: (Int) -> Unit,
    onSeekChanged: (Long) -> Unit,
    onPlayPauseClicked: () -> Unit,
) {
    // Target alpha for the whole screen: 1 is opaque, and it drops as the drag grows.
    var offset by remember { mutableFloatStateOf(1f) }
    var swipeOffset by remember { mutableFloatStateOf(0f) }
    // Animated vertical translation of the pager; when swipeOffset is reset to 0 the pager slides
    // back instead of jumping.
    val swipeAlpha by animateFloatAsState(swipeOffset)
    val alpha by animateFloatAsState(offset)
    // Converted to pixels because drag amounts are reported in pixels.
    val screenHeight = with(LocalDensity.current) {
        LocalConfiguration.current.screenHeightDp.dp.toPx()
    }

    // True while any pointer is pressed; the release is detected when it turns false.
    var isSwiping by remember { mutableStateOf(false) }
    
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                this.alpha = alpha
            },
        color = darkColorScheme.background,
        contentColor = Color.Black
    ) {
        // Keyed on isSwiping, so it reruns on each press and release; at first composition
        // swipeOffset is already 0, so the reset changes nothing.
        LaunchedEffect(isSwiping) {
            if (!isSwiping) {
                // The close threshold is 10% of the screen height: with 2000px it is 200px, so a
                // 300px drag closes and a 150px drag springs back.
                if (abs(swipeOffset) > screenHeight * 0.1f) {
                    onBackClicked(swipeOffset)
                } else {
                    swipeOffset = 0f
                    offset = 1f
                }
            }
        }
        Box(
            modifier = Modifier.fillMaxSize()
                .pointerInput(Unit) {
                    awaitEachGesture {
                        val down = awaitFirstDown()
                        // Tracks raw presses separately from detectDragGestures, which only
                        // reports drags and not the release needed to decide between closing and
                        // resetting.
                        isSwiping = down.pressed
                        do {
                            val event = awaitPointerEvent()
                            // Stays true while any finger is still down, so with multi-touch the
                            // release is counted only when the last pointer lifts.
                            isSwiping = event.changes.any { it.pressed }
                        } while (isSwiping)
                        isSwiping = false
                    }
                }
                .pointerInput(Unit) {
                    detectDragGestures(
                        onDrag = { _, dragAmount ->
                            if (isSwiping) {
                                // Only the vertical component is added, so a horizontal pager
                                // swipe barely changes swipeOffset.
                                swipeOffset += dragAmount.y
                                // With a 2000px screen, a 300px drag gives alpha 1 - 300/2000 =
                                // 0.85.
                                offset = 1f - abs(swipeOffset) / screenHeight
                            }
                        }
                    )
                }
        ) {
            MediaPager(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        // Uses the animated swipe value, so the pager follows the finger
                        // vertically.
                        translationY = swipeAlpha
                    },
                galleryState = galleryState,
                pagerState = pagerState,
                content = content,
                onSurfaceDestroyed = onSurfaceDestroyed
            )
            // The top bar closes the gallery or removes the current item; a video page also gets
            // the playback bar.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .background(darkColorScheme.background.copy(alpha = 0.6f))
                    .statusBarsPadding(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = { onBackClicked(0f) }) {
                    Icon(painterResource(R.drawable.back), contentDescription = null, tint = darkColorScheme.icon)
                }
                // Shows a 1-based position, e.g. page 0 of 5 items reads "1 / 5".
                Text(
                    text = "${pagerState.currentPage + 1} / ${galleryState.items.size}",
                    modifier = Modifier.weight(1f),
                    color = darkColorScheme.textPrimary
                )
                // Sends the current page index; the confirmation dialog comes back later as a
                // ShowRemoveMediaDialog action.
                IconButton(onClick = { onRemoveClicked(pagerState.currentPage) }) {
                    Icon(painterResource(R.drawable.ic_trash), contentDescription = null, tint = darkColorScheme.icon)
                }
            }
            // The playback bar appears only when the state asks for it.
            if (galleryState.showPlayback) {
                PlaybackBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .background(darkColorScheme.background.copy(alpha = 0.6f))
                        .navigationBarsPadding()
                        .padding(start = 10.dp, top = 10.dp, end = 16.dp, bottom = 6.dp),
                    state = galleryState.playbackState,
                    onSeekChanged = { onSeekChanged(it.toLong()) },
                    onPlayPauseClicked = onPlayPauseClicked
                )
            }
        }
    }
}

/**
 * Each page is keyed by item id, so pages keep their state when items before them are removed,
 * which requires ids to be unique. The item is re-read from the list in each branch, so it is cast
 * explicitly instead of being smart-cast. The loading indicator shows only on the current page
 * while playback is loading.
 */
@Composable
private fun MediaPager(
    modifier: Modifier,
    galleryState: GalleryState,
    pagerState: PagerState,
    content: (String, Surface) -> Unit,
    onSurfaceDestroyed: (String) -> Unit,
) = HorizontalPager(
    state = pagerState,
    modifier = modifier,
    key = { page -> galleryState.items[page].id }
) { page ->
    when (galleryState.items[page]) {
        is GalleryState.Item.Static -> StaticMedia(
            modifier = Modifier.fillMaxSize(),
            item = galleryState.items[page] as GalleryState.Item.Static
        )
        is GalleryState.Item.Playable -> PlayableMedia(
            modifier = Modifier.fillMaxSize(),
            playable = galleryState.items[page] as GalleryState.Item.Playable,
            isVisible = page == pagerState.currentPage && galleryState.playbackState.isLoading,
            content = content,
            onSurfaceDestroyed = onSurfaceDestroyed
        )
    }
}

/**
 * Sizes a black box to fit the video inside the screen and renders the video surface into it, with
 * a loading indicator on top.
 */
@Composable
private fun PlayableMedia(
    modifier: Modifier,
    playable: GalleryState.Item.Playable,
    isVisible: Boolean,
    content: (String, Surface) -> Unit,
    onSurfaceDestroyed: (String) -> Unit,
) {
    Box(
        modifier = modifier
    ) {
        val configuration = LocalConfiguration.current
        val screenWidth = configuration.screenWidthDp
        val screenHeight = configuration.screenHeightDp
        // Width divided by height, e.g. 1920x1080 gives about 1.78.
        val aspectRatio = playable.width / playable.height.toFloat()
        // Fit the video into the screen while keeping its aspect ratio
        val size = if (aspectRatio > screenWidth.toFloat() / screenHeight.toFloat()) {
            // A video wider than the screen fits the screen width: on a 400x800dp screen (ratio
            // 0.5), 1920x1080 becomes 400x225dp.
            IntSize(screenWidth, (screenWidth.toFloat() / aspectRatio).toInt())
        } else {
            // A video taller than the screen fits the screen height: on the same screen, 720x1600
            // (ratio 0.45) becomes 360x800dp.
            IntSize((screenHeight.toFloat() * aspectRatio).toInt(), screenHeight)
        }
        // Keyed on the item id, so a new surface composition is created when this page shows a
        // different item.
        val movableContent = remember(playable.id) {
            movableContentOf {
                AndroidExternalSurface(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Each new Surface is handed to the view model together with this item's id,
                    // and a destroy callback is registered on it so the view model can stop
                    // rendering to it.
                    onSurface { surface, _, _ ->
                        content(playable.id, surface)
                        surface.onDestroyed {
                            onSurfaceDestroyed(playable.id)
                        }
                    }
                }
            }
        }
        // Both the color and contentColor are black, so the area not covered by the video stays
        // black.
        Surface(
            modifier = Modifier
                .align(Alignment.Center)
                .size(
                    width = size.width.dp,
                    height = size.height.dp
                ),
            color = Color.Black,
            contentColor = Color.Black
        ) {
            movableContent()
        }
        // The indicator is shown only while the current page is loading.
        AnimatedVisibility(
            visible = isVisible,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            CircularProgressIndicator()
        }
    }
}

@Composable
private fun StaticMedia(
    modifier: Modifier,
    item: GalleryState.Item.Static
) {
    // Images are loaded from the item's url as an external file source.
    loadFileImage(
        modifier = modifier
            .fillMaxWidth(),
        fileSource = FileSource.External(item.url)
    )
}
