/*
 * Loads one user's blog statistics when the ViewModel is created and turns the result into a
 * toolbar subtitle plus an ordered list of screen items. The use-case result first sets the period
 * subtitle, then its metrics are split three ways: overview totals, graphs, and popular-post
 * lists. These are merged into a single content state. A failure instead posts an error dialog
 * action and an empty state. Back clicks go out through the action flow, while post clicks go
 * through the navigation bus.
 */
package ru.galnelio.feature_statistics.mvvm

import android.text.Html
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.galnelio.core_common.compose.list.toImmutableList
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_utils.datetime.ktx.toDateString
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.createPlain
import ru.galnelio.domain_statistics.exceptions.StatisticsNoAccessException
import ru.galnelio.domain_statistics.exceptions.StatisticsUserNotFoundException
import ru.galnelio.domain_statistics.usecase.GetBlogStatisticsUseCase
import ru.galnelio.feature_statistics.R
import ru.galnelio.feature_statistics.mvvm.components.MetricOverviewState
import ru.galnelio.feature_statistics.mvvm.components.MetricState
import ru.galnelio.feature_statistics.mvvm.components.StatisticsToolbarState
import ru.galnelio.feature_statistics.mvvm.components.TopOpensState
import ru.galnelio.feature_statistics.mvvm.model.BlogStatisticsParam
import ru.galnelio.feature_statistics.mvvm.model.MetricType
import ru.galnelio.feature_statistics.mvvm.model.StatisticsItem
import ru.galnelio.feature_statistics.mvvm.model.StatisticsState
import ru.galnelio.feature_statistics.provider.BlogStatisticsStateProvider
import ru.galnelio.feature_statistics.provider.GraphStateHelper
import ru.galnelio.feature_statistics.provider.ProvideOrderComparator
import ru.galnelio.osnova.di.impl.NavigationProviderImpl
import ru.galnelio.osnova.exception.ServiceException

/**
 * The param comes only through Factory.create, so each ViewModel instance is bound to one user id.
 */
@HiltViewModel(assistedFactory = BlogStatisticsViewModel.Factory::class)
class BlogStatisticsViewModel @AssistedInject constructor(
    @Assisted private val param: BlogStatisticsParam,
    private val useCase: GetBlogStatisticsUseCase,
    private val stateProvider: BlogStatisticsStateProvider,
    private val navigationProvider: NavigationProviderImpl,
    private val navigationEventBus: NavigationEventBus
) : ViewModel() {

    /**
     * Holds the latest one-off action for the screen, starting at null; being a StateFlow,
     * assigning a value equal to the current one emits nothing new.
     */
    val mutableActions = MutableStateFlow<Action?>(null)

    val actions = mutableActions.asStateFlow()

    private val mutableToolbarState = MutableStateFlow(
        StatisticsToolbarState(
            title = Text.Resource(R.string.title_blog_statistics),
            subtitle = null
        )
    )

    val toolbarState = mutableToolbarState.asStateFlow()

    /**
     * Stays Loading until the init coroutine stores either Content or Empty.
     */
    private val mutableStatisticsState = MutableStateFlow<StatisticsState>(StatisticsState.Loading)

    val statisticsState = mutableStatisticsState.asStateFlow()

    init {
        // Runs once per instance; nothing shown here reloads the data afterwards.
        viewModelScope.launch {
            useCase(GetBlogStatisticsUseCase.Param(param.userId))
                .onSuccess { model ->
                    val period = model.startDate.toDateString() +
                        " – " + model.endDate.toDateString()
                    // The subtitle is set before the empty check, so the period is shown even when
                    // there are no metrics.
                    mutableToolbarState.update {
                        it.copy(subtitle = createPlain(period))
                    }

                    // With no metrics at all, the screen shows an empty message, and return@launch
                    // skips building every list below.
                    if (model.metrics.isEmpty()) {
                        mutableStatisticsState.value =
                            StatisticsState.Empty(Text.Resource(R.string.message_no_statistics))
                        return@launch
                    }

                    // Metrics without a total are left out of the overview only; their graph and
                    // popular posts can still appear below.
                    val metricStates = model.metrics
                        .mapNotNull { metric ->
                            val total = metric.total ?: return@mapNotNull null
                            val delta = metric.delta
                            MetricState(
                                total = total,
                                delta = when {
                                    // For example, a delta of -5 becomes Negative(5), 3 becomes
                                    // Positive(3) and 0 becomes None, so the sign lives in the
                                    // type and the value is always non-negative.
                                    delta == 0 -> MetricState.Delta.None
                                    delta < 0 -> MetricState.Delta.Negative(abs(delta))
                                    else -> MetricState.Delta.Positive(delta)
                                },
                                title = createPlain(metric.title.lowercase())
                            )
                        }
                        .toImmutableList()
                    val metricOverviewState = MetricOverviewState(metricStates)

                    // Only metrics with graph values produce a graph; the comparator then fixes
                    // the order in which graphs appear in the content list.
                    val graphStates = model.metrics
                        .mapNotNull { metric ->
                            val graphValues = metric.graphValues ?: return@mapNotNull null
                            val metricType = MetricType.fromValue(metric.type)

                            GraphStateHelper.createGraphState(
                                type = metricType,
                                text = createPlain(metric.title),
                                values = graphValues
                            )
                        }
                        .sortedWith(ProvideOrderComparator())

                    // Only metrics with topOpens produce a list. Each post title has its HTML
                    // markup stripped, and a missing title falls back to a label built from the
                    // post date formatted as dd.MM.yyyy.
                    val topOpensStates = model.metrics
                        .mapNotNull { metric ->
                            val topOpens = metric.topOpens ?: return@mapNotNull null
                            val metricType = MetricType.fromValue(metric.type)

                            TopOpensState(
                                type = metricType,
                                title = Text.Resource(R.string.header_popular_posts),
                                posts = topOpens.map { opens ->
                                    TopOpensState.Item(
                                        id = opens.id,
                                        title = opens.title?.let { Html.fromHtml(it, 0).toString() }
                                            ?: stateProvider.context.getString(
                                                R.string.label_post_by_date,
                                                GraphStateHelper.format(opens.date, "dd.MM.yyyy")
                                            ),
                                        count = opens.opens
                                    )
                                }.toImmutableList()
                            )
                        }

                    // The overview always comes first, and each graph is followed by the popular
                    // posts of the same metric type. With graphs for types A and B and top opens
                    // only for B, the result is Overview, graph-A, graph-B, topOpens-B.
                    mutableStatisticsState.value = StatisticsState.Content(
                        items = buildList {
                            add(StatisticsItem.Overview(state = metricOverviewState))
                            graphStates.forEach { graphState ->
                                add(StatisticsItem.Graph(
                                    id = "graph-${graphState.type.key}",
                                    state = graphState
                                ))

                                // Only the first top-opens entry with a matching type is used, and
                                // a top-opens list whose type has no graph is never shown.
                                topOpensStates
                                    .firstOrNull { it.type == graphState.type }
                                    ?.let { topOpensState ->
                                        add(StatisticsItem.TopOpens(
                                            id = "topOpens-${graphState.type.key}",
                                            state = topOpensState
                                        ))
                                    }
                            }
                        }.toImmutableList()
                    )
                }
                .onFailure { error ->
                    val errorMessage = when (error) {
                        is StatisticsNoAccessException -> Text.Resource(R.string.error_statistics_no_access)
                        is StatisticsUserNotFoundException -> Text.Resource(R.string.error_statistics_user_not_found)
                        is ServiceException -> error.message?.let { createPlain(it) }
                            ?: Text.Resource(R.string.error_generic)
                        else -> Text.Resource(R.string.error_generic)
                    }

                    // The dialog action and the empty state are both set, so the screen shows a
                    // fallback message behind the dialog.
                    mutableActions.value = Action.ShowErrorDialog(errorMessage)
                    mutableStatisticsState.value =
                        StatisticsState.Empty(Text.Resource(R.string.error_topic_loading_failed))
                }
        }
    }

    fun onBackClicked() {
        // Back navigation is left to whoever collects actions; the ViewModel only publishes the
        // request.
        mutableActions.value = Action.NavigateBack
    }

    fun onPostClicked(entryId: Long) {
        // Resolving the post screen and sending it on the bus run inside viewModelScope, so both
        // steps are cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            val screen = navigationProvider.postData(entryId)
            navigationEventBus.navigate(screen)
        }
    }

    /**
     * One-off events the screen reacts to, delivered through the actions flow.
     */
    sealed interface Action {
        data class ShowErrorDialog(val message: Text) : Action

        data object NavigateBack : Action
    }

    /**
     * Hilt uses this factory to pass the runtime param into the assisted constructor.
     */
    @AssistedFactory
    interface Factory {
        fun create(param: BlogStatisticsParam): BlogStatisticsViewModel
    }
}
