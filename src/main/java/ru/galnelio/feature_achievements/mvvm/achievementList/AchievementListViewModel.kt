/*
 * Backs an achievement list screen that shows all achievements, the signed-in user's own, or
 * another user's, chosen by comparing param.userId with the account's id. The init block fixes the
 * screen type, end button and toolbar state once. It then builds screenState by combining a
 * one-shot count flow with achievementItems. Two coroutines run alongside: one asks for
 * invalidation, the other collects observed items into achievementItems. Errors surface through
 * actionEvents as an error dialog.
 */
package ru.galnelio.feature_achievements.mvvm.achievementList

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.domain_achievements.model.AchievementItem
import ru.galnelio.domain_achievements.model.AchievementType
import ru.galnelio.domain_achievements.usecase.GetAchievementsCountUseCase
import ru.galnelio.domain_achievements.usecase.InvalidateAchievementUseCase
import ru.galnelio.domain_achievements.usecase.ObserveAchievementItemsUseCase
import ru.galnelio.feature_achievements.model.AchievementListEndButtonType
import ru.galnelio.feature_achievements.model.AchievementListScreenState
import ru.galnelio.feature_achievements.model.AchievementListScreenType
import ru.galnelio.feature_achievements.model.AchievementListToolbarState
import ru.galnelio.feature_achievements.model.AchievementUi
import ru.galnelio.feature_achievements.model.AchievementsFragmentParam
import ru.galnelio.osnova.di.impl.myAccount.MyAccountImpl
import timber.log.Timber

@HiltViewModel(assistedFactory = AchievementListViewModel.Factory::class)
class AchievementListViewModel @AssistedInject constructor(
    @Assisted private val param: AchievementsFragmentParam.List,
    private val invalidateAchievementUseCase: InvalidateAchievementUseCase,
    private val observeAchievementItemsUseCase: ObserveAchievementItemsUseCase,
    val myAccount: MyAccountImpl,
    private val getAchievementsCountUseCase: GetAchievementsCountUseCase,
) : ViewModel() {

    /**
     * Holds at most one pending action. StateFlow skips values equal to the current one, so
     * setting an equal ShowErrorDialog again emits nothing.
     */
    val actionEvents = MutableStateFlow<Action?>(null)

    /**
     * Null means items have not arrived yet and maps to Loading. An empty list maps to Empty.
     */
    val achievementItems = MutableStateFlow<List<AchievementItem>?>(null)

    val actions = actionEvents.asStateFlow()

    val screenState: StateFlow<AchievementListScreenState>

    val toolbarState: MutableState<AchievementListToolbarState>

    val endButtonType: AchievementListEndButtonType

    init {
        // Example: userId 5 with account id 7 gives OTHER_USER_ACHIEVEMENTS. If the account id is
        // null, any non-null userId also lands there.
        val screenType = when {
            param.userId == null -> AchievementListScreenType.ALL_ACHIEVEMENTS
            param.userId != myAccount.getUserId() -> AchievementListScreenType.OTHER_USER_ACHIEVEMENTS
            else -> AchievementListScreenType.MY_ACHIEVEMENTS
        }

        endButtonType = when (screenType) {
            AchievementListScreenType.ALL_ACHIEVEMENTS -> AchievementListEndButtonType.ALL_ACHIEVEMENTS
            AchievementListScreenType.MY_ACHIEVEMENTS -> AchievementListEndButtonType.NONE
            // Viewing another user offers a jump to the viewer's own list only when an account id
            // exists. Otherwise it falls back to the all-achievements button.
            AchievementListScreenType.OTHER_USER_ACHIEVEMENTS -> myAccount.getUserId()?.let {
                AchievementListEndButtonType.MY_ACHIEVEMENTS
            } ?: AchievementListEndButtonType.ALL_ACHIEVEMENTS
        }

        toolbarState = mutableStateOf(AchievementListToolbarState(screenType, endButtonType))

        // Cold flow that calls the count use case on each collection. A failed or null result
        // becomes ACHIEVEMENTS_COUNT_DEFAULT.
        val achievementCount = flow {
            val result = getAchievementsCountUseCase(GetAchievementsCountUseCase.Param(param.userId)).getOrNull()
            emit(result ?: ACHIEVEMENTS_COUNT_DEFAULT)
        }

        // combine emits only after both sources have a value, so the screen stays Idle until the
        // count resolves, then shows Loading(count) until items come. WhileSubscribed(5_000) stops
        // upstream five seconds after the last subscriber leaves, and a later subscriber reruns
        // the count call.
        screenState = combine(achievementCount, achievementItems) { count, list ->
            when {
                list == null -> AchievementListScreenState.Loading(count)
                list.isEmpty() -> AchievementListScreenState.Empty
                else -> AchievementListScreenState.Data(
                    list.map { item ->
                        AchievementUi(
                            id = item.id,
                            stableId = when (item.type) {
                                // User items use their id as the stable key, unlike General items
                                // below.
                                AchievementType.User -> item.id.toString()
                                // General items prefer their code as the stable key and fall back to
                                // the id when the code is null.
                                AchievementType.General -> item.code ?: item.id.toString()
                            },
                            url = Leonardo.rawUrl(item.previewUuid),
                            count = item.count,
                            description = item.title,
                        )
                    }
                )
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), AchievementListScreenState.Idle)

        // The two child coroutines run concurrently, so observing items does not wait for
        // invalidation to finish.
        viewModelScope.launch {
            launch {
                invalidateAchievementUseCase(InvalidateAchievementUseCase.Param(
                    param.userId
                ))
            }

            launch {
                observeAchievementItemsUseCase.executeFlow(ObserveAchievementItemsUseCase.Param(
                    param.userId
                )).collect {
                    // Each successful emission replaces the whole list.
                    it.onSuccess { result -> achievementItems.value = result }
                    // On failure the empty list moves the screen to Empty, and the error dialog is
                    // raised through actionEvents.
                    it.onFailure { e ->
                        actionEvents.value = Action.ShowErrorDialog(Unit)
                        achievementItems.value = emptyList()

                        Timber.d(e)
                    }
                }
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(param: AchievementsFragmentParam.List): AchievementListViewModel
    }

    sealed interface Action {
        data class NavigateToAchievement(val id: Long, val type: AchievementType) : Action
        data class NavigateToAllAchievement(val userId: Long?) : Action
        data object NavigateBack : Action
        /**
         * The payload is Unit, so the dialog carries no message text.
         */
        data class ShowErrorDialog(val message: Unit) : Action
    }

    companion object {
        /**
         * Number of placeholder slots passed to Loading when no count is available.
         */
        private const val ACHIEVEMENTS_COUNT_DEFAULT = 8
    }
}
