/*
 * Renders the discovery search filter screen and routes its events. DiscoveryFilterScreen reads
 * the current sort, date and three flags from the view model. It passes them to the stateless
 * FilterContent, together with action objects bound to that view model. Clicks write to the view
 * model, and one-off actions collected from it either open the sort or date dialog or hand the
 * filter to the caller and go back. Dialog visibility lives in local remembered state: a non-null
 * value means that dialog is open with that selection.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ru.galnelio.core_common.compose.entities.TextCaptionEntity
import ru.galnelio.core_common.compose.entities.TextSwitchEntity
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_utils.text.Text
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.components.DiscoveryFilterDateDialog
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.components.DiscoveryFilterSortDialog
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.components.DiscoveryFilterToolbar
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoveryFilter
import unnamed.current

/**
 * Draws the form only from its parameters and keeps no state, so each row shows what the caller
 * passed and each click only calls the matching callback.
 */
@Composable
fun FilterContent(
    sort: DiscoveryFilter.Sort,
    date: DiscoveryFilter.Date,
    isExactMatch: Boolean,
    isSearchInTitles: Boolean,
    isEditorialPosts: Boolean,
    onSortClick: () -> Unit,
    onDateClick: () -> Unit,
    onExactMatchClick: () -> Unit,
    onSearchInTitlesClick: () -> Unit,
    onEditorialPostsClick: () -> Unit,
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize(1f)
            .background(AppTheme.current, RectangleShape)
    ) {
        DiscoveryFilterToolbar(onBackClicked = onBackClick, onSaveClicked = onSaveClick)

        Spacer(modifier = Modifier.height(8.dp))

        // The sort and date rows show the chosen option's own title resource as their caption, and
        // a click opens a picker instead of editing in place.
        TextCaptionEntity(
            title = Text.Resource(R.string.Sort),
            text = Text.Resource(sort.titleRes),
            onClick = onSortClick,
        )

        TextCaptionEntity(
            title = Text.Resource(R.string.Date),
            text = Text.Resource(date.titleRes),
            onClick = onDateClick,
        )

        // Each switch reports taps through a no-argument callback, so the caller decides the new
        // value; the screen passes toggle actions that flip the flag.
        TextSwitchEntity(
            resource = Text.Resource(R.string.discovery_filter_exact_match),
            checked = isExactMatch,
            onCheckedChange = onExactMatchClick,
        )

        TextSwitchEntity(
            resource = Text.Resource(R.string.discovery_filter_search_in_titles),
            checked = isSearchInTitles,
            onCheckedChange = onSearchInTitlesClick,
        )

        TextSwitchEntity(
            resource = Text.Resource(R.string.discovery_filter_editorial_posts),
            checked = isEditorialPosts,
            onCheckedChange = onEditorialPostsClick,
        )
    }
}

@Composable
fun DiscoveryFilterScreen(
    viewModel: DiscoveryFilterViewModel,
    onSetFragmentResult: (DiscoveryFilter) -> Unit,
    onBackClicked: () -> Unit,
) {
    // Holds the selection to open the sort dialog with; null keeps the dialog hidden, and setting
    // a value shows it seeded with that value.
    val showSortDialogState = remember { mutableStateOf<DiscoveryFilter.Sort?>(null) }
    val showDateDialogState = remember { mutableStateOf<DiscoveryFilter.Date?>(null) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Starts once for this composition; repeatOnLifecycle collects only while the lifecycle is at
    // least STARTED, cancels on stop and restarts on the next start, so actions are not handled in
    // the background.
    LaunchedEffect(Unit) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.actions.collect { action ->
                // Consume the one-time event before handling it
                viewModel.action.value = null
                when (action) {
                    is DiscoveryFilterViewModel.Action.NavigateBackWithResult -> {
                        // The filter goes out through the result callback before the back callback
                        // runs, so the result is set before the screen is left.
                        onSetFragmentResult(action.filter)
                        onBackClicked()
                    }
                    is DiscoveryFilterViewModel.Action.ShowSortSelectorDialog -> {
                        showSortDialogState.value = action.sort
                    }
                    is DiscoveryFilterViewModel.Action.ShowDataSelectorDialog -> {
                        showDateDialogState.value = action.date
                    }
                    // A null item means nothing is pending and is ignored.
                    null -> {}
                }
            }
        }
    }

    Surface {
        // The action objects read the view model only when invoked, so a sort click opens the
        // dialog with the sort current at that moment.
        FilterContent(
            sort = viewModel.sortState.value,
            date = viewModel.dateState.value,
            isExactMatch = viewModel.exactMatchState.value,
            isSearchInTitles = viewModel.searchInTitlesState.value,
            isEditorialPosts = viewModel.editorialPostsState.value,
            onSortClick = ShowSortSelectorDialogAction(viewModel),
            onDateClick = ShowDateSelectorDialogAction(viewModel),
            onExactMatchClick = ToggleExactMatchAction(viewModel),
            onSearchInTitlesClick = ToggleSearchInTitlesAction(viewModel),
            onEditorialPostsClick = ToggleEditorialPostsAction(viewModel),
            onBackClick = NavigateBackWithResultAction(viewModel),
            onSaveClick = SaveClickedAction(viewModel),
        )
    }

    // Choosing a sort hands it to the view model and then hides the dialog; dismissing hides it
    // with no change. The date dialog below follows the same rule.
    showSortDialogState.value?.let { sortFilterValue ->
        DiscoveryFilterSortDialog(
            sort = sortFilterValue,
            onSortSelected = { sort ->
                viewModel.onDiscoveryFilterSortSelected(sort)
                showSortDialogState.value = null
            },
            onDismissRequest = { showSortDialogState.value = null },
        )
    }

    showDateDialogState.value?.let { dateFilterValue ->
        DiscoveryFilterDateDialog(
            date = dateFilterValue,
            onSortSelected = { date ->
                viewModel.onDiscoveryFilterDateSelected(date)
                showDateDialogState.value = null
            },
            onDismissRequest = { showDateDialogState.value = null },
        )
    }
}
