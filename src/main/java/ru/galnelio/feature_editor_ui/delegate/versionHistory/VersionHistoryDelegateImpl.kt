package ru.galnelio.feature_editor_ui.delegate.versionHistory

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import ru.galnelio.core_common.compose.list.toImmutableList
import ru.galnelio.core_model.editor.CommonBlock
import ru.galnelio.core_utils.datetime.ktx.formatDate
import ru.galnelio.domain_editor.usecase.GetPostHistoryVersionsUseCase
import ru.galnelio.feature_editor_ui.exception.EditorBlocksDelegateException
import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel
import ru.galnelio.feature_editor_ui.mvvm.VersionHistoryDelegateCallback
import ru.galnelio.feature_editor_ui.mvvm.model.EditorState
import ru.galnelio.feature_editor_ui.mvvm.model.ErrorType
import ru.galnelio.feature_editor_ui.mvvm.model.VersionHistoryState
import ru.galnelio.feature_editor_ui.post.PostConfig
import ru.galnelio.feature_editor_ui.post.PostEditor
import ru.galnelio.feature_editor_ui.usecase.GetEditorPostUseCase
import ru.galnelio.osnova.usecase.Either
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VersionHistoryDelegateImpl @Inject constructor(
    private val getPostHistoryVersionsUseCase: GetPostHistoryVersionsUseCase,
    private val getEditorPostUseCase: GetEditorPostUseCase
) : VersionHistoryDelegate {

    /**
     * These stay null until initialize is called, and the methods that need them throw
     * EditorBlocksDelegateException before then.
     */
    private var scope: CloseableCoroutineScope? = null
    private var editor: PostEditor? = null
    private var callback: VersionHistoryDelegateCallback? = null
    private var postId: Long? = null

    private var historyJob: Job? = null
    private var postVersionJob: Job? = null

    private val mutableState = MutableStateFlow(VersionHistoryState.initialState)
    override val state: StateFlow<VersionHistoryState> = mutableState.asStateFlow()

    override val hasHistory: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private var postConfig = PostConfig.default

    // Storing post with versionId key
    private val cachedPosts = mutableMapOf<Long, Pair<List<CommonBlock>, PostConfig>>()

    override fun checkVersionHistoryAvailability(delegate: VersionHistoryDelegate) {
        (scope ?: throw EditorBlocksDelegateException("Scope has not been initiated. Call 'initVersionHistoryDelegate' first")).launch {
            val contentId = requireEditor().configFlow.value.contentId
            // A failed request counts as having no history.
            val versions = getPostHistoryVersionsUseCase(
                params = GetPostHistoryVersionsUseCase.Param(
                    contentId = contentId
                )
            ).getOrDefault(emptyList())
            hasHistory.value = versions.isNotEmpty()
        }
    }

    private fun requireEditor() = editor
        ?: throw EditorBlocksDelegateException("Editor has not been initiated. Call 'initVersionHistoryDelegate' first")

    override fun initialize(
        model: EditorViewModel,
        scope: CloseableCoroutineScope,
        editor: PostEditor,
        callback: VersionHistoryDelegateCallback,
        postId: Long?
    ) {
        this.scope = scope
        this.editor = editor
        this.callback = callback
        this.postId = postId

        scope.launch {
            state.map { it.selectedVersionState }
                .filterIsInstance<VersionHistoryState.SelectedVersionState.Content>()
                .collectLatest {
                    val version = state.value.versions[it.index]
                    val versionId = version.versionId

                    // Versions already fetched in this session are shown from memory. The cache is
                    // keyed by versionId and emptied every time history is opened.
                    cachedPosts[versionId]?.let { (blocks, config) ->
                        requireEditor().setBlocksAndConfig(blocks, config)
                    } ?: run {
                        // collectLatest only cancels this collector block, not a job launched in
                        // the delegate scope, so the previous fetch is cancelled by hand.
                        // Otherwise a slower earlier response could overwrite the editor after a
                        // newer version was selected.
                        postVersionJob?.cancel()
                        postVersionJob = (this@VersionHistoryDelegateImpl.scope
                            ?: throw EditorBlocksDelegateException("Scope has not been initiated. Call 'initVersionHistoryDelegate' first")).launch {
                            getEditorPostUseCase(
                                params = GetEditorPostUseCase.Params(
                                    contentId = postConfig.contentId,
                                    currentVersionId = versionId,
                                    topicId = postConfig.topicId,
                                    postId = this@VersionHistoryDelegateImpl.postId
                                )
                            ).onSuccess { post ->
                                val blocks = when (post) {
                                    is GetEditorPostUseCase.Post.Empty -> post.blocks
                                    is GetEditorPostUseCase.Post.Filled -> post.blocks
                                }
                                val config = post.config

                                cachedPosts[versionId] = blocks to config

                                requireEditor().setBlocksAndConfig(blocks, post.config)
                            }.onFailure {
                                this@VersionHistoryDelegateImpl.callback?.onException(ErrorType.GetPost)
                            }
                        }
                    }
                }
        }
    }

    override fun onVersionHistoryClicked() {
        historyJob?.cancel()
        postVersionJob?.cancel()
        historyJob = null
        postVersionJob = null
        cachedPosts.clear()

        // This snapshot must be taken before any version is loaded, because closeVersionHistory
        // restores it when the mode ends.
        postConfig = requireEditor().configFlow.value

        callback?.onOpenVersionHistoryMode()

        historyJob = (scope ?: throw EditorBlocksDelegateException("Scope has not been initiated. Call 'initVersionHistoryDelegate' first")).launch {
            // Reset
            mutableState.update { it.copy(selectedVersionState = VersionHistoryState.SelectedVersionState.Loading) }

            val contentId = requireEditor().configFlow.value.contentId
            // A contentId of 0 leaves the mode at once, without querying history.
            if (contentId == 0L) {
                closeVersionHistory()
                return@launch
            }

            val versions = getPostHistoryVersionsUseCase(
                params = GetPostHistoryVersionsUseCase.Param(
                    contentId = contentId
                )
            ).getOrDefault(emptyList())

            // No history
            if (versions.isEmpty()) {
                closeVersionHistory()
                return@launch
            }

            var selectedIndex: Int
            mutableState.update { oldState ->
                selectedIndex = versions.indexOfFirst { it.id == postConfig.currentVersionId }

                // If the current version is not in the list, the first entry is selected.
                if (selectedIndex == -1) {
                    selectedIndex = DEFAULT_INDEX
                }

                var previousDate = ""
                oldState.copy(
                    versions = versions.map {
                        // The Russian locale is fixed, so month names do not follow the device
                        // locale.
                        val formattedDate = it.date.formatDate("dd MMMM", Locale("ru", "RU"))
                        val formattedTime = it.date.formatDate("HH:mm", Locale("ru", "RU"))
                        // The date header flag is set only when the day differs from the entry
                        // before it. For example, 10:00 and 15:00 on the same day give true and
                        // then false.
                        val hasNewDate = formattedDate != previousDate

                        val version = VersionHistoryState.Version(
                            versionId = it.id,
                            date = formattedDate,
                            time = formattedTime,
                            hasNewDate = hasNewDate
                        )

                        previousDate = formattedDate
                        version
                    }.toImmutableList()
                ).withSelectedIndex(selectedIndex)
            }
        }
    }

    override fun closeVersionHistory() {
        callback?.onCloseVersionHistoryMode()

        requireEditor().setBlocksAndConfig(emptyList(), postConfig)

        mutableState.value = VersionHistoryState.initialState
    }

    /**
     * The index is clamped into the list bounds. For example, with 3 versions, index 5 becomes 2,
     * which disables the right button and enables the left one.
     */
    private fun VersionHistoryState.withSelectedIndex(index: Int): VersionHistoryState {
        val maxIndex = this.versions.size - 1
        var newIndex = index
        if (newIndex > maxIndex) {
            newIndex = maxIndex
        }
        if (newIndex < 0) {
            newIndex = 0
        }

        return this.copy(
            isRightButtonEnabled = newIndex < maxIndex,
            isLeftButtonEnabled = newIndex > 0,
            selectedVersionState = VersionHistoryState.SelectedVersionState.Content(newIndex)
        )
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
