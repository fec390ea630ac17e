/*
 * Runs the post editor screen. It loads the post into a PostEditor, watches the editor's blocks
 * and config, and saves them automatically after a pause. It also turns user input and delegate
 * callbacks into Action values for the UI. Most editing behavior comes from the delegate
 * interfaces the class implements by delegation, and the init block wires each of them to the
 * shared viewModelScope and editor. Screen state is built by combining a few MutableStateFlow
 * flags for loading, edit mode, updating and out of date. Button, person and quiz edit screens get
 * their input through the cross-screen repositories, which are filled before the matching Action
 * is emitted and cleared in onCleared.
 */
package ru.galnelio.feature_editor_ui.mvvm

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_model.editor.PostEditorModel
import ru.galnelio.core_utils.jobRegistry.CoroutineId
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.domain_editor.usecase.PublishPostUseCase
import ru.galnelio.domain_editor.usecase.UpdatePostUseCase
import ru.galnelio.domain_topic.TopicRepository
import ru.galnelio.feature_editor_ui.command.InitialDefaultBlocksCommand
import ru.galnelio.feature_editor_ui.delegate.audioUploader.AudioUploaderDelegate
import ru.galnelio.feature_editor_ui.delegate.editorTools.EditorToolsDelegate
import ru.galnelio.feature_editor_ui.delegate.linkParserDelegate.LinkParserDelegate
import ru.galnelio.feature_editor_ui.delegate.mediaUploader.MediaUploaderDelegate
import ru.galnelio.feature_editor_ui.delegate.toolbar.EditorToolbarDelegate
import ru.galnelio.feature_editor_ui.delegate.uiBlocksProviderDelegate.BlocksUiProviderDelegate
import ru.galnelio.feature_editor_ui.delegate.versionHistory.VersionHistoryDelegate
import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_editor_ui.exception.GetOriginalPostException
import ru.galnelio.feature_editor_ui.exception.InitPostUserBannedException
import ru.galnelio.feature_editor_ui.exception.PostUpdateManualCancelException
import ru.galnelio.feature_editor_ui.mvvm.editButton.model.EditButtonScreenParam
import ru.galnelio.feature_editor_ui.mvvm.editButton.repository.ButtonCrossScreenRepository
import ru.galnelio.feature_editor_ui.mvvm.editPerson.model.EditPersonScreenParam
import ru.galnelio.feature_editor_ui.mvvm.editPerson.repository.PersonCrossScreenRepository
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.model.EditQuizScreenParam
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.repository.QuizCrossScreenRepository
import ru.galnelio.feature_editor_ui.mvvm.model.EditorContextualMenuState
import ru.galnelio.feature_editor_ui.mvvm.model.EditorState
import ru.galnelio.feature_editor_ui.mvvm.model.ErrorType
import ru.galnelio.feature_editor_ui.mvvm.model.PostUpdatingState
import ru.galnelio.feature_editor_ui.post.PostEditor
import ru.galnelio.feature_editor_ui.post.block.ButtonBlock
import ru.galnelio.feature_editor_ui.post.block.MediaBlock
import ru.galnelio.feature_editor_ui.post.block.PersonBlock
import ru.galnelio.feature_editor_ui.post.block.QuizBlock
import ru.galnelio.feature_editor_ui.provider.EditorNavScreenDataProvider
import ru.galnelio.feature_editor_ui.usecase.CheckPostSavingAvailabilityUseCase
import ru.galnelio.feature_editor_ui.usecase.GetEditorPostUseCase
import ru.galnelio.feature_editor_ui.usecase.PreparePostUseCase
import ru.galnelio.feature_gallery.mvvm.model.GalleryParam

/**
 * Built through the assisted Factory, so the three ids come from the caller and everything else
 * comes from Hilt. Each delegate interface is forwarded to its injected instance, so calls such as
 * bindToolbar or cancelUploadsForBlock land in that object.
 */
@HiltViewModel(assistedFactory = EditorViewModel.Factory::class)
class EditorViewModel @AssistedInject constructor(
	@Assisted("postId") private val postId: Long,
	@Assisted("selectedTopicId") private val selectedTopicId: Long,
	@Assisted private val repostOriginalPostId: Long?,
	private val mediaUploaderDelegate: MediaUploaderDelegate,
	private val audioUploaderDelegate: AudioUploaderDelegate,
	private val getEditorPostUseCase: GetEditorPostUseCase,
	private val preparePostUseCase: PreparePostUseCase,
	private val updatePostUseCase: UpdatePostUseCase,
	private val publishPostUseCase: PublishPostUseCase,
	private val checkPostSavingAvailabilityUseCase: CheckPostSavingAvailabilityUseCase,
	private val navigationEventBus: NavigationEventBus,
	private val editor: PostEditor,
	private val editorToolsDelegate: EditorToolsDelegate,
	private val editorToolbarDelegate: EditorToolbarDelegate,
	private val blockUiProviderDelegate: BlocksUiProviderDelegate,
	private val versionHistoryDelegate: VersionHistoryDelegate,
	private val editorNavScreenDataProvider: EditorNavScreenDataProvider,
	private val topicRepository: TopicRepository,
	private val linkParserDelegate: LinkParserDelegate,
	private val quizCrossScreenRepository: QuizCrossScreenRepository,
	private val personCrossScreenRepository: PersonCrossScreenRepository,
	private val buttonCrossScreenRepository: ButtonCrossScreenRepository
) : ViewModel(), AudioUploaderDelegate by audioUploaderDelegate,
	MediaUploaderDelegate by mediaUploaderDelegate,
	EditorToolsDelegate by editorToolsDelegate,
	BlocksUiProviderDelegate by blockUiProviderDelegate,
	EditorToolbarDelegate by editorToolbarDelegate,
	LinkParserDelegate by linkParserDelegate,
	VersionHistoryDelegate by versionHistoryDelegate {
	private companion object {
		private val updatePostJobId = CoroutineId("updatePost")

		// Pause after the last change before the post is saved automatically
		private val postUpdateDelay = 1.5.toDuration(DurationUnit.SECONDS)
	}
	// Set only after initPost has put the loaded blocks into the editor. Both save observers check
	// it, so nothing is saved before the post has loaded or after loading failed.
	private var isPostLoaded = false
	// Errors that leave the editor unusable. Dismissing one of them navigates back instead of just
	// closing the message.
	private val dismissableErrors = listOf(ErrorType.UserBanned, ErrorType.GetOriginalPost, ErrorType.GetPost)
	// A postId of 0 marks a post that has not been created yet. The value is passed on in every
	// PostUpdatingState.
	private val isNewPost = postId == 0L
	private val isUpdating = MutableStateFlow(false)
	private val isPublishing = MutableStateFlow(false)
	private val isEditorBusy = MutableStateFlow(false)
	private val isLoading = MutableStateFlow(true)
	// Starts eagerly with false and is recomputed from checkPostSavingAvailabilityUseCase on each
	// blocks emission. onBackClicked reads its current value to decide between leaving at once and
	// asking first.
	private val isPostSavingAvailable = editor.blocksFlow
		.map { blocks -> checkPostSavingAvailabilityUseCase(blocks) }
		.stateIn(viewModelScope, SharingStarted.Eagerly, false)
	private val editMode = MutableStateFlow(EditorState.Edit.Mode.NONE)
	// Built on first read. The init block reads it through bindToolbar, and isLoading and editMode
	// are already assigned by then because they are declared earlier. Loading takes priority over
	// the mode: while isLoading is true the state stays Loading whatever editMode holds.
	val stateFlow: StateFlow<EditorState> by lazy {
		combine(isLoading, editMode) { loading, mode ->
			if (loading) EditorState.Loading else EditorState.Edit(mode)
		}.stateIn(viewModelScope, SharingStarted.Eagerly, EditorState.Loading)
	}
	private val isOutOfDate = MutableStateFlow(false)
	// The when picks the first matching case. For example, isUpdating true with isOutOfDate true
	// gives UPDATING, and isOutOfDate false with saving unavailable gives EMPTY. Sharing starts
	// lazily, so the value is PostUpdatingState.getInitial() until the first collector subscribes.
	val postUpdatingStateFlow: StateFlow<PostUpdatingState> = combine(
		isOutOfDate,
		isPostSavingAvailable,
		isUpdating
	) { isOutOfDate, isPostSavingAvailable, isUpdating ->
		val status = when {
			isUpdating -> PostUpdatingState.Status.UPDATING
			isOutOfDate -> PostUpdatingState.Status.OUT_OF_DATE
			!isPostSavingAvailable -> PostUpdatingState.Status.EMPTY
			else -> PostUpdatingState.Status.UPDATED
		}

		PostUpdatingState(
			status = status,
			isNewPost = isNewPost
		)
	}.stateIn(viewModelScope, SharingStarted.Lazily, PostUpdatingState.getInitial())
	// Combines the editor config with hasHistory from a delegated interface, so the menu shows the
	// adult flag, whether it can be changed, and whether version history is offered. It holds
	// DEFAULT until first collected.
	val editorContextualMenuStateFlow: StateFlow<EditorContextualMenuState> by lazy {
		combine(editor.configFlow, hasHistory) { config, isVersionHistoryAvailable ->
			EditorContextualMenuState(
				config.canEditIsAdult, config.isAdult,
				isVersionHistoryAvailable
			)
		}.stateIn(viewModelScope, SharingStarted.Lazily, EditorContextualMenuState.DEFAULT)
	}

	// This is declared above the init block, so it is assigned before init runs.
	// StateFlow drops a value equal to the current one, so the UI must call resetAction after
	// handling an action for the same action to be delivered again.
	private val actionState = MutableStateFlow<Action>(Action.Idle)

	// Tool clicks only emit an Action; the UI performs the actual picking or link insertion.
	private val toolsDelegateCallback = object : EditorToolsDelegate.Callback {
		override fun onOpenGalleryClicked() {
			viewModelScope.launch {
				actionState.value = Action.PickMedia
			}
		}

		override fun onOpenAudioGalleryClicked() {
			viewModelScope.launch {
				actionState.value = Action.PickAudio
			}
		}

		override fun onInsertLinkClicked() {
			viewModelScope.launch {
				val showInsertLinkAction = Action.InsertLink
				actionState.value = showInsertLinkAction
			}
		}
	}

	private val blocksUiProviderDelegateCallback = object : BlocksUiProviderDelegate.Callback {
		override fun onOpenUrlInBrowser(url: String) {
			viewModelScope.launch {
				actionState.value = Action.OpenLink(url)
			}
		}

		override fun onOpenMediaPreview(galleryParam: GalleryParam) {
			viewModelScope.launch {
				val showMediaPreviewAction = Action.OpenMediaPreview(galleryParam)
				actionState.value = showMediaPreviewAction
			}
		}
	}

	// onPickMediaRequested sets the action directly on the caller's thread. The other handlers
	// launch a coroutine to set it.
	private val mediaUploaderDelegateCallback = object : MediaUploaderDelegate.Callback {
		override fun onMediaException(errorType: ErrorType) {
			viewModelScope.launch {
				val showErrorAction = Action.ShowError(errorType)
				actionState.value = showErrorAction
			}
		}

		override fun onPickMediaRequested() {
			val pickMediaAction = Action.PickMedia
			actionState.value = pickMediaAction
		}
	}

	private val audioUploaderDelegateCallback = object : AudioUploaderDelegate.Callback {
		override fun onAudioSizeException(errorType: ErrorType) {
			viewModelScope.launch {
				val showErrorAction = Action.ShowError(errorType)
				actionState.value = showErrorAction
			}
		}

		override fun onUploadingError() {
			viewModelScope.launch {
				val showErrorAction = Action.ShowError(ErrorType.Undefined)
				actionState.value = showErrorAction
			}
		}
	}

	// The version history delegate switches the screen mode here. Switching back to NONE also
	// triggers the immediate save in initModeObserver.
	private val versionHistoryDelegateCallback = object : VersionHistoryDelegate.Callback {
		override fun onCloseVersionHistoryMode() {
			editMode.value = EditorState.Edit.Mode.NONE
		}

		override fun onOpenVersionHistoryMode() {
			editMode.value = EditorState.Edit.Mode.VERSION_HISTORY
		}

		override fun onException(errorType: ErrorType) {
			viewModelScope.launch {
				val showErrorAction = Action.ShowError(errorType)
				actionState.value = showErrorAction
			}
		}
	}

	// initPost is launched first, so its load and the isLoading update start before the delegates
	// are bound. Each delegate gets the same editor and viewModelScope, so they all stop when the
	// ViewModel is cleared.
	init {
		initPost(postId, selectedTopicId, repostOriginalPostId)

		initMediaUploaderDelegate(viewModelScope, editor, mediaUploaderDelegateCallback)
		initAudioUploaderDelegate(editor, audioUploaderDelegateCallback, viewModelScope)
		bindEditorTools(
			scope = viewModelScope,
			editor = editor,
			editorModeFlow = editMode,
			isLoadingFlow = isLoading,
			callback = toolsDelegateCallback
		)
		initBlocksUiProviderDelegate(viewModelScope, editor, blocksUiProviderDelegateCallback)
		bindToolbar(viewModelScope, editor, isPostSavingAvailable, stateFlow, isUpdating)
		observeBlocks(viewModelScope, editor)
		initialize(
			scope = viewModelScope,
			editor = editor,
			callback = versionHistoryDelegateCallback,
			postId = postId
		)
		initObservers()
		refreshTopics()
	}

	// Clears both the pending params and the result flow of each cross-screen repository, so none
	// of this editor's values are left behind for the next edit screen that uses them.
	override fun onCleared() {
		super.onCleared()

		quizCrossScreenRepository.params = null
		quizCrossScreenRepository.mutableFlow.value = null
		personCrossScreenRepository.params = null
		personCrossScreenRepository.mutableFlow.value = null
		buttonCrossScreenRepository.params = null
		buttonCrossScreenRepository.mutableFlow.value = null
	}

	// Only the throwable and its direct cause are checked, so a manual cancel wrapped two levels
	// deep is treated as a real failure.
	private fun Throwable.isPostUpdateManualCancelException(): Boolean {
		return this is PostUpdateManualCancelException
			|| cause is PostUpdateManualCancelException
	}

	// Autosave: each distinct config and blocks pair marks the post out of date, waits
	// postUpdateDelay, and then saves. collectLatest cancels a wait or a save that is still
	// running when a newer change arrives. For example, edits at 0 s and 1 s lead to a single save
	// starting at 2.5 s. The finally block makes sure isUpdating goes back to false even when a
	// save is cancelled.
	private fun initUpdatePostObserver() {
		viewModelScope.launch {
			combine(
				editor.configFlow,
				editor.blocksFlow
			) { config, blocks ->
				config to blocks
			}.distinctUntilChanged().filter {
				isPostLoaded
			}.collectLatest {
				isOutOfDate.value = true
				delay(postUpdateDelay)
				isOutOfDate.value = false
				try {
					isUpdating.value = true
					// A failed save leaves the post marked out of date so the status shows it was
					// not stored. A manual cancel does not count as a failure here.
					prepareAndUpdatePost().onFailure { error ->
						if (!error.isPostUpdateManualCancelException()) {
							isOutOfDate.value = true
						}
					}
				} finally {
					isUpdating.value = false
				}
			}
		}
	}

	// editMode is a StateFlow, so this fires only when the mode actually changes to NONE, such as
	// after drag mode or version history ends, and then saves at once without the delay. Its first
	// emission of NONE at startup is skipped while the post is not loaded yet. collect, unlike
	// collectLatest, lets each save finish before the next one starts.
	private fun initModeObserver() {
		viewModelScope.launch {
			editMode
				.filter { it == EditorState.Edit.Mode.NONE && isPostLoaded }
				.collect {
					prepareAndUpdatePost().onFailure { error ->
						if (!error.isPostUpdateManualCancelException()) {
							isOutOfDate.value = true
						}
					}
				}
		}
	}

	private fun initObservers() {
		initUpdatePostObserver()
		initModeObserver()
	}

	// Loads the post with versionId null. Any failure except cancellation becomes a ShowError with
	// GetOriginalPost, UserBanned or GetPost, all of which are dismissable. The finally clears
	// isLoading in every case, so the screen leaves Loading even after an error.
	private fun initPost(postId: Long, initialTopicId: Long, repostOriginalPostId: Long?) {
		viewModelScope.launch {
			try {
				val post = getEditorPostUseCase.execute(
					GetEditorPostUseCase.Params(
						postId = postId,
						versionId = null, topicId = initialTopicId,
						repostOriginalPostId = repostOriginalPostId
					)
				)
				editor.replaceBlocks(when (post) {
					is GetEditorPostUseCase.Post.Empty -> post.blocks
					is GetEditorPostUseCase.Post.Filled -> post.blocks
				}, post.config)
				// A new post starts with an empty title and an empty text block after any original post block, the title focused.
				if (post is GetEditorPostUseCase.Post.Empty) editor.commandExecutor.execute(InitialDefaultBlocksCommand(editor.postBlocks))
				isPostLoaded = true
				checkVersionHistoryAvailability()
			} catch (e: CancellationException) {
				// Cancellation is rethrown so that clearing the ViewModel is not reported to the
				// user as a load error.
				throw e
			} catch (e: Exception) {
				actionState.value = Action.ShowError(when (e) {
					is GetOriginalPostException -> ErrorType.GetOriginalPost
					is InitPostUserBannedException -> ErrorType.UserBanned
					else -> ErrorType.GetPost
				})
			} finally {
				isLoading.value = false
			}
		}
	}

	// A failure from preparePost is returned unchanged. Otherwise getOrThrow inside runCatching
	// turns a failed update into a failed Result, so callers only need to look at one Result.
	private suspend fun prepareAndUpdatePost(): Result<PostEditorModel> {
		val preparedPost = preparePost()
		if (preparedPost.isFailure) return preparedPost

		return runCatching {
			val post = preparedPost.getOrThrow()
			updatePostUseCase(post).getOrThrow()
		}
	}

	// Takes a snapshot of the editor's current config and blocks, so edits made afterwards are not
	// part of this save or publish.
	private suspend fun preparePost(): Result<PostEditorModel> {
		val params = PreparePostUseCase.Params(
			config = editor.configFlow.value,
			blocks = editor.blocksFlow.value
		)

		return preparePostUseCase(params)
	}

	// Runs on the IO dispatcher, and any failure is caught and dropped, so a topic refresh can
	// never show an error or stop the editor.
	private fun refreshTopics() {
		viewModelScope.launch(Dispatchers.IO) {
			runCatching { topicRepository.refreshAllTopics() }
		}
	}

	// The two Long parameters need distinct @Assisted names so Dagger can tell them apart. The
	// nullable Long is the only one of its type, so it needs no name.
	@AssistedFactory
	interface Factory {
		fun create(
			@Assisted("postId") postId: Long,
			@Assisted("selectedTopicId") selectedTopicId: Long,
			repostOriginalPostId: Long?
		): EditorViewModel
	}

	// One-time UI events sent through actionState. Idle means nothing is pending.
	sealed interface Action {
		data object Idle : Action
		data object ShowCloseEditorPostDialog : Action
		data class ShowError(val type: ErrorType) : Action
		/**
		 * titleRes is the message for the confirmation dialog. type decides which path
		 * onRemoveBlock takes once the user confirms.
		 */
		data class ShowRemoveBlockDialog(
			val id: String,
			val titleRes: Int,
			val type: BlockType
		) : Action {
			enum class BlockType {
				General,
				Media
			}
		}
		data class OpenLink(val url: String) : Action
		data class ChangeTopic(val selectedTopicId: Long) : Action
		data class OpenMediaPreview(val galleryParam: GalleryParam) : Action
		data object InsertLink : Action
		data object PickMedia : Action
		data object PickAudio : Action
		data object EditButton : Action
		data object EditQuiz : Action
		data object EditPerson : Action
	}

	val actions = actionState.asStateFlow()

	fun resetAction() {
		actionState.value = Action.Idle
	}

	// The params are stored before the action is emitted, so they are already in place when the UI
	// opens the edit screen. The person and quiz handlers below follow the same order.
	fun onAddButtonClicked() {
		viewModelScope.launch {
			buttonCrossScreenRepository.params = EditButtonScreenParam.Create
			actionState.value = Action.EditButton
		}
	}

	fun onAddPersonClicked() {
		viewModelScope.launch {
			personCrossScreenRepository.params = EditPersonScreenParam.Create
			actionState.value = Action.EditPerson
		}
	}

	fun onAddQuizClicked() {
		viewModelScope.launch {
			quizCrossScreenRepository.params = EditQuizScreenParam.Create
			actionState.value = Action.EditQuiz
		}
	}

	// When no edit mode is active, a post that cannot be saved is left at once, and otherwise the
	// close dialog is shown first.
	fun onBackClicked() {
		viewModelScope.launch {
			if (editMode.value == EditorState.Edit.Mode.NONE) {
				if (!isPostSavingAvailable.value) {
					navigationEventBus.navigate(ScreenData.Back)
				} else {
					val showCloseEditorPostDialogAction = Action.ShowCloseEditorPostDialog
					actionState.value = showCloseEditorPostDialogAction
				}
			} else {
				// Back first leaves the current edit mode
				editMode.value = EditorState.Edit.Mode.NONE
			}
		}
	}

	fun onChangeTopicClicked() {
		viewModelScope.launch {
			val changeTopicAction = Action.ChangeTopic(editor.configFlow.value.topicId)
			actionState.value = changeTopicAction
		}
	}

	// General blocks are removed directly. Media blocks go to cancelUploadsForBlock in a delegate.
	fun onRemoveBlock(blockId: String, type: Action.ShowRemoveBlockDialog.BlockType) {
		when (type) {
			Action.ShowRemoveBlockDialog.BlockType.General -> editor.removeBlock(blockId)
			Action.ShowRemoveBlockDialog.BlockType.Media -> cancelUploadsForBlock(blockId)
		}
	}

	fun onEditButtonClicked(buttonId: String) {
		viewModelScope.launch {
			// A block that is gone or is not a button leaves the click without effect.
			val button = editor.postBlocks.findBlockById(buttonId) as? ButtonBlock ?: return@launch
			buttonCrossScreenRepository.params = EditButtonScreenParam.Edit(button)
			actionState.value = Action.EditButton
		}
	}

	fun onEditPersonBlockClicked(personBlockId: String) {
		viewModelScope.launch {
			val person = editor.postBlocks.findBlockById(personBlockId) as? PersonBlock ?: return@launch
			personCrossScreenRepository.params = EditPersonScreenParam.Edit(person)
			actionState.value = Action.EditPerson
		}
	}

	fun onEditQuizClicked(quizId: String) {
		viewModelScope.launch {
			val quiz = editor.postBlocks.findBlockById(quizId) as? QuizBlock ?: return@launch
			quizCrossScreenRepository.params = EditQuizScreenParam.Edit(quiz)
			actionState.value = Action.EditQuiz
		}
	}

	fun startDragBlocks() {
		editMode.value = EditorState.Edit.Mode.DRAG_BLOCKS
	}

	// The three methods below are aliases that let UI events reuse the existing operations.
	fun onEnableDragModeClicked() = startDragBlocks()

	fun onToggleIsAdultClicked() = togglePostFlag()

	fun onToolbarDoneClicked() = resetEditMode()

	// The picked media go into this block instead of a new one.
	fun onAddMoreMediaClicked(mediaBlockId: String) {
		setPendingBlockId(mediaBlockId)
		actionState.value = Action.PickMedia
	}

	// Calls removeMediaItem from a delegate with the item id.
	fun onCancelMediaUploadingClicked(mediaItemId: String) {
		removeMediaItem(mediaItemId)
	}

	// Items removed in the gallery are removed from their media block.
	fun onGalleryEdited(mediaBlockId: String, removedMediaItemIds: List<String>) {
		removedMediaItemIds.forEach { removeMediaItem(it) }
	}

	fun onErrorDismissed(errorType: ErrorType) {
		if (errorType in dismissableErrors) {
			viewModelScope.launch {
				navigationEventBus.navigate(ScreenData.Back)
			}
		}
	}

	// Leaves without the close dialog, so any pending autosave that has not finished is not waited
	// for.
	fun onForceBackClicked() {
		viewModelScope.launch {
			navigationEventBus.navigate(ScreenData.Back)
		}
	}

	fun onMoveBlock(from: Int, to: Int) {
		viewModelScope.launch {
			editor.moveBlock(from, to)
		}
	}

	// Publishes a fresh snapshot rather than waiting for autosave. If preparing fails, or
	// publishing fails, the method returns without a message and the screen stays open.
	// isPublishing is true only while this runs.
	fun onPublishClicked() {
		viewModelScope.launch {
			isPublishing.value = true
			try {
				val post = preparePost().getOrNull() ?: return@launch
				if (publishPostUseCase(post).isSuccess) {
					navigationEventBus.navigate(ScreenData.Back)
				}
			} finally {
				isPublishing.value = false
			}
		}
	}

	fun onRemoveMediaBlockClicked(mediaBlockId: String) {
		viewModelScope.launch {
			actionState.value = Action.ShowRemoveBlockDialog(mediaBlockId, R.string.remove_media_block_message, Action.ShowRemoveBlockDialog.BlockType.Media)
		}
	}

	fun onRemovePersonBlockClicked(personBlockId: String) {
		viewModelScope.launch {
			actionState.value = Action.ShowRemoveBlockDialog(personBlockId, R.string.remove_person_block_message, Action.ShowRemoveBlockDialog.BlockType.General)
		}
	}

	fun onRemoveQuizClicked(quizId: String) {
		viewModelScope.launch {
			actionState.value = Action.ShowRemoveBlockDialog(quizId, R.string.editor_remove_quiz, Action.ShowRemoveBlockDialog.BlockType.General)
		}
	}

	// Flips isAdult, for example from false to true, through setConfig. The new config reaches the
	// autosave observer like any other change.
	fun togglePostFlag() {
		with(editor) {
			val updatedConfig = configFlow.value.copy(
				isAdult = !configFlow.value.isAdult
			)
			setConfig(updatedConfig)
		}
	}

	fun resetEditMode() {
		editMode.value = EditorState.Edit.Mode.NONE
	}

	// A topic id of 0 is ignored, so the current topic is kept.
	fun changeTopic(newTopicId: Long) {
		if (newTopicId == 0L) return
		with(editor) {
			setConfig(configFlow.value.copy(topicId = newTopicId))
		}
	}
}
