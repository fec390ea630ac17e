/*
 * Shows a searchable list of topics for picking one, starting from the selected id passed in
 * through the assisted factory. On creation the view model launches a topics update on the IO
 * dispatcher, and its outcome is stored in loadSuccess. The repository's topic flow, the search
 * query, the selection and that outcome are combined into stateFlow, which is Error, Empty or
 * Ready. A second flow turns search activity and query text into the toolbar mode. Both flows run
 * only while collected, starting as Loading and Idle.
 */
package ru.galnelio.feature_editor_ui.mvvm.topicChooser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.data_topic.TopicRepositoryImpl
import ru.galnelio.domain_topic.useCase.UpdateTopicsUseCase
import ru.galnelio.feature_editor_ui.mvvm.topicChooser.model.TopicChooserState
import ru.galnelio.feature_editor_ui.mvvm.topicChooser.model.TopicChooserToolbarState
import ru.galnelio.feature_editor_ui.mvvm.topicChooser.model.TopicUi
import ru.galnelio.osnova.di.impl.editor.EditorSettingsProviderImpl

@HiltViewModel(assistedFactory = TopicChooserViewModel.Factory::class)
class TopicChooserViewModel @AssistedInject constructor(
    @Assisted selectedId: Long,
    private val settingsProvider: EditorSettingsProviderImpl,
    topics: TopicRepositoryImpl,
    private val updateTopicsUseCase: UpdateTopicsUseCase
) : ViewModel() {

    /**
     * Holds the selection; each topic whose id equals it gets isSelected set.
     */
    private val selected = MutableStateFlow(selectedId)
    val searchQuery = MutableStateFlow("")

    // null until the topics update finishes, then whether it succeeded
    private val loadSuccess: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    /**
     * Loading stays until all four sources have emitted once. Because loadSuccess starts at null,
     * only the repository flow delays the first list, and catch turns any upstream exception into
     * Error.
     */
    val stateFlow: StateFlow<TopicChooserState> = combine(
        flow = topics.getAllTopicsFlow(),
        flow2 = searchQuery,
        flow3 = selected,
        flow4 = loadSuccess
    ) { allTopicsData, query, selected, loadSuccess ->
        if (loadSuccess == false) {
            return@combine TopicChooserState.Error
        }

        val suggestions = allTopicsData
            .filter {
                // Case-insensitive substring match, so query "KOT" keeps label "Kotlin" and an
                // empty query keeps every topic.
                it.label.lowercase().contains(query.lowercase())
            }.map { model ->
                TopicUi(
                    id = model.id,
                    label = model.label,
                    isSelected = model.id == selected,
                    // the current subsite's own topic is shown without an image
                    imageUrl = settingsProvider
                        .subsiteId
                        .takeIf { it != model.id }
                        ?.let { model.imageUrl }
                )
            }

        when {
            // Empty covers both a repository with no topics and a query that filters every topic
            // out.
            suggestions.isEmpty() -> TopicChooserState.Empty
            else -> TopicChooserState.Ready(
                items = ImmutableList(suggestions),
            )
        }
    }.catch { emit(TopicChooserState.Error) }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = TopicChooserState.Loading
    )

    val searchActive = MutableStateFlow(false)
    val toolbarStateFlow = combine(
        flow = searchActive,
        flow2 = searchQuery
    ) { active, query ->
        when {
            // This branch comes first, so a query left over after search closes still gives Idle.
            !active -> TopicChooserToolbarState.Idle.INSTANCE
            query.isEmpty() -> TopicChooserToolbarState.Search.INSTANCE
            else -> TopicChooserToolbarState.SearchFilled.INSTANCE
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = TopicChooserToolbarState.Idle.INSTANCE
    )

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Any exception thrown by the update sets loadSuccess to false, which makes stateFlow
            // emit Error.
            runCatching { updateTopicsUseCase.execute(Unit) }
                .onSuccess { loadSuccess.value = true }
                .onFailure { loadSuccess.value = false }
        }
    }

    fun onSearchQueryChanged(query: String) {
        searchQuery.value = query
    }

    // The search icon opens the search field.
    fun onSearchClicked() {
        searchActive.value = true
    }

    @AssistedFactory
    interface Factory {
        fun create(selectedId: Long): TopicChooserViewModel
    }

}
