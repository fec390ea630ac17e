/*
 * Drives the screen that shows one achievement. Hilt builds it through the assisted Factory, which
 * passes in the achievement parameter, and init at once asks the delegated loadAchievement to
 * fetch it on viewModelScope. Results come back through a callback that fills the Compose state
 * fields. Navigation, sharing and errors are posted to the actions StateFlow, which keeps only the
 * latest Action for the UI to observe. Calls belonging to AchievementModelDelegate go to
 * modelDelegate through interface delegation.
 */
package ru.galnelio.feature_achievements.mvvm.achievementViewer

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coil3.network.NetworkHeaders
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.domain_achievements.usecase.GetUserAchievementByIdsUseCase
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.feature_achievements.delegates.AchievementModelDelegate
import ru.galnelio.feature_achievements.delegates.AchievementModelDelegateImpl
import ru.galnelio.feature_achievements.model.AchievementsFragmentParam
import ru.galnelio.osnova.di.impl.myAccount.MyAccountImpl

/**
 * Hilt creates this through Factory, so the achievement argument is given at creation time instead
 * of being taken from the dependency graph.
 */
@HiltViewModel(assistedFactory = AchievementViewerViewModel.Factory::class)
class AchievementViewerViewModel @AssistedInject constructor(
    @Assisted achievement: AchievementsFragmentParam.Achievement,
    private val flavorConfiguration: FlavorConfiguration,
    val modelDelegate: AchievementModelDelegateImpl,
    private val myAccount: MyAccountImpl,
    private val getUserAchievementByIdsUseCase: GetUserAchievementByIdsUseCase,
) : ViewModel(), AchievementModelDelegate by modelDelegate {

    /**
     * Holds the most recent action and is null until the first one. StateFlow skips equal values,
     * so posting NavigateBack while it is already the current value emits nothing new.
     */
    val mutableActions = MutableStateFlow<Action?>(null)
    val actions: StateFlow<Action?> = mutableActions.asStateFlow()

    @AssistedFactory
    interface Factory {
        fun create(achievement: AchievementsFragmentParam.Achievement): AchievementViewerViewModel
    }

    sealed interface Action {
        data object NavigateBack : Action
        data class ShowErrorDialog(val message: Unit) : Action
        data class ShareImage(val url: String, val text: String) : Action
    }

    /**
     * Set only by the load callback and null until then, so onShareClicked returns early before
     * the achievement has loaded.
     */
    var achievementId: Long? = null

    val isLoading = mutableStateOf(false)
    val isOwnAchievement = mutableStateOf(false)
    /**
     * Builds Coil network headers once, at construction, from the single name and value pair in
     * modelDelegate.headers.
     */
    val headerState = mutableStateOf(modelDelegate.headers.let {
        NetworkHeaders.Builder().also { headerBuilder -> headerBuilder[it.first] = it.second }.build()
    })
    val title = mutableStateOf("")
    val description = mutableStateOf(AnnotatedString(""))

    init {
        loadAchievement(
            id = achievement.id,
            type = achievement.type, scope = viewModelScope,
            callback = object : AchievementModelDelegate.Callback {
                override fun onAchievementUpdated(
                    achievementId: Long?,
                    userId: Long?,
                    newTitle: String,
                    newDescription: AnnotatedString,
                ) {
                    this@AchievementViewerViewModel.achievementId = achievementId
                    title.value = newTitle
                    description.value = newDescription
                    // True only when the callback reports a non-null userId equal to the signed-in
                    // account's id. A null userId always gives false.
                    isOwnAchievement.value = userId != null && userId == myAccount.getUserId()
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

    /**
     * Shares the picture of the user's achievement with its title; nothing happens before the
     * achievement has loaded.
     */
    fun onShareClicked() {
        val id = achievementId ?: return
        isLoading.value = true
        viewModelScope.launch {
            // Requests just this one id and takes the first result. An empty list makes first()
            // throw, which mapCatching turns into a failure, so the error dialog is shown.
            getUserAchievementByIdsUseCase(GetUserAchievementByIdsUseCase.Param(listOf(id)))
                .mapCatching { it.first() }
                .onSuccess { achievement ->
                    mutableActions.value = Action.ShareImage(Leonardo.rawUrl(achievement.shareImage), title.value)
                }
                .onFailure {
                    // On any failure the loading flag is cleared and the error dialog is
                    // requested.
                    isLoading.value = false
                    mutableActions.value = Action.ShowErrorDialog(Unit)
                }
        }
    }

    fun onBackClicked() {
        mutableActions.value = Action.NavigateBack
    }
}
