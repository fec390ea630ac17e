/*
 * Renders a bottom sheet for searching and picking GIFs, driven by GifViewModel. GifBottomSheet
 * collects the view model's state and one-shot actions. It also pushes the caller's settings into
 * the view model once and starts the first load, then passes the state and view model callbacks
 * down to GifContent. GifContent stacks a handle, a SearchBar whose text it keeps locally and
 * forwards on every edit, and either a loader or an optional FeaturedBanner above a staggered
 * grid. Actions coming back from the view model reset the grid's scroll, hand a chosen media
 * result to the listener, or close the sheet.
 */
package ru.galnelio.osnova.mvvm.gif

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import ru.galnelio.core_common.compose.FillParentLoader
import ru.galnelio.core_common.compose.bottomSheet.BottomSheet
import ru.galnelio.core_common.compose.bottomSheet.SimpleBottomSheetHandleItem
import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_common.compose.textField.SimpleTextField
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.subhead
import ru.galnelio.core_theme.subheadMedium
import ru.galnelio.core_theme.tiny
import ru.galnelio.core_utils.text.ktx.resolveString
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.gif.GifViewModel.Action
import ru.galnelio.osnova.mvvm.gif.model.GifBottomSheetCallbacks
import ru.galnelio.osnova.mvvm.gif.model.GifSettings
import ru.galnelio.osnova.mvvm.gif.model.GifState

/**
 * Lays out the sheet body for the current GifState and turns user input into the given callbacks.
 * The grid's scroll position lives in the caller's listState, so it can be reset from outside.
 */
@Composable
private fun GifContent(
    modifier: Modifier = Modifier,
    state: GifState,
    listState: LazyStaggeredGridState,
    onFavoriteClick: () -> Unit,
    onPlusClick: () -> Unit,
    onSearch: (String) -> Unit,
    onGifClick: (String) -> Unit,
    onGifLongClick: (String) -> Unit
) {
    Column(modifier) {
        // The query is kept only in this composition, not in GifState, so it resets to empty if
        // GifContent leaves composition. The view model sees it only through onSearch, which
        // receives every intermediate value as the user types.
        var searchQuery by remember { mutableStateOf("") }

        SimpleBottomSheetHandleItem()
        SearchBar(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .fillMaxWidth(),
            value = searchQuery,
            onValueChanged = {
                searchQuery = it
                onSearch(it)
            }
        )

        // Featured shows the optional banner and the grid. Loading replaces both with a loader
        // filling the remaining space.
        when (state) {
            is GifState.Featured -> {
                val bannerState = state.bannerState
                val items = state.items

                if (bannerState != null) {
                    FeaturedBanner(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp, 16.dp, 16.dp, 0.dp),
                        state = bannerState,
                        onClick = onPlusClick
                    )
                }

                // Reaching the grid's load-more point calls onFavoriteClick, which GifBottomSheet
                // binds to viewModel::loadContent.
                GifVerticalStaggeredGrid(
                    modifier = Modifier.padding(top = 16.dp),
                    list = items,
                    loadMoreItems = onFavoriteClick,
                    onGifClick = onGifClick,
                    onGifLongClick = onGifLongClick,
                    listState = listState
                )
            }

            is GifState.Loading -> FillParentLoader()
        }
    }
}

/**
 * Stateless search field: the text comes from the caller, and every change, including clearing,
 * goes back through onValueChanged. The keyboard shows a search action and the field stays on one
 * line.
 */
@Composable
fun SearchBar(
    modifier: Modifier,
    value: String,
    onValueChanged: (String) -> Unit
) {
    Row(
        modifier = modifier
            .background(AppTheme.colors.chipBackground, CircleShape)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_search),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AppTheme.colors.iconColor
        )
        SimpleTextField(
            value = value,
            onValueChange = onValueChanged,
            modifier = Modifier
                .padding(start = 6.dp)
                .weight(1f),
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
            textStyle = tiny.copy(color = AppTheme.colors.textPrimary),
            maxLines = 1,
            hint = stringResource(id = R.string.GifSearchHint),
            color = AppTheme.colors.textColor,
        )
        if (value.isNotEmpty()) {
            // Keyed on onValueChanged, so the clear lambda is rebuilt only when the callback
            // changes. Clearing sends "" through the same path as typing, which in GifContent also
            // calls onSearch("").
            val onClear = remember(onValueChanged) { { onValueChanged("") } }

            Icon(
                painter = painterResource(id = R.drawable.ic_times_circled),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .noRippleClickable(onClick = onClear),
                tint = AppTheme.colors.iconColor
            )
        }
    }
}

/**
 * Shows the banner text on the left and a gradient pill button on the right. The weighted Spacer
 * pushes the button to the end of the row.
 */
@Composable
private fun FeaturedBanner(
    modifier: Modifier,
    state: GifState.Featured.BannerState,
    onClick: () -> Unit
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = state.text.resolveString(),
            modifier = Modifier.padding(end = 8.dp),
            maxLines = 2,
            style = subhead.copy(color = AppTheme.colors.textSecondary)
        )

        Spacer(Modifier.weight(weight = 1f, fill = true))

        // Modifier order matters here. Clipping before the background makes the gradient circular,
        // and placing clickable before padding makes the padded area part of the tap target.
        Text(
            text = state.buttonText.resolveString(),
            modifier = Modifier
                .clip(CircleShape)
                .background(
                    Brush.linearGradient(
                        listOf(
                            Color(0xFF307DF0),
                            Color(0xFF5E36FF)
                        )
                    )
                )
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 4.dp),
            maxLines = 1,
            style = subheadMedium.copy(color = AppTheme.colors.contrastText)
        )
    }
}

/**
 * Hosts GifContent in a BottomSheet and connects it to GifViewModel. Dismissal from the sheet, a
 * selected media item or a close action all end in onDismissRequest.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GifBottomSheet(
    modifier: Modifier = Modifier,
    viewModel: GifViewModel,
    gifSettings: GifSettings,
    gifListener: GifBottomSheetCallbacks,
    bottomSheetState: SheetState,
    isBottomSheetVisible: Boolean,
    onDismissRequest: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, and the last value is kept for
    // recomposition.
    val state by viewModel.state.collectAsStateWithLifecycle()

    val listState = rememberLazyStaggeredGridState()

    val actionsFlow = viewModel.actionsFlow
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on Unit, so it starts once per entry into composition. repeatOnLifecycle cancels
    // collection on STOP and starts it again on each return to STARTED.
    LaunchedEffect(Unit) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            actionsFlow.collect { action ->
                viewModel.actions.value = null
                when (action) {
                    is Action.ResetScroll -> listState.requestScrollToItem(0)
                    is Action.MediaSelected -> {
                        // The result reaches the listener before the sheet is asked to close.
                        gifListener.onMediaSelected(action.result)

                        onDismissRequest()
                    }

                    is Action.CloseScreen -> onDismissRequest()

                    null -> Unit
                }
            }
        }
    }

    val heightPixels = LocalContext.current.resources.displayMetrics.heightPixels

    // settings is assigned before loadContent, so the first load uses the caller's GifSettings.
    // Because the effect is keyed on Unit, later changes to gifSettings are not passed on.
    LaunchedEffect(Unit) {
        with(viewModel) {
            settings = gifSettings
            loadContent()
        }
    }

    // System bar insets are applied as padding on the sheet's modifier. The content window insets
    // are set to zero so the same space is not added a second time.
    BottomSheet(
        modifier = modifier.padding(WindowInsets.systemBars.asPaddingValues()),
        state = bottomSheetState,
        visible = isBottomSheetVisible,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        contentWindowInsets = { WindowInsets(0) },
        onDismissed = onDismissRequest,
    ) {

        // Routes every UI event from GifContent directly to a view model method. Favorite clicks
        // and load-more both call loadContent.
        GifContent(
            state = state,
            listState = listState,
            onFavoriteClick = viewModel::loadContent,
            onPlusClick = viewModel::onPlusClick,
            onSearch = viewModel::onSearch,
            onGifClick = viewModel::onGifClick,
            onGifLongClick = viewModel::onGifLongClick
        )
    }
}
