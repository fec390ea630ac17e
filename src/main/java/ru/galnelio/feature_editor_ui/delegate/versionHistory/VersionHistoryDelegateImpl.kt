/*
 * Runs a version-history mode for a post editor: it lists the saved versions of the current post,
 * tracks which one is selected, and loads that version's blocks and config into the editor.
 * initialize must run first, because it stores the scope, editor and callback and starts a
 * collector that reacts to each selected Content by applying a cached version or fetching it.
 * onVersionHistoryClicked saves the editor config into postConfig, clears the cache and builds the
 * version list. Arrow and item clicks only change the selected index, which withSelectedIndex
 * clamps, and the collector does the loading. closeVersionHistory passes an empty block list and
 * the saved config to the editor and resets the state.
 */
package ru.galnelio.feature_editor_ui.delegate.versionHistory

import ru.galnelio.core_common.compose.list.toImmutableList
import ru.galnelio.core_utils.datetime.ktx.formatDate
import ru.galnelio.domain_editor.usecase.GetPostHistoryVersionsUseCase
import ru.galnelio.feature_editor_ui.exception.EditorBlocksDelegateException
import ru.galnelio.feature_editor_ui.mvvm.model.EditorState
import ru.galnelio.feature_editor_ui.mvvm.model.ErrorType
import ru.galnelio.feature_editor_ui.mvvm.model.VersionHistoryState
import ru.galnelio.feature_editor_ui.post.PostConfig
import ru.galnelio.feature_editor_ui.post.PostEditor
import ru.galnelio.feature_editor_ui.post.block.PostBlock
import ru.galnelio.feature_editor_ui.post.empty
import ru.galnelio.feature_editor_ui.usecase.GetEditorPostUseCase
import ru.galnelio.osnova.usecase.Either
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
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
     * These stay null until initialize sets them, and any method that needs the scope or editor
     * throws EditorBlocksDelegateException before then.
     */
    private var scope: CoroutineScope? = null
    private var editor: PostEditor? = null
    private var callback: VersionHistoryDelegate.Callback? = null
    private var postId: Long? = null

    /**
     * historyJob builds the version list and postVersionJob fetches one version; both are
     * cancelled before being replaced, so a stale result cannot overwrite a newer one.
     */
    private var historyJob: Job? = null
    private var postVersionJob: Job? = null

    private val mutableState = MutableStateFlow(VersionHistoryState.initialState)
    override val state: StateFlow<VersionHistoryState> = mutableState.asStateFlow()

    override val hasHistory: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Holds the editor config saved when the mode opens; it supplies the fetch ids and is handed
     * back to the editor on close.
     */
    private var postConfig = PostConfig.empty()

    // Storing post with versionId key
    private val cachedPosts = mutableMapOf<Long, Pair<List<PostBlock>, PostConfig>>()

    /**
     * A failed lookup falls back to an empty list, so an error leaves hasHistory false rather than
     * throwing.
     */
    override fun checkVersionHistoryAvailability() {
        (scope ?: throw EditorBlocksDelegateException("Scope has not been initiated. Call 'initVersionHistoryDelegate' first")).launch {
            val contentId = requireEditor().configFlow.value.contentId
            val versions = getPostHistoryVersionsUseCase(
                GetPostHistoryVersionsUseCase.Param(
                    postId = contentId
                )
            ).getOrDefault(emptyList())
            hasHistory.value = versions.isNotEmpty()
        }
    }

    private fun requireEditor() = editor
        ?: throw EditorBlocksDelegateException("Editor has not been initiated. Call 'initVersionHistoryDelegate' first")

    override fun initialize(
        scope: CoroutineScope,
        editor: PostEditor,
        callback: VersionHistoryDelegate.Callback,
        postId: Long?
    ) {
        this.scope = scope
        this.editor = editor
        this.callback = callback
        this.postId = postId

        // collectLatest cancels the previous handler on each new selection. The fetch itself runs
        // as a separate job in the delegate's scope, so it has to be cancelled by hand.
        scope.launch {
            state.map { it.selectedVersionState }
                .filterIsInstance<VersionHistoryState.SelectedVersionState.Content>()
                .collectLatest {
                    // The index is always within range here, because every Content is built by
                    // withSelectedIndex against the current versions list.
                    val version = state.value.versions[it.index]
                    val versionId = version.id

                    // On a cache hit the stored blocks are applied at once and no request is made.
                    cachedPosts[versionId]?.let { (blocks, config) ->
                        postVersionJob?.cancel()
                        requireEditor().setBlocksAndConfig(blocks, config)
                    } ?: run {
                        postVersionJob?.cancel()
                        postVersionJob = (this@VersionHistoryDelegateImpl.scope
                            ?: throw EditorBlocksDelegateException("Scope has not been initiated. Call 'initVersionHistoryDelegate' first")).launch {
                            // The ids come from the config saved when the mode opened, not from
                            // the editor's current config, which changes as versions are applied.
                            runCatching { getEditorPostUseCase.execute(
                                GetEditorPostUseCase.Params(
                                    postId = postConfig.contentId,
                                    versionId = versionId,
                                    topicId = postConfig.topicId,
                                    repostOriginalPostId = null
                                )
                            ) }.onSuccess { post ->
                                val blocks = when (post) {
                                    is GetEditorPostUseCase.Post.Empty -> post.blocks
                                    is GetEditorPostUseCase.Post.Filled -> post.blocks
                                }
                                val config = post.config

                                // The version is cached, so coming back to it skips the fetch; the
                                // cache is emptied each time the mode opens.
                                cachedPosts[versionId] = blocks to config

                                requireEditor().setBlocksAndConfig(blocks, post.config)
                            }.onFailure {
                                // Cancellation is rethrown so that a fetch cut short by a new
                                // selection or by closing ends quietly instead of reporting a
                                // GetPost error.
                                if (it is CancellationException) throw it
                                this@VersionHistoryDelegateImpl.callback?.onException(ErrorType.GetPost)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Running jobs and cached versions from an earlier session are dropped before the editor
     * config is saved again.
     */
    override fun onVersionHistoryClicked() {
        historyJob?.cancel()
        postVersionJob?.cancel()
        historyJob = null
        postVersionJob = null
        cachedPosts.clear()

        postConfig = requireEditor().configFlow.value

        callback?.onOpenVersionHistoryMode()

        historyJob = (scope ?: throw EditorBlocksDelegateException("Scope has not been initiated. Call 'initVersionHistoryDelegate' first")).launch {
            // Reset
            mutableState.update { it.copy(selectedVersionState = VersionHistoryState.SelectedVersionState.Loading) }

            val contentId = requireEditor().configFlow.value.contentId
            // A contentId of 0 closes the mode at once without asking for versions.
            if (contentId == 0L) {
                closeVersionHistory()
                return@launch
            }

            val versions = getPostHistoryVersionsUseCase(
                GetPostHistoryVersionsUseCase.Param(
                    postId = contentId
                )
            ).getOrDefault(emptyList())

            // No history
            if (versions.isEmpty()) {
                closeVersionHistory()
                return@launch
            }

            var selectedIndex: Int
            // The starting selection is the version whose id matches the saved currentVersionId,
            // or index 0 if none matches.
            mutableState.update { oldState ->
                selectedIndex = versions.indexOfFirst { it.id == postConfig.currentVersionId }

                if (selectedIndex == -1) {
                    selectedIndex = DEFAULT_INDEX
                }

                // Only the first of consecutive versions with the same formatted day shows its
                // date. For example, 1 May 10:00, 1 May 12:00 and 2 May 09:00 give showDate true,
                // false, true.
                var previousDate = ""
                oldState.copy(
                    versions = versions.map {
                        val formattedDate = formatDate(it.timeStamp, "dd MMMM", Locale("ru", "RU"))
                        val formattedTime = formatDate(it.timeStamp, "HH:mm", Locale("ru", "RU"))
                        val hasNewDate = formattedDate != previousDate

                        val version = VersionHistoryState.Version(
                            id = it.id,
                            date = formattedDate,
                            time = formattedTime,
                            showDate = hasNewDate
                        )

                        previousDate = formattedDate
                        version
                    }.toImmutableList()
                ).withSelectedIndex(selectedIndex)
            }
        }
    }

    /**
     * Only the version fetch is cancelled here, because this is also called from inside
     * historyJob.
     */
    override fun closeVersionHistory() {
        postVersionJob?.cancel()
        callback?.onCloseVersionHistoryMode()

        // If the mode never opened, postConfig is still PostConfig.empty() at this point.
        requireEditor().setBlocksAndConfig(emptyList(), postConfig)

        mutableState.value = VersionHistoryState.initialState
    }

    /**
     * Steps past either end are clamped: with 5 versions, pressing right at index 4 asks for 5,
     * which becomes 4.
     */
    override fun onArrowRightClicked() = selectIndex { it + 1 }

    override fun onArrowLeftClicked() = selectIndex { it - 1 }

    /**
     * A version not in the list gives indexOf -1, which is clamped to 0.
     */
    override fun onVersionItemSelected(version: VersionHistoryState.Version) =
        selectIndex { state.value.versions.indexOf(version) }

    // Only a shown version can be moved from; while loading nothing is selected.
    private fun selectIndex(index: (Int) -> Int) {
        val selected = state.value.selectedVersionState as? VersionHistoryState.SelectedVersionState.Content ?: return
        mutableState.update { it.withSelectedIndex(index(selected.index)) }
    }

    /**
     * Keeps the shown version: its blocks and config replace the post in the editor, then the mode
     * ends.
     */
    override fun onVersionHistoryDoneClicked() {
        // Blocks and config are read before closing, because closing replaces the editor's
        // contents.
        val editor = requireEditor()
        val blocks = editor.readOnlyBlocks.value
        val config = editor.configFlow.value
        closeVersionHistory()
        // With no blocks loaded, for example while a fetch is still running, the post is left as
        // it was.
        if (blocks.isNotEmpty()) {
            editor.replaceBlocks(blocks, config)
        }
    }

    override fun onVersionHistoryCloseClicked() = closeVersionHistory()

    /**
     * Clamps to 0..size-1 and enables each arrow only when a neighbour exists. For example, 3
     * versions and index 5 give 2, with right disabled and left enabled.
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
        /**
         * The fallback index used when the post's current version is not in the list.
         */
        private const val DEFAULT_INDEX = 0
    }
}
