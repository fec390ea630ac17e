/*
 * Builds the post statistics screen from a view model. Toolbar and content states are collected as
 * Compose state and drawn by PostStatisticsContent, while one-shot actions are collected in a
 * lifecycle-bound effect. An error action stores its message in local state, which keeps
 * StatisticsErrorDialog shown until it is dismissed. A navigate-back action calls the caller's
 * onBackClicked.
 */
package ru.galnelio.feature_statistics.mvvm.post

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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_statistics.mvvm.components.StatisticsContent
import ru.galnelio.feature_statistics.mvvm.components.StatisticsErrorDialog
import ru.galnelio.feature_statistics.mvvm.components.StatisticsToolbar
import ru.galnelio.feature_statistics.mvvm.components.StatisticsToolbarState
import ru.galnelio.feature_statistics.mvvm.model.StatisticsState
import unnamed.backgroundColor

@Composable
fun PostStatisticsScreen(
    viewModel: PostStatisticsViewModel,
    onBackClicked: () -> Unit
) {
    // Holds the error text shown in the dialog; null means no dialog.
    var message by remember { mutableStateOf<Text?>(null) }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on Unit, so the effect starts once per entry into composition. repeatOnLifecycle
    // cancels collection below STARTED and starts it again on return.
    LaunchedEffect(Unit) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.actionsFlow.collect {
                // Resets the view model's actions value before reacting, so an action is not
                // handled again; the flow can carry null, which the last branch ignores.
                viewModel.actions.value = null

                when (it) {
                    is PostStatisticsViewModel.Action.ShowErrorDialog -> {
                        message = it.message
                    }
                    PostStatisticsViewModel.Action.NavigateBack -> {
                        onBackClicked()
                    }
                    null -> Unit
                }
            }
        }
    }

    val toolbarState by viewModel.toolbarStateFlow.collectAsStateWithLifecycle()
    val contentState by viewModel.contentStateFlow.collectAsStateWithLifecycle()

    Surface {
        PostStatisticsContent(
            state = toolbarState,
            statisticsState = contentState,
            onBackClicked = viewModel::navigateBack
        )
    }

    message?.let {
        // The dismiss callback clears message, which removes the dialog on the next recomposition.
        StatisticsErrorDialog(text = it) { message = null }
    }
}

/**
 * Stateless layout, so it can be previewed or reused with plain state values.
 */
@Composable
fun PostStatisticsContent(
    state: StatisticsToolbarState,
    statisticsState: StatisticsState,
    onBackClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.backgroundColor, RectangleShape)
    ) {
        StatisticsToolbar(Modifier, state, onBackClicked)
        // Animates the swap whenever statisticsState changes by equality, so an equal new state
        // causes no transition.
        AnimatedContent(targetState = statisticsState) { targetState ->
            StatisticsContent(targetState)
        }
    }
}
