/*
 * Renders the achievement list screen and routes its user events through the view model.
 * AchievementListScreen collects viewModel.actions while the lifecycle is at least STARTED and
 * turns each action into a navigation callback or the error dialog. AchievementListContent draws
 * the toolbar and a two-column grid from the screen state. Clicks never call the navigation
 * callbacks directly: the private handlers at the end write an Action into viewModel.actionEvents,
 * and navigation runs only when an action arrives on viewModel.actions.
 */
package ru.galnelio.feature_achievements.mvvm.achievementList

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import ru.galnelio.core_common.compose.insets.applyInsets
import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.domain_achievements.model.AchievementType
import ru.galnelio.feature_achievements.component.AchievementErrorDialog
import ru.galnelio.feature_achievements.component.AchievementPreview
import ru.galnelio.feature_achievements.model.AchievementListEndButtonType
import ru.galnelio.feature_achievements.model.AchievementListScreenState
import ru.galnelio.feature_achievements.model.AchievementListToolbarState
import ru.galnelio.feature_achievements.mvvm.achievementList.AchievementListViewModel.Action

/**
 * Stateless layout: all data comes in through toolbarState and screenState, and every interaction
 * is reported through the three lambdas, so it can be driven without a view model.
 */
@Composable
fun AchievementListContent(
    toolbarState: AchievementListToolbarState,
    screenState: AchievementListScreenState,
    onAllAchievementsClicked: () -> Unit,
    onAchievementClicked: (Long) -> Unit,
    onBackClicked: () -> Unit
) = Column(
    modifier = Modifier
        .fillMaxSize()
        .background(AppTheme.colors.background)
        .applyInsets()
) {
    AchievementListToolbar(
        modifier = Modifier,
        toolbarState = toolbarState,
        onBackClicked = onBackClicked,
        onAllAchievementsClicked = onAllAchievementsClicked
    )

    // Crossfade hands each child its own state, so the grid reads items from screen rather than
    // screenState and the outgoing grid keeps its old items while fading out.
    Crossfade(screenState) { screen ->
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(60.dp),
            horizontalArrangement = Arrangement.spacedBy(60.dp)
        ) {
            // Keying by stableId keeps each cell tied to its achievement when the list changes;
            // the lazy grid requires these keys to be unique and throws on duplicates.
            items(
                items = screen.items,
                key = { it.stableId }
            ) { item ->
                AchievementPreview(
                    modifier = Modifier.noRippleClickable {
                        // Only the id is passed up; the achievement type needed for navigation is
                        // looked up later in onAchievementSelected.
                        onAchievementClicked(item.id)
                    },
                    url = item.url,
                    number = item.count,
                    title = item.description
                )
            }
        }
    }
}

@Composable
fun AchievementListScreen(
    viewModel: AchievementListViewModel,
    onAchievementClicked: (Long, AchievementType) -> Unit,
    onAllAchievementsClicked: (userId: Long?) -> Unit,
    onBackClicked: () -> Unit
) {
    // Unit? serves as a show flag: null hides the dialog, Unit shows it, and dismissing resets it
    // to null.
    var showErrorDialog by remember { mutableStateOf<Unit?>(null) }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on Unit, so the collector starts once when the screen enters composition;
    // repeatOnLifecycle cancels collection below STARTED and restarts it on return, so no
    // navigation runs while the screen is stopped.
    LaunchedEffect(Unit) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // actionEvents is reset to null before the action is acted on, so the event just
            // written does not stay pending after it is handled.
            viewModel.actions.collect { action ->
                viewModel.actionEvents.value = null
                when (action) {
                    is Action.NavigateToAchievement -> onAchievementClicked(action.id, action.type)
                    is Action.NavigateToAllAchievement -> onAllAchievementsClicked(action.userId)
                    is Action.NavigateBack -> onBackClicked()
                    is Action.ShowErrorDialog -> showErrorDialog = Unit
                    // A null action is ignored; this is also what the NONE end button writes.
                    null -> Unit
                }
            }
        }
    }

    // Collected lifecycle-aware, so the grid recomposes on each new state only while the screen is
    // started.
    val screenState by viewModel.screenState.collectAsStateWithLifecycle()
    Surface {
        AchievementListContent(
            toolbarState = viewModel.toolbarState.value,
            screenState = screenState,
            onAllAchievementsClicked = {
                onAllAchievementClick(viewModel)
            },
            onAchievementClicked = { id ->
                onAchievementSelected(viewModel, id)
            },
            onBackClicked = {
                onBackClick(viewModel)
            }
        )
    }

    showErrorDialog?.let {
        AchievementErrorDialog(
            onDismissRequest = { showErrorDialog = null }
        )
    }
}

private fun onAllAchievementClick(viewModel: AchievementListViewModel) {
    // The end button type picks the target: ALL_ACHIEVEMENTS passes a null userId, MY_ACHIEVEMENTS
    // passes the id from myAccount, and NONE writes null, which the collector ignores.
    viewModel.actionEvents.value = when (viewModel.endButtonType) {
        AchievementListEndButtonType.ALL_ACHIEVEMENTS -> {
            Action.NavigateToAllAchievement(null)
        }
        AchievementListEndButtonType.MY_ACHIEVEMENTS -> {
            Action.NavigateToAllAchievement(viewModel.myAccount.getUserId())
        }
        AchievementListEndButtonType.NONE -> null
    }
}

private fun onAchievementSelected(viewModel: AchievementListViewModel, id: Long) {
    // If achievementItems is null or holds no item with this id, the click is dropped; for
    // example, id 7 missing from the list leaves actionEvents unchanged.
    val achievement = viewModel.achievementItems.value
        ?.firstOrNull { it.id == id } ?: return
    viewModel.actionEvents.value = Action.NavigateToAchievement(id, achievement.type)
}

private fun onBackClick(viewModel: AchievementListViewModel) {
    // Back is routed through actionEvents like the other clicks, so onBackClicked runs only from
    // the collector above.
    viewModel.actionEvents.value = Action.NavigateBack
}
