/*
 * Renders the blog statistics screen from the view model's toolbar and statistics state flows, and
 * turns its one-off actions into navigation or an error dialog. Actions are collected only while
 * the lifecycle is STARTED, and the state flows likewise through collectAsStateWithLifecycle.
 * BlogStatisticsScreenContent is the stateless layout that receives the state and the view-model
 * callbacks.
 */
package ru.galnelio.feature_statistics.mvvm

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_statistics.mvvm.BlogStatisticsViewModel.Action
import ru.galnelio.feature_statistics.mvvm.components.StatisticsContent
import ru.galnelio.feature_statistics.mvvm.components.StatisticsErrorDialog
import ru.galnelio.feature_statistics.mvvm.components.StatisticsToolbar
import ru.galnelio.feature_statistics.mvvm.components.StatisticsToolbarState
import ru.galnelio.feature_statistics.mvvm.model.StatisticsState

@Composable
fun BlogStatisticsScreen(viewModel: BlogStatisticsViewModel, onBackClicked: () -> Unit) {
    // Held with remember only, so the text of an open dialog is lost when this composition leaves;
    // null means no dialog is shown.
    var errorDialogText by remember { mutableStateOf<Text?>(null) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The Unit key starts the effect once; repeatOnLifecycle cancels collection on STOP and
    // restarts it on each START.
    LaunchedEffect(Unit) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.actions.collect { action ->
                // The action is consumed before it is handled so it fires only once
                viewModel.mutableActions.value = null
                when (action) {
                    is Action.NavigateBack -> onBackClicked()
                    is Action.ShowErrorDialog -> errorDialogText = action.message
                    // Null means no pending action and is ignored.
                    null -> { }
                }
            }
        }
    }

    val toolbarState by viewModel.toolbarState.collectAsStateWithLifecycle()
    val statisticsState by viewModel.statisticsState.collectAsStateWithLifecycle()
    Surface {
        // Toolbar back goes to the view model; the fragment's onBackClicked runs only when a
        // NavigateBack action arrives.
        BlogStatisticsScreenContent(toolbarState, statisticsState, viewModel::onPostClicked, viewModel::onBackClicked)
    }

    // Copying the delegated state into a local value lets it be smart-cast to non-null Text.
    when (val text = errorDialogText) {
        null -> { }
        else -> StatisticsErrorDialog(text) { errorDialogText = null }
    }
}

@Composable
fun BlogStatisticsScreenContent(
    toolbarState: StatisticsToolbarState,
    statisticsState: StatisticsState,
    onPostClicked: (Long) -> Unit,
    onBackClicked: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize().background(Color.Transparent)) {
        StatisticsToolbar(
            state = toolbarState,
            onBackClicked = onBackClicked
        )
        // The lambda uses its own state argument, so outgoing content keeps showing the old state
        // during the transition.
        AnimatedContent(statisticsState) { state ->
            StatisticsContent(
                state = state,
                onPostClicked = onPostClicked
            )
        }
    }
}
