/*
 * Loads one user's blog statistics once, when the view model is created, and exposes the result
 * through three state flows: toolbar, screen content and one-shot actions. Success sets the
 * toolbar subtitle to the reporting period, then shows either an empty message or the content
 * built by stateProvider. Failure turns the exception into an error dialog action and an empty
 * screen. Navigation to a post goes through the shared event bus, while going back is emitted as
 * an action.
 */
package ru.galnelio.feature_statistics.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_model.statistics.StatisticsModel
import ru.galnelio.core_utils.datetime.ktx.toDateString
import ru.galnelio.core_utils.navigation.NavigationProvider
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.createTextFromResource
import ru.galnelio.core_utils.text.createTextFromString
import ru.galnelio.domain_statistics.exceptions.StatisticsNoAccessException
import ru.galnelio.domain_statistics.exceptions.StatisticsUserNotFoundException
import ru.galnelio.domain_statistics.usecase.GetBlogStatisticsUseCase
import ru.galnelio.feature_statistics.R
import ru.galnelio.feature_statistics.mvvm.components.StatisticsToolbarState
import ru.galnelio.feature_statistics.mvvm.model.StatisticsParam
import ru.galnelio.feature_statistics.mvvm.model.StatisticsState
import ru.galnelio.feature_statistics.provider.StatisticsStateProvider
import ru.galnelio.osnova.exception.ServiceException

@HiltViewModel(assistedFactory = StatisticsViewModel.Factory::class)
class StatisticsViewModel @AssistedInject constructor(
    @Assisted private val param: StatisticsParam,
    private val blogStatisticsUseCase: GetBlogStatisticsUseCase,
    private val stateProvider: StatisticsStateProvider,
    private val navigationProvider: NavigationProvider,
    private val navigationEventBus: NavigationEventBus,
) : ViewModel() {
    /**
     * Holds the pending one-shot event. The observer must call clearAction after handling it,
     * because a StateFlow does not emit again when it is set to an equal value, so a second
     * NavigateBack would be missed.
     */
    private val mutableActions = MutableStateFlow<Action?>(null)
    val actions = mutableActions.asStateFlow()

    /**
     * The subtitle stays null until statistics load; on failure it is never set.
     */
    private val mutableToolbarState = MutableStateFlow(
        StatisticsToolbarState(
            title = R.string.title_blog_statistics.createTextFromResource(),
            subtitle = null
        )
    )
    val toolbarState = mutableToolbarState.asStateFlow()

    /**
     * Stays Loading until the init coroutine reaches onSuccess or onFailure; both branches replace
     * it.
     */
    private val mutableState = MutableStateFlow<StatisticsState>(StatisticsState.Loading)
    val state = mutableState.asStateFlow()

    init {
        // Runs in viewModelScope, so the request is cancelled if the view model is cleared before
        // it completes.
        viewModelScope.launch {
            blogStatisticsUseCase.execute(
                GetBlogStatisticsUseCase.Param(param.userId)
            ).map { StatisticsModel(it.startDate, it.endDate, it.metrics) }.onSuccess { model ->
                mutableToolbarState.update {
                    it.copy(subtitle = periodText(model).createTextFromString())
                }

                // Empty metrics get a message here, so stateProvider only ever receives a model
                // with at least one metric.
                if (model.metrics.isEmpty()) {
                    mutableState.value = StatisticsState.Empty(
                        text = R.string.message_no_statistics.createTextFromResource()
                    )
                } else {
                    mutableState.value = stateProvider.provide(model)
                }
            }.onFailure {
                // Known domain errors get their own strings. Any other exception falls back to the
                // generic error.
                val text = when (it) {
                    is StatisticsNoAccessException -> R.string.error_statistics_no_access.createTextFromResource()
                    is StatisticsUserNotFoundException -> R.string.error_statistics_user_not_found.createTextFromResource()
                    is ServiceException -> {
                        // Shows the service's own message when it has one.
                        it.message?.createTextFromString() ?: R.string.error_generic.createTextFromResource()
                    }
                    else -> R.string.error_generic.createTextFromResource()
                }

                // Setting the state as well keeps the screen from staying on Loading behind the
                // dialog.
                mutableActions.value = Action.ShowErrorDialog(message = text)
                mutableState.value = StatisticsState.Empty(
                    text = R.string.error_topic_loading_failed.createTextFromResource()
                )
            }
        }
    }

    private fun periodText(
        statisticsModel: StatisticsModel
    ): String {
        val start = statisticsModel.startDate.toDateString()
        val end = statisticsModel.endDate.toDateString()
        return "$start \u2013 $end"
    }

    fun navigateBack() {
        mutableActions.value = Action.NavigateBack
    }

    /**
     * Unlike navigateBack, this does not use actions. The destination built by navigationProvider
     * is sent straight to the event bus.
     */
    fun onPostClicked(postId: Long) {
        viewModelScope.launch {
            val fragmentData = navigationProvider.postData(postId)
            navigationEventBus.navigate(fragmentData)
        }
    }

    fun clearAction() {
        mutableActions.value = null
    }

    /**
     * Hilt uses this to pass the StatisticsParam into the constructor when it creates the view
     * model.
     */
    @AssistedFactory
    interface Factory {

        fun create(params: StatisticsParam): StatisticsViewModel
    }

    sealed interface Action {

        data object NavigateBack : Action

        data class ShowErrorDialog(val message: Text) : Action
    }
}
