/*
 * Builds a post editor screen in Jetpack Compose. EditorScreen collects the EditorViewModel's
 * flows into Compose state, passes them to the stateless EditorContent, and keeps local flags that
 * decide which dialogs are shown. One-time actions from the view model are collected only while
 * the lifecycle is at least STARTED, and they open dialogs by setting those flags. Dialog
 * callbacks report back to the view model and clear the flags. EditorContent stacks a toolbar, a
 * block list and bottom tools in a ConstraintLayout. The block list supports drag reordering in
 * DRAG_BLOCKS mode, shifts blocks sideways with an animated offset, and scrolls to a newly added
 * block that lies below the visible area.
 */
package ru.galnelio.feature_editor_ui.mvvm

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Row
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState
import sh.calvin.reorderable.rememberReorderableLazyListState
import ru.galnelio.core_common.compose.ComposeDefaults
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.compose.toolbar.SimpleToolbar
import ru.galnelio.core_common.compose.toolbar.model.ToolbarIconItem
import ru.galnelio.core_common.compose.toolbar.model.ToolbarItem
import ru.galnelio.core_common.compose.toolbar.model.ToolbarTextItem
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_utils.text.createText
import ru.galnelio.core_common.compose.toolbar.model.ToolbarLoadingItem
import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_editor_ui.component.dialog.AudioPickerDialog
import ru.galnelio.feature_editor_ui.component.dialog.ErrorDialog
import ru.galnelio.feature_editor_ui.component.dialog.InsertLinkDialog
import ru.galnelio.feature_editor_ui.component.dialog.MediaPickerDialog
import ru.galnelio.feature_editor_ui.component.dialog.PostUpdatingDialog
import ru.galnelio.feature_editor_ui.component.dialog.RemoveBlockDialog
import ru.galnelio.feature_editor_ui.component.editorBlocks.EditorBlock
import ru.galnelio.feature_editor_ui.component.editorCallbacks.rememberEditorBlockCallbacks
import ru.galnelio.feature_editor_ui.component.editorCallbacks.rememberEditorContextualMenuCallbacks
import ru.galnelio.feature_editor_ui.component.editorCallbacks.rememberEditorToolsCallbacks
import ru.galnelio.feature_editor_ui.component.editorCallbacks.rememberVersionHistoryCallbacks
import ru.galnelio.feature_editor_ui.component.editorPaddings.rememberEditorPaddings
import ru.galnelio.feature_editor_ui.component.tools.EditorBottomTools
import ru.galnelio.feature_editor_ui.component.tools.VersionHistoryBottomTools
import ru.galnelio.feature_editor_ui.ktx.isDragBlocks
import ru.galnelio.feature_editor_ui.ktx.isEdit
import ru.galnelio.feature_editor_ui.ktx.isDraggable
import ru.galnelio.feature_editor_ui.ktx.rememberLambda
import ru.galnelio.feature_editor_ui.mvvm.editorComponents.ToolbarMoreButton
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockCallbacks
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockUi
import ru.galnelio.feature_editor_ui.mvvm.model.EditorContextualMenuCallbacks
import ru.galnelio.feature_editor_ui.mvvm.model.EditorContextualMenuState
import ru.galnelio.feature_editor_ui.mvvm.model.EditorState
import ru.galnelio.feature_editor_ui.mvvm.model.EditorToolsCallbacks
import ru.galnelio.feature_editor_ui.mvvm.model.EditorToolsState
import ru.galnelio.feature_editor_ui.mvvm.model.ErrorType
import ru.galnelio.feature_editor_ui.mvvm.model.ToolbarState
import ru.galnelio.feature_editor_ui.mvvm.model.VersionHistoryCallbacks
import ru.galnelio.feature_editor_ui.mvvm.model.VersionHistoryState
import ru.galnelio.feature_editor_ui.toolbar.ToolbarUserInfo
import ru.galnelio.feature_gallery.contract.EditGalleryItemsContract
import ru.galnelio.feature_gallery.mvvm.model.GalleryResult
import ru.galnelio.osnova.theme.R as ThemeR
import ru.galnelio.osnova.util.contracter.MediaResultContract

/**
 * Horizontal shift in dp for blocks in DRAG_BLOCKS mode. The offset modifier follows layout
 * direction, so a negative value moves blocks toward the start edge and frees room for the drag
 * handle at the end. At density 3.0 this gives -36 px.
 */
private const val BLOCK_DRAG_OFFSET_DP = -12
/**
 * Zero shift for the NONE and VERSION_HISTORY modes, so the animated offset brings blocks back to
 * their place when dragging ends.
 */
private const val BLOCK_DEFAULT_OFFSET_DP = 0

/**
 * Stateful entry point that owns the dialog flags and the gallery launcher, forwards every user
 * action to the view model, and hands plain values and callbacks to EditorContent.
 */
@Composable
fun EditorScreen(
    viewModel: EditorViewModel,
    topicId: Long,
    onChangeTopicClicked: (Long?) -> Unit,
    onEditQuizClicked: () -> Unit,
    onEditPersonClicked: () -> Unit,
    onEditButtonClicked: () -> Unit,
) {
    // Dialog flags use remember, so they survive recomposition but are not saved across
    // configuration changes or process death.
    val isForceBackDialogVisible = remember { mutableStateOf(false) }

    // Holds the pending remove request, and null means no dialog. The stored action supplies the
    // block id, the message resource and the block type used when removal is confirmed.
    val removeBlockDialog = remember {
        mutableStateOf<EditorViewModel.Action.ShowRemoveBlockDialog?>(null)
    }

    val isMediaPickerVisible = remember { mutableStateOf(false) }

    val isAudioPickerVisible = remember { mutableStateOf(false) }

    val isLinkDialogVisible = remember { mutableStateOf(false) }

    // Null hides the error dialog. A non-null value stays on screen until the dialog is dismissed.
    val errorType = remember { mutableStateOf<ErrorType?>(null) }

    // Launches the gallery editor for existing media. A null result, such as a cancelled screen,
    // leaves the content untouched.
    val editGalleryResult = rememberLauncherForActivityResult(EditGalleryItemsContract()) { result ->
        if (result == null) return@rememberLauncherForActivityResult
        // Only the first RemoveMedia action is used. If there is none, an empty list is passed, so
        // the view model still hears about the edit with its contentId.
        val ids = result.actions
            .filterIsInstance<GalleryResult.ResultAction.RemoveMedia>()
            .firstOrNull()?.idsToRemove ?: listOf()

        viewModel.onGalleryEdited(result.contentId, ids)
    }

    // Called when this screen first composes and again whenever topicId changes.
    LaunchedEffect(topicId) {
        viewModel.changeTopic(topicId)
    }

    val context = LocalContext.current
    // The lifecycle is taken from the composition so event collection can be tied to STARTED
    // below.
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Keyed on Unit, so this coroutine starts once while the screen stays in composition.
    // Callbacks and context are captured at that launch, and later changes to these parameters do
    // not reach it.
    LaunchedEffect(key1 = Unit) {
        // repeatOnLifecycle cancels collection when the owner drops below STARTED and restarts it
        // on return, so events are not handled while the screen is in the background.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The mutable states are passed by reference, so incoming actions can open dialogs by
            // setting their values, and the compose code below reacts to that.
            collectOneTimeEvents(
                actions = viewModel.actions,
                model = viewModel,
                onChangeTopic = onChangeTopicClicked,
                context = context,
                onEditQuiz = onEditQuizClicked,
                onEditPerson = onEditPersonClicked,
                onEditButton = onEditButtonClicked,
                mediaPreviewLauncher = editGalleryResult,
                forceBackDialogVisible = isForceBackDialogVisible,
                mediaPickerVisible = isMediaPickerVisible,
                audioPickerVisible = isAudioPickerVisible,
                linkDialogVisible = isLinkDialogVisible,
                errorType = errorType,
                removeBlockDialog = removeBlockDialog,
            )
        }
    }

    // System back goes to the same view model handler as the toolbar back icon, so both paths
    // behave alike.
    BackHandler(onBack = viewModel::onBackClicked)

    // The empty list is shown until the first emission. Main.immediate applies updates without an
    // extra dispatch when emission already runs on the main thread.
    val blocksState = viewModel.blocksFlow.collectAsStateWithLifecycle(ImmutableList.empty(), context = Dispatchers.Main.immediate)

    val editorState = viewModel.stateFlow.collectAsStateWithLifecycle()

    val toolbarState = viewModel.toolbarStateFlow.collectAsStateWithLifecycle()
    val toolsState = viewModel.toolsStateFlow.collectAsStateWithLifecycle()
    // Version history state comes from the view model's general state flow, not from a dedicated
    // flow.
    val versionHistoryState = viewModel.state.collectAsStateWithLifecycle()

    val editorBlockCallbacks = viewModel.rememberEditorBlockCallbacks()
    val editorToolsCallbacks = viewModel.rememberEditorToolsCallbacks()
    val versionHistoryCallbacks = viewModel.rememberVersionHistoryCallbacks()
    val editorContextualMenuCallbacks = viewModel.rememberEditorContextualMenuCallbacks()

    // collectAsState, unlike the lifecycle-aware calls above, keeps collecting while the screen is
    // stopped.
    val postUpdatingState = viewModel.postUpdatingStateFlow.collectAsState()

    val editorContextualMenuState = viewModel.editorContextualMenuStateFlow.collectAsState()

    // The Surface holds the main layout. The dialogs declared after it are composed on top only
    // while their flags or values are set.
    Surface {
        EditorContent(
            blocks = blocksState.value,
            editorState = editorState.value,
            toolsState = toolsState.value,
            toolbarState = toolbarState.value,
            versionHistoryState = versionHistoryState.value,
            contextualMenuState = editorContextualMenuState.value,
            toolsCallbacks = editorToolsCallbacks,
            versionHistoryCallbacks = versionHistoryCallbacks,
            blocksCallbacks = editorBlockCallbacks,
            contextualMenuCallbacks = editorContextualMenuCallbacks,
            onPublishClicked = rememberLambda(viewModel::onPublishClicked),
            onBackClicked = rememberLambda(viewModel::onBackClicked),
            onChangeTopicClicked = rememberLambda(viewModel::onChangeTopicClicked),
            onToolbarDoneClicked = rememberLambda(viewModel::onToolbarDoneClicked),
            onMoveBlock = rememberLambda(viewModel::onMoveBlock),
            onVersionHistoryDoneClicked = rememberLambda(viewModel::onVersionHistoryDoneClicked),
            onVersionHistoryCloseClicked = rememberLambda(viewModel::onVersionHistoryCloseClicked),
        )
    }

    // The force-back dialog reads the updating state. Confirming calls onForceBackClicked, and
    // dismissing only hides the dialog.
    if (isForceBackDialogVisible.value) {
        PostUpdatingDialog(
            state = postUpdatingState.value,
            onPositiveClicked = viewModel::onForceBackClicked,
            onDismissRequest = { isForceBackDialogVisible.value = false }
        )
    }

    // Picking media both forwards the uri and closes the picker, so a second selection needs a new
    // open request.
    if (isMediaPickerVisible.value) {
        MediaPickerDialog(
            onMediaSelected = { uri -> viewModel.onMediaSelected(uri); isMediaPickerVisible.value = false },
            onDismissRequest = { isMediaPickerVisible.value = false },
            mediaTypes = MediaResultContract.MediaTypes.ALL,
        )
    }

    if (isAudioPickerVisible.value) {
        AudioPickerDialog(
            onAudioSelected = viewModel::onAudioSelected,
            onDismissRequest = { isAudioPickerVisible.value = false },
        )
    }

    // The positive button's enabled flag is read from viewModel.isLinkValid, while validateLink
    // checks the typed text. A confirmed link is added and the dialog closes.
    if (isLinkDialogVisible.value) {
        InsertLinkDialog(
            onPositiveClicked = { link -> viewModel.addLink(link); isLinkDialogVisible.value = false },
            onDismissRequest = { isLinkDialogVisible.value = false },
            validateLink = viewModel::validateLink,
            isPositiveButtonEnabled = viewModel.isLinkValid.value,
        )
    }

    // On dismiss, the view model gets the same error value before the local copy is cleared, so it
    // can reset its own state for that error.
    errorType.value?.let { error ->
        ErrorDialog(
            errorType = error,
            onDismissRequest = {
                viewModel.onErrorDismissed(error)
                errorType.value = null
            }
        )
    }

    // Confirming passes the block id given by the dialog together with the block type from the
    // stored action.
    removeBlockDialog.value?.let {
        RemoveBlockDialog(
            blockId = it.id,
            messageRes = it.titleRes,
            onPositiveClicked = { blockId -> viewModel.onRemoveBlock(blockId, it.type) },
            onDismissRequest = { removeBlockDialog.value = null },
        )
    }
}

/**
 * Stateless layout for the editor. The toolbar is pinned to the top, the tools to the bottom, and
 * the content fills the space between them. Everything shown comes from the parameters, so it can
 * be previewed or tested with fixed states.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun EditorContent(
    modifier: Modifier = Modifier,
    blocks: ImmutableList<EditorBlockUi>,
    editorState: EditorState,
    toolbarState: ToolbarState?,
    toolsState: EditorToolsState,
    versionHistoryState: VersionHistoryState,
    contextualMenuState: EditorContextualMenuState,
    toolsCallbacks: EditorToolsCallbacks,
    versionHistoryCallbacks: VersionHistoryCallbacks,
    blocksCallbacks: EditorBlockCallbacks,
    contextualMenuCallbacks: EditorContextualMenuCallbacks,
    onPublishClicked: () -> Unit,
    onBackClicked: () -> Unit,
    onChangeTopicClicked: () -> Unit,
    onToolbarDoneClicked: () -> Unit,
    onMoveBlock: (Int, Int) -> Unit,
    onVersionHistoryDoneClicked: () -> Unit,
    onVersionHistoryCloseClicked: () -> Unit,
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
    ) {
        // Three references tie the three boxes together. The content box is linked to the other
        // two, not to the parent.
        val (toolbarRef, contentRef, bottomToolsRef) = createRefs()
        Box(
            modifier = Modifier.constrainAs(toolbarRef) {
                top.linkTo(parent.top)
            }
        ) {
            Toolbar(
                state = toolbarState,
                contextualMenuState = contextualMenuState,
                contextualMenuCallbacks = contextualMenuCallbacks,
                onPublishClicked = onPublishClicked,
                onChangeTopicClicked = onChangeTopicClicked,
                onBackClicked = onBackClicked,
                onToolbarDoneClicked = onToolbarDoneClicked,
                onVersionHistoryCloseClicked = onVersionHistoryCloseClicked,
                onVersionHistoryDoneClicked = onVersionHistoryDoneClicked,
            )
        }

        Box(
            modifier = Modifier.constrainAs(contentRef) {
                top.linkTo(toolbarRef.bottom)
                bottom.linkTo(bottomToolsRef.top)
                // fillToConstraints sizes the content to exactly the gap between the toolbar's
                // bottom and the tools' top, so the list scrolls inside that gap instead of
                // running under either bar.
                height = Dimension.fillToConstraints
            }
        ) {
            // The transition follows editorState. Because contentKey is the state class, only a
            // change of state type crossfades. For example, Edit with mode NONE changing to Edit
            // with DRAG_BLOCKS keeps the same key and updates in place.
            val transition = updateTransition(editorState, label = "Content Crossfade")
            transition.Crossfade(
                modifier = Modifier.fillMaxSize(),
                contentKey = { it::class },
            ) { state ->
                when (state) {
                    is EditorState.Edit -> {
                        // Only the Edit state shows blocks. Every other state renders an empty
                        // area during and after the fade.
                        BlocksColumn(
                            onMove = onMoveBlock,
                            list = blocks,
                            mode = state.mode,
                            callbacks = blocksCallbacks,
                        )
                    }
                    else -> Unit
                }
            }
        }

        Box(
            modifier = Modifier.constrainAs(bottomToolsRef) {
                bottom.linkTo(parent.bottom)
            }
        ) {
            // The bottom tools depend on the tools state. Empty composes nothing, so the box has
            // no height and the content reaches the parent's bottom.
            when (toolsState) {
                is EditorToolsState.Default -> {
                    EditorBottomTools(
                        toolsState = toolsState,
                        callbacks = toolsCallbacks,
                    )
                }
                EditorToolsState.VersionHistory -> {
                    VersionHistoryBottomTools(
                        state = versionHistoryState,
                        callbacks = versionHistoryCallbacks,
                    )
                }
                EditorToolsState.Empty -> Unit
            }
        }
    }
}

/**
 * Fills three toolbar slots from one nullable state: a leading icon, a title area and trailing
 * actions. A null state leaves all three empty.
 */
@Composable
private fun Toolbar(
    state: ToolbarState?,
    contextualMenuState: EditorContextualMenuState,
    contextualMenuCallbacks: EditorContextualMenuCallbacks,
    onPublishClicked: () -> Unit,
    onChangeTopicClicked: () -> Unit,
    onBackClicked: () -> Unit,
    onToolbarDoneClicked: () -> Unit,
    onVersionHistoryCloseClicked: () -> Unit,
    onVersionHistoryDoneClicked: () -> Unit,
) {
    // The leading icon, the title and the actions side by side: the title takes the width left between them.
    SimpleToolbar(modifier = Modifier) { Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
        Box {
            // The leading icon changes with the state: back in the editor, close in version
            // history, and done while dragging blocks.
            when (state) {
                is ToolbarState.Editor -> {
                    ToolbarIconItem(
                        icon = ThemeR.drawable.back,
                        onClick = onBackClicked
                    )
                }
                is ToolbarState.VersionHistory -> {
                    ToolbarIconItem(
                        icon = ThemeR.drawable.close,
                        onClick = onVersionHistoryCloseClicked
                    )
                }
                is ToolbarState.Dragging -> {
                    ToolbarIconItem(
                        icon = ThemeR.drawable.done,
                        onClick = onToolbarDoneClicked
                    )
                }
                null -> Unit
            }
        }
        // weight(1f) lets the title take all the width that the leading icon and the actions leave
        // over.
        Box(modifier = Modifier.weight(1f)) {
            when (state) {
                is ToolbarState.Editor -> {
                    // The user and topic come from the Editor state. Tapping the topic calls
                    // onChangeTopicClicked.
                    ToolbarUserInfo(
                        user = state.user,
                        topic = state.topic,
                        onTopicClick = onChangeTopicClicked
                    )
                }
                is ToolbarState.Dragging -> {
                    ToolbarTextItem(text = createText(R.string.drag_blocks_title))
                }
                is ToolbarState.VersionHistory -> {
                    ToolbarTextItem(text = createText(R.string.version_history_title))
                }
                null -> Unit
            }
        }
        Row {
            // Trailing actions appear only in the editor and version history states. Dragging
            // shows none.
            when (state) {
                is ToolbarState.Editor -> {
                    ToolbarMoreButton(
                        contextualMenuState = contextualMenuState,
                        callbacks = contextualMenuCallbacks
                    )
                    PublishButton(
                        state = state.buttonState,
                        onClick = onPublishClicked,
                    )
                }
                is ToolbarState.VersionHistory -> {
                    ToolbarIconItem(
                        icon = ThemeR.drawable.done,
                        tint = AppTheme.colors.text,
                        onClick = onVersionHistoryDoneClicked,
                    )
                }
                is ToolbarState.Dragging -> Unit
                null -> Unit
            }
        }
    } }
}

/**
 * Draws the publish action from a three-way button state. READY gives a clickable circle in the
 * primary color. Any other value gives a grey circle that ignores taps. LOADING also swaps the
 * whole item for the loading content through isLoading. The 48 dp box with 9 dp padding leaves a
 * 30 dp circle.
 */
@Composable
private fun PublishButton(
    state: ToolbarState.Editor.ButtonState,
    onClick: () -> Unit,
) {
    ToolbarItem(
        content = {
            val isReady = state == ToolbarState.Editor.ButtonState.READY
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .padding(9.dp)
                    .clip(CircleShape)
                    .background(
                        if (isReady) {
                            AppTheme.colors.primary
                        } else {
                            AppTheme.colors.iconSecondary
                        }
                    )
                    .clickable(
                        enabled = isReady,
                        onClick = onClick
                    ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.publish),
                    contentDescription = ComposeDefaults.contentDescription,
                    tint = Color.White
                )
            }
        },
        loadingContent = { ToolbarLoadingItem() },
        isLoading = state == ToolbarState.Editor.ButtonState.LOADING
    )
}

/**
 * Lists the blocks in a LazyColumn that shares its list state with the reorderable state. Drag
 * moves arrive as lazy item indices and are passed to onMove. Because only blocks come before the
 * trailing spacer, those indices match positions in list.
 */
@Composable
private fun BlocksColumn(
    onMove: (Int, Int) -> Unit,
    list: ImmutableList<EditorBlockUi>,
    mode: EditorState.Edit.Mode,
    callbacks: EditorBlockCallbacks,
) {
    val lazyListState = rememberLazyListState()
    val reorderableState = rememberReorderableLazyListState(lazyListState) { from, to ->
        onMove(from.index, to.index)
    }

    // One PaddingValues per block, read by position below, so it has to stay the same size as
    // list.
    val paddingsList = rememberEditorPaddings(list)

    // Runs on every composition of the column, but its work is gated by its own effect key.
    ScrollToAddedBlockIfNeeded(list, lazyListState)

    LazyColumn(
        modifier = Modifier.fillMaxHeight(),
        state = lazyListState,
    ) {
        // Keying by block.id lets animateItem and the drag state follow a block across reorders
        // instead of its position. Lazy lists reject duplicate keys, so ids must be unique.
        itemsIndexed(list, key = { _, block -> block.id }) { index, block ->
            BlockContainer(
                ui = block,
                values = paddingsList[index],
                reorderableState = reorderableState,
                callbacks = callbacks,
                mode = mode
            )
        }
        // A trailing 200 dp spacer gives a tap target below the last block, and its index equals
        // list.size.
        item {
            Spacer(
                modifier = Modifier
                    .pointerInput(mode.isEdit()) {
                        // Outside edit mode the block installs no detector, so taps below the
                        // blocks do nothing.
                        if (mode.isEdit()) {
                            detectTapGestures { callbacks.onUnderBlocksSpaceClicked() }
                        }
                    }
                    .fillMaxWidth()
                    .height(200.dp)
            )
        }
    }
}

/**
 * Renders one block with its paddings and animated horizontal offset. In DRAG_BLOCKS mode, a
 * draggable block is wrapped so it can be reordered with a handle.
 */
@Composable
private fun LazyItemScope.BlockContainer(
    ui: EditorBlockUi,
    values: PaddingValues,
    reorderableState: ReorderableLazyListState,
    callbacks: EditorBlockCallbacks,
    mode: EditorState.Edit.Mode,
) {
    // True only in DRAG_BLOCKS mode and for blocks that allow dragging. Other blocks stay fixed
    // even while dragging is on.
    val isDraggable = mode.isDragBlocks() && ui.isDraggable()

    val isEditing = mode.isEdit()
    // The offset State is read inside the offset lambda, so the animation changes placement
    // without recomposing the block.
    val blockOffsetPx = blocksOffset(mode)
    blockStarCheckboxOffset(mode)

    // Starts as not visible. When a block first composes already in drag mode, the effect below
    // flips the target and the transition still plays.
    val visibleState = remember { MutableTransitionState(false) }

    val content = @Composable {
        // Null fade specs keep only placement animation, so reorders slide while insertions and
        // removals appear and vanish without fading.
        Box(
            modifier = Modifier
                .animateItem(fadeInSpec = null, fadeOutSpec = null)
                .padding(values),
            contentAlignment = Alignment.TopStart
        ) {
            EditorBlock(
                ui = ui,
                modifier = Modifier.offset { blockOffsetPx.value },
                isEditing = isEditing,
                callbacks = callbacks
            )

            AnimatedVisibility(
                visibleState = visibleState,
                modifier = Modifier.align(Alignment.CenterEnd),
                enter = fadeIn() + slideInHorizontally { it / 2 },
                exit = fadeOut() + slideOutHorizontally { it / 2 }
            ) {
                Spacer(modifier = Modifier.size(0.dp))
            }
        }
    }

    // Exhaustive over the modes. In DRAG_BLOCKS, a block that cannot be dragged gets the plain
    // content with no handle.
    when (mode) {
        EditorState.Edit.Mode.DRAG_BLOCKS -> {
            if (ui.isDraggable()) {
                DraggableItem(
                    key = ui.id,
                    reorderableState = reorderableState,
                    content = content
                )
            } else content()
        }
        EditorState.Edit.Mode.VERSION_HISTORY,
        EditorState.Edit.Mode.NONE -> content()
    }

    // Restarts whenever isDraggable flips and sets the visibility target to match.
    LaunchedEffect(key1 = isDraggable) {
        visibleState.targetState = isDraggable
    }
}

/**
 * Wraps content in a ReorderableItem whose key must equal the lazy item key, here the block id. It
 * adds an 80 dp handle along the end edge, as tall as the measured item.
 */
@Composable
private fun LazyItemScope.DraggableItem(
    key: String,
    reorderableState: ReorderableLazyListState,
    content: @Composable () -> Unit,
) {
    ReorderableItem(reorderableState, key) {
        val density = LocalDensity.current
        // Starts at 0 dp, so the handle has no height until the first size report arrives. Pixels
        // become dp through density: at 2.0, a 240 px item gives 120 dp.
        var dragItemHeight by remember { mutableStateOf(0.dp) }

        Box(
            modifier = Modifier
                .onSizeChanged { dragItemHeight = with(density) { it.height.toDp() } },
        ) {
            // Content is placed first and the handle is laid over its end, so touches there start
            // a drag instead of reaching the block.
            content()

            // Drag handle spanning the full item height along its end edge
            Box(
                modifier = Modifier
                    .draggableHandle()
                    .height(dragItemHeight)
                    .width(80.dp)
                    .align(Alignment.CenterEnd)
            )
        }
    }
}

/**
 * Scrolls to the first newly added block when it lies below the last visible item.
 */
@Composable
private fun ScrollToAddedBlockIfNeeded(
    list: ImmutableList<EditorBlockUi>,
    lazyListState: LazyListState,
) {
    // A snapshot of ids from the last handled change. It starts as the current list, so the first
    // run finds no new block.
    var blockIds by remember { mutableStateOf(list.map { it.id }) }

    // Keyed on size only. A reorder keeps the size and is ignored. A removal reruns the effect,
    // but no new id is found there.
    LaunchedEffect(list.size) {
        val newBlockIds = list.map { it.id }
        // When nothing is laid out yet, this returns before the snapshot is updated, so the next
        // size change compares against the older ids.
        val lastVisibleItem = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()
            ?: return@LaunchedEffect
        val lastVisibleIndex = lastVisibleItem.index
        // The first id missing from the snapshot, or -1 when there is none. Because -1 is below
        // any visible index, removals never scroll.
        val addedBlockIndex = newBlockIds.indexOfFirst { it !in blockIds }
        // Scrolls only when the new block is past the last visible item. For example, with item 1
        // last visible and a block added at index 2, the list scrolls to 2, while a block added at
        // 1 causes no scroll.
        if (lastVisibleIndex < addedBlockIndex) {
            lazyListState.animateScrollToItem(addedBlockIndex)
        }
        blockIds = newBlockIds
    }
}

/**
 * Maps the mode to a dp shift, converts it to rounded pixels and animates toward it. It returns
 * the State itself so callers can defer the read to placement. DRAG_BLOCKS at density 3.0 targets
 * -36 px.
 */
@Composable
private fun blocksOffset(mode: EditorState.Edit.Mode): State<IntOffset> {
    val xOffset = when (mode) {
        EditorState.Edit.Mode.DRAG_BLOCKS -> BLOCK_DRAG_OFFSET_DP
        EditorState.Edit.Mode.VERSION_HISTORY,
        EditorState.Edit.Mode.NONE -> BLOCK_DEFAULT_OFFSET_DP
    }
    val xOffsetPx = with(LocalDensity.current) { xOffset.dp.toPx() }.roundToInt()
    return animateIntOffsetAsState(
        targetValue = IntOffset(xOffsetPx, 0),
        label = "draggableBlockPxOffset"
    )
}

/**
 * Animates toward the same target as blocksOffset, computed through getBlockContainerXOffset,
 * under its own label.
 */
@Composable
private fun blockStarCheckboxOffset(mode: EditorState.Edit.Mode): State<IntOffset> {
    val xOffsetPx = getBlockContainerXOffset(mode)
    return animateIntOffsetAsState(
        targetValue = IntOffset(xOffsetPx, 0),
        label = "blockStarCheckboxOffset"
    )
}

/**
 * Computes the pixel shift for a mode without animation: a dp value converted through the current
 * density and rounded to the nearest pixel, so NONE and VERSION_HISTORY give 0.
 */
@Composable
private fun getBlockContainerXOffset(mode: EditorState.Edit.Mode): Int {
    val xOffset = when (mode) {
        EditorState.Edit.Mode.DRAG_BLOCKS -> BLOCK_DRAG_OFFSET_DP
        EditorState.Edit.Mode.VERSION_HISTORY,
        EditorState.Edit.Mode.NONE -> BLOCK_DEFAULT_OFFSET_DP
    }
    return with(LocalDensity.current) { xOffset.dp.toPx() }.roundToInt()
}
