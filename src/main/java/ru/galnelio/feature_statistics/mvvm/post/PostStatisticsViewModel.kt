/*
 * Loads one post's statistics when the view model is created, and exposes the result to the screen
 * as three state flows: toolbar, content and actions. A successful load puts the shortened total
 * view count into the toolbar title and lets the state provider build the list content. A failed
 * load sets an error-dialog action and replaces the content with an empty state. navigateBack only
 * sets an action, leaving loading untouched.
 */
package ru.galnelio.feature_statistics.mvvm.post

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.galnelio.core_common.extentions.toShortString
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.createPlain
import ru.galnelio.domain_statistics.usecase.GetPostStatisticsUseCase
import ru.galnelio.feature_statistics.R
import ru.galnelio.feature_statistics.mvvm.components.StatisticsToolbarState
import ru.galnelio.feature_statistics.mvvm.model.PostStatisticsParam
import ru.galnelio.feature_statistics.mvvm.model.StatisticsState
import ru.galnelio.feature_statistics.provider.PostStatisticsStateProvider
import ru.galnelio.osnova.exception.ServiceException

/**
 * Hilt builds it through Factory, so the post parameter is supplied at creation while the context,
 * use case and provider are injected.
 */
@HiltViewModel(assistedFactory = PostStatisticsViewModel.Factory::class)
class PostStatisticsViewModel @AssistedInject constructor(
    @Assisted private val param: PostStatisticsParam,
    @ApplicationContext private val context: Context,
    private val useCase: GetPostStatisticsUseCase,
    private val stateProvider: PostStatisticsStateProvider
) : ViewModel() {
    /**
     * Commands for the screen to act on; ShowErrorDialog carries the text to display.
     */
    sealed interface Action {
        data object NavigateBack : Action
        data class ShowErrorDialog(val message: Text) : Action
    }

    @AssistedFactory
    interface Factory {
        fun create(statisticsParam: PostStatisticsParam): PostStatisticsViewModel
    }

    /**
     * Holds the latest action, null until navigateBack or a failed load sets one, and a StateFlow
     * hands its current value to each new collector.
     */
    val actions = MutableStateFlow<Action?>(null)
    val actionsFlow = actions.asStateFlow()

    /**
     * Begins with the generic statistics title and no subtitle, and is replaced only after a
     * successful load.
     */
    private val toolbarState = MutableStateFlow(
        StatisticsToolbarState(
            title = createPlain(context.getString(R.string.feature_statistics_title)),
            subtitle = null
        )
    )
    val toolbarStateFlow = toolbarState.asStateFlow()

    /**
     * Stays Loading until the request launched in init finishes, then becomes Content or Empty.
     */
    val contentState = MutableStateFlow<StatisticsState>(StatisticsState.Loading)
    val contentStateFlow = contentState.asStateFlow()

    fun navigateBack() {
        actions.value = Action.NavigateBack
    }

    /**
     * Kotlin runs initializers and init blocks in textual order, so this block sits after every
     * property it writes (toolbarState, contentState, actions); moved above them, the coroutine
     * could find them uninitialized.
     */
    init {
        viewModelScope.launch {
            useCase(param.postId)
                .onSuccess { postCounters ->
                    // Уствновка заголовка
                    val viewsString = postCounters.counters.total.toShortString()
                    // The template receives the total view count already shortened by
                    // toShortString.
                    val toolbarTitle = context.getString(
                        R.string.feature_statistics_post_title_template,
                        viewsString
                    )
                    toolbarState.value = StatisticsToolbarState(
                        title = createPlain(toolbarTitle),
                        subtitle = null
                    )

                    // Построение списка
                    val listState = stateProvider.createUiState(postCounters)
                    contentState.value = StatisticsState.Content(listState)
                }.onFailure { error ->
                    // Диалог ошибки, когда статистика не загрузилась
                    val message = when (error) {
                        is ServiceException -> error.message?.let { createPlain(it) }
                            ?: Text.Resource(R.string.feature_statistics_error_unknown)
                        else -> Text.Resource(R.string.feature_statistics_error_unknown)
                    }
                    // A ServiceException with a message shows that message; a null message or any
                    // other throwable shows the unknown-error string.
                    actions.value = Action.ShowErrorDialog(message = message)
                    // Показ ошибки вместо контента
                    contentState.value = StatisticsState.Empty(
                        text = Text.Resource(R.string.feature_statistics_error_no_statistics)
                    )
                }
        }
    }
}
