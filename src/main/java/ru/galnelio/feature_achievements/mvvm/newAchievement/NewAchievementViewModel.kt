/*
 * Drives the screen shown for a newly received achievement. Init loads it as AchievementType.User
 * through the delegated loadAchievement, and the callback fills the title and description state.
 * The userId that the callback reports is kept in savedId, which lets onOpenMyAchievementsClicked
 * post an OpenUserAchievements action later. Other actions cover going back and errors, and the
 * actions StateFlow holds only the latest one.
 */
package ru.galnelio.feature_achievements.mvvm.newAchievement

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.galnelio.domain_achievements.model.AchievementType
import ru.galnelio.feature_achievements.delegates.AchievementModelDelegate
import ru.galnelio.feature_achievements.delegates.AchievementModelDelegateImpl
import ru.galnelio.feature_achievements.model.AchievementsFragmentParam

@HiltViewModel(assistedFactory = NewAchievementViewModel.Factory::class)
class NewAchievementViewModel @AssistedInject constructor(
    @Assisted newParam: AchievementsFragmentParam.New,
    val modelDelegate: AchievementModelDelegateImpl,
) : ViewModel(), AchievementModelDelegate by modelDelegate {

    /**
     * Holds the last action and starts as null. An action equal to the current value is not
     * emitted again.
     */
    val mutableActions = MutableStateFlow<Action?>(null)
    val actions: StateFlow<Action?> = mutableActions.asStateFlow()

    @AssistedFactory
    interface Factory {
        fun create(achievement: AchievementsFragmentParam.New): NewAchievementViewModel
    }

    sealed interface Action {
        data object NavigateBack : Action
        data class ShowErrorDialog(val message: Unit) : Action
        data class OpenUserAchievements(val userId: Long) : Action
    }

    /**
     * Holds the user id reported by the load callback, not an achievement id.
     */
    var savedId: Long? = null

    val title = mutableStateOf("")
    val description = mutableStateOf(AnnotatedString(""))

    init {
        loadAchievement(
            id = newParam.achievementId,
            type = AchievementType.User, scope = viewModelScope,
            callback = object : AchievementModelDelegate.Callback {
                override fun onAchievementUpdated(
                    achievementId: Long?,
                    userId: Long?,
                    newTitle: String,
                    newDescription: AnnotatedString,
                ) {
                    // Stays null until loading finishes, and also stays null when the callback
                    // reports no user.
                    savedId = userId
                    title.value = newTitle
                    description.value = newDescription
                }

                override fun onError() {
                    mutableActions.value = Action.ShowErrorDialog(Unit)
                }
            }
        )
    }

    fun onWebviewError(errorDescription: String) {
        showError(errorDescription)
    }

    fun onSetModelSize(size: Int) {
        setCanvasSize(size)
    }

    fun onOpenMyAchievementsClicked() {
        // Does nothing until savedId is set. For example, once the callback has reported userId
        // 42, a tap posts OpenUserAchievements(42).
        savedId?.let { mutableActions.value = Action.OpenUserAchievements(it) }
    }

    fun onBackClicked() {
        mutableActions.value = Action.NavigateBack
    }
}
