/*
 * Loads blog statistics for one source as soon as the view model is created and publishes the
 * result through three state flows: the toolbar, the screen state and a pending action. The screen
 * state starts as Loading. It then becomes either content built by the state provider or an Empty
 * message. A failure also posts an error dialog action. Actions stay in their StateFlow until
 * clearAction resets it to null, so a collector that starts later still receives the last one.
 */
package ru.galnelio.feature_statistics.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.galnelio.core_model.statistics.StatisticsModel
import ru.galnelio.core_utils.datetime.ktx.toDateString
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.toResourceText
import ru.galnelio.core_utils.text.toText
import ru.galnelio.domain_statistics.exceptions.StatisticsNoAccessException
import ru.galnelio.domain_statistics.exceptions.StatisticsUserNotFoundException
import ru.galnelio.domain_statistics.usecase.GetBlogStatisticsUseCase
import ru.galnelio.feature_statistics.R
import ru.galnelio.feature_statistics.mvvm.components.StatisticsToolbarState
import ru.galnelio.feature_statistics.mvvm.model.StatisticsParam
import ru.galnelio.feature_statistics.mvvm.model.StatisticsState
import ru.galnelio.feature_statistics.provider.StatisticsStateProvider
import ru.galnelio.osnova.exception.ServiceException

class StatisticsEditorViewModel(
    private val param: StatisticsParam,
    private val blogStatisticsUseCase: GetBlogStatisticsUseCase,
    private val stateProvider: StatisticsStateProvider
) : ViewModel() {
    fun interface Factory {
        fun create(param: StatisticsParam): StatisticsEditorViewModel
    }

    sealed interface Action {
        data class ShowErrorDialog(
            val message: Text
        ) : Action
        data object NavigateBack : Action
    }

    /**
     * Holds at most one pending action. A new action overwrites one that has not been handled yet.
     * Because StateFlow skips a value equal to the current one, setting NavigateBack twice emits
     * only once.
     */
    private val mutableAction = MutableStateFlow<Action?>(null)
    val action = mutableAction.asStateFlow()

    private val mutableToolbarState = MutableStateFlow(
        StatisticsToolbarState(
            title = R.string.statistics_title.toResourceText(),
            subtitle = null
        )
    )
    val toolbarState = mutableToolbarState.asStateFlow()

    private val mutableState = MutableStateFlow<StatisticsState>(
        StatisticsState.Loading
    )
    val state: StateFlow<StatisticsState> = mutableState.asStateFlow()

    init {
        with(viewModelScope) {
            // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
            // It runs once per instance, and nothing here retries it.
            launch {
                val result = blogStatisticsUseCase(
                    param = GetBlogStatisticsUseCase.Param(
                        sourceId = param.sourceId
                    )
                )

                result.onSuccess { statistics ->
                    mutableToolbarState.update {
                        it.copy(
                            subtitle = statistics.formatDateRange().toText()
                        )
                    }

                    // An empty items list gets the empty-state text instead of going to the state
                    // provider.
                    if (statistics.items.isEmpty()) {
                        mutableState.value = StatisticsState.Empty(
                            text = R.string.statistics_empty.toResourceText()
                        )
                    } else {
                        mutableState.value = stateProvider.createState(statistics)
                    }
                }

                // On failure the toolbar subtitle stays null, and the dialog message is chosen by
                // exception type.
                result.onFailure { throwable ->
                    val message = when (throwable) {
                        is StatisticsNoAccessException -> {
                            R.string.statistics_no_access.toResourceText()
                        }
                        is StatisticsUserNotFoundException -> {
                            R.string.statistics_user_not_found.toResourceText()
                        }
                        is ServiceException -> {
                            // A ServiceException with a null message falls back to the same
                            // generic error text as any other throwable.
                            throwable
                                .message
                                ?.toText()
                                ?: R.string.statistics_error.toResourceText()
                        }
                        else -> {
                            R.string.statistics_error.toResourceText()
                        }
                    }

                    mutableAction.value = Action.ShowErrorDialog(
                        message = message
                    )
                    mutableState.value = StatisticsState.Empty(
                        text = R.string.statistics_loading_error.toResourceText()
                    )
                }
            }
        }
    }

    /**
     * Formats the start and end dates with toDateString and joins them with a spaced en dash.
     */
    private fun StatisticsModel.formatDateRange(): String {
        return startDate.toDateString() +
            " – " +
            endDate.toDateString()
    }

    fun navigateBack() {
        // Overwrites any error dialog that is still pending.
        mutableAction.value = Action.NavigateBack
    }

    fun clearAction() {
        mutableAction.value = null
    }
}
