/*
 * Builds the editor toolbar's state by combining the current user, the post's topic, publish
 * readiness, edit mode and sending status into one StateFlow. bindToolbar must run before
 * toolbarStateFlow is first read, because the lazy flows read the scope, editor and flows it
 * stores. Each user emission also writes the user id, and the topic id for a new post, into the
 * editor's config. That config change then re-triggers the topic lookup.
 */
package ru.galnelio.feature_editor_ui.delegate.toolbar

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ru.galnelio.domain_topic.TopicRepository
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_avatar.view.Avatar
import ru.galnelio.feature_editor_ui.mvvm.model.EditorState
import ru.galnelio.feature_editor_ui.mvvm.model.ToolbarState
import ru.galnelio.feature_editor_ui.post.PostEditor
import ru.galnelio.feature_editor_ui.provider.EditorSettingsProvider
import ru.galnelio.feature_editor_ui.toolbar.ToolbarTopic
import ru.galnelio.feature_editor_ui.toolbar.ToolbarUser

class EditorToolbarDelegateImpl @Inject constructor(
    editorSettingsProvider: EditorSettingsProvider,
    avatarProvider: AvatarProvider,
    private val topicRepository: TopicRepository
) : EditorToolbarDelegate {
    /**
     * Stays null until bindToolbar runs; the editor getter throws while it is null.
     */
    var postEditor: PostEditor? = null
    lateinit var coroutineScope: CoroutineScope
    lateinit var editorStateFlow: StateFlow<EditorState>

    /**
     * Lazy so that editorStateFlow is not read before bindToolbar sets it. Non-Edit states are
     * dropped, so the combined toolbar stays at its null initial value until an Edit state
     * arrives.
     */
    private val editModeFlow: Flow<EditorState.Edit.Mode> by lazy {
        editorStateFlow.filterIsInstance<EditorState.Edit>().map { it.mode }
    }

    lateinit var canPublishStateFlow: StateFlow<Boolean>

    private val isReadyFlow: Flow<Boolean> by lazy { canPublishStateFlow }

    lateinit var sendingStateFlow: StateFlow<Boolean>

    private val isSendingFlow: Flow<Boolean> by lazy { sendingStateFlow }

    /**
     * Mapping has a side effect: each user emission rewrites the editor config. For example,
     * topicId 0 and user id 42 become topicId 42 and userId 42. WhileSubscribed(5000) keeps the
     * upstream running for five seconds after the last subscriber leaves.
     */
    private val userInfoStateFlow: StateFlow<ToolbarUser?> by lazy {
        editorSettingsProvider.observeCurrentUser().map {
            val avatarImage: Avatar = avatarProvider.createAvatar(it.avatarUuid, it.avatarType, false)

            // A post without a topic yet is published to the current user's own blog
            val postConfig = editor.configFlow.value
            val isPostNew = postConfig.topicId == 0L
            editor.setConfig(
                postConfig.copy(
                    topicId = if (isPostNew) it.id else postConfig.topicId,
                    userId = it.id
                )
            )

            return@map ToolbarUser(it.id, avatarImage, it.name)
        }.stateIn(
            scope = coroutineScope,
            initialValue = null,
            started = SharingStarted.WhileSubscribed(5000)
        )
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private val topicInfoFlow: Flow<ToolbarTopic?> by lazy {
        // flatMapLatest cancels the previous topic lookup whenever the config changes. Null topics
        // are filtered out, so nothing is emitted until the repository yields a topic.
        editor.configFlow
            .flatMapLatest { topicRepository.getTopicFlow(it.topicId) }
            .filterNotNull()
            .map { ToolbarTopic(it.id, it.imageUrl, it.label) }
    }

    override val toolbarStateFlow: StateFlow<ToolbarState?> by lazy {
        // combine emits only after every one of the five sources has emitted at least once.
        combine(
            userInfoStateFlow,
            topicInfoFlow,
            isReadyFlow,
            editModeFlow,
            isSendingFlow
        ) { user, topic, isReady, mode, isSending ->
            when (mode) {
                // Drag and version-history modes ignore the user, topic and button inputs.
                EditorState.Edit.Mode.DRAG_BLOCKS -> ToolbarState.Dragging
                EditorState.Edit.Mode.VERSION_HISTORY -> ToolbarState.VersionHistory
                EditorState.Edit.Mode.NONE -> {
                    val buttonState = when {
                        // Sending is checked first, so a post that is both ready and sending shows
                        // LOADING.
                        isSending -> ToolbarState.Editor.ButtonState.LOADING
                        isReady -> ToolbarState.Editor.ButtonState.READY
                        else -> ToolbarState.Editor.ButtonState.IDLE
                    }
                    // The user's own blog is shown without a separate topic name
                    val toolbarTopic = topic?.let {
                        ToolbarTopic(
                            it.id,
                            if (user == null || it.id != user.id) it.imageUrl else null,
                            it.label
                        )
                    }
                    ToolbarState.Editor(user, toolbarTopic, buttonState)
                }
            }
        }.stateIn(
            scope = coroutineScope,
            initialValue = null,
            started = SharingStarted.WhileSubscribed(5000)
        )
    }

    /**
     * requireNotNull throws IllegalArgumentException if read before bindToolbar.
     */
    val editor: PostEditor
        get() = requireNotNull(postEditor)

    override fun bindToolbar(
        scope: CoroutineScope,
        editor: PostEditor,
        canPublishFlow: StateFlow<Boolean>,
        editorStateFlow: StateFlow<EditorState>,
        sendingFlow: StateFlow<Boolean>
    ) {
        // Lazy flows capture these values on first read; later calls do not rebuild flows that
        // were already created.
        postEditor = editor
        coroutineScope = scope
        this.editorStateFlow = editorStateFlow
        canPublishStateFlow = canPublishFlow
        sendingStateFlow = sendingFlow
    }
}
