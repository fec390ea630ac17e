/*
 * Shows the statistics screen for a StatisticsViewModel. While the screen is at least STARTED it
 * collects one-off actions: NavigateBack calls the caller's back callback, and ShowErrorDialog
 * opens a dismissible error dialog. It also observes the toolbar and screen state flows and passes
 * them to StatisticsContent. StatisticsContent keeps no state of its own: it places the toolbar
 * above an animated area that shows a loader, an empty message or a scrollable column of sections.
 * Toolbar back presses and post clicks go to the view model, so leaving the screen waits for the
 * view model to emit NavigateBack.
 */
package ru.galnelio.feature_statistics.mvvm

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import ru.galnelio.core_common.compose.FillParentLoader
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.ktx.asString
import ru.galnelio.feature_statistics.mvvm.components.Graph
import ru.galnelio.feature_statistics.mvvm.components.MetricList
import ru.galnelio.feature_statistics.mvvm.components.StatisticsErrorDialog
import ru.galnelio.feature_statistics.mvvm.components.StatisticsToolbar
import ru.galnelio.feature_statistics.mvvm.components.StatisticsToolbarState
import ru.galnelio.feature_statistics.mvvm.components.TopOpensContent
import ru.galnelio.feature_statistics.mvvm.model.StatisticsItem
import ru.galnelio.feature_statistics.mvvm.model.StatisticsState

@Composable
fun StatisticsScreen(
    viewModel: StatisticsViewModel,
    onBackClicked: () -> Unit
) {
    // A non-null value means the error dialog is shown. Dismissing the dialog sets it back to
    // null.
    var errorText: Text? by remember { mutableStateOf(null) }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The Unit key starts this effect once, when the screen enters composition. repeatOnLifecycle
    // cancels collection when the lifecycle drops below STARTED and starts it again when the
    // lifecycle returns, so no action is handled while the screen is stopped.
    LaunchedEffect(Unit) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.actions.collect {
                // clearAction is called for every collected value, null included, before that
                // value is dispatched. The null branch below handles a value that carries no
                // action.
                viewModel.clearAction()
                when (it) {
                    is StatisticsViewModel.Action.NavigateBack -> onBackClicked()
                    is StatisticsViewModel.Action.ShowErrorDialog -> errorText = it.message
                    null -> {}
                }
            }
        }
    }

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new value it receives recomposes the screen.
    val toolbarState by viewModel.toolbarState.collectAsStateWithLifecycle()
    val screenState by viewModel.state.collectAsStateWithLifecycle()

    Surface {
        // The back press goes to viewModel.navigateBack rather than straight to onBackClicked. The
        // screen closes only when the view model answers with a NavigateBack action.
        StatisticsContent(
            toolbarState = toolbarState,
            screenState = screenState,
            onPostClicked = viewModel::onPostClicked,
            onBackClicked = viewModel::navigateBack
        )
    }

    // The dialog is composed after the Surface, so it is drawn over the content. It stays until it
    // is dismissed, whatever the screen state is.
    errorText?.let {
        StatisticsErrorDialog(
            text = it,
            onDismissRequest = { errorText = null }
        )
    }
}

/**
 * Draws the toolbar and the current screen state using only its parameters. It raises events
 * through the two callbacks.
 */
@Composable
private fun StatisticsContent(
    toolbarState: StatisticsToolbarState,
    screenState: StatisticsState,
    onPostClicked: (Long) -> Unit,
    onBackClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Toolbar
        StatisticsToolbar(
            state = toolbarState,
            onBackClicked = onBackClicked
        )
        // Content
        AnimatedContent(
            targetState = screenState
        ) { state ->
            when (state) {
                // Loading state
                is StatisticsState.Loading -> {
                    FillParentLoader()
                }
                // Empty state
                is StatisticsState.Empty -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = state.text.asString()
                        )
                    }
                }
                // Content state
                is StatisticsState.Content -> {
                    // The scroll state is remembered inside the animated content block, so it
                    // belongs to the Content state currently shown.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The sections are drawn in the order of state.items. The column is not
                        // lazy, so every section is composed even when it is scrolled out of view.
                        state.items.forEach { item ->
                            when (item) {
                                is StatisticsItem.Overview -> {
                                    MetricList(
                                        modifier = Modifier
                                            .padding(horizontal = 16.dp, vertical = 8.dp),
                                        state = item.state
                                    )
                                }
                                is StatisticsItem.Graph -> {
                                    Graph(
                                        modifier = Modifier
                                            .padding(horizontal = 16.dp, vertical = 8.dp),
                                        state = item.state
                                    )
                                }
                                is StatisticsItem.TopOpens -> {
                                    // Only the clicked post's id is sent up to onPostClicked.
                                    // Unlike the two sections above, this one has top padding
                                    // only.
                                    TopOpensContent(
                                        modifier = Modifier.padding(top = 16.dp),
                                        state = item.state,
                                        onPostClicked = { onPostClicked(it.id) }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
