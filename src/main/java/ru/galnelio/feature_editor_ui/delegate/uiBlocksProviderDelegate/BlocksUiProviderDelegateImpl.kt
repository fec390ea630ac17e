/*
 * Connects a PostEditor with the editor screen: it turns the editor's blocks into EditorBlockUi
 * models, and turns user actions on those blocks back into editor calls.
 * initBlocksUiProviderDelegate has to run first, because it stores the editor, scope and callback.
 * Every handler and blocksFlow reach the editor through getEditor, which throws when no editor is
 * stored. After init, coroutines in the given scope copy audio playback into audio blocks and
 * apply results from the button, person and quiz edit screens. blocksFlow merges blocks, focus and
 * read-only blocks through BlocksFlowCombiner, which calls createBlockUi per block; createBlockUi
 * reuses parsed text while a block's html stays the same.
 */
package ru.galnelio.feature_editor_ui.delegate.uiBlocksProviderDelegate

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.graphics.BitmapFactory
import android.text.format.DateUtils


import javax.inject.Inject

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

import ru.galnelio.core_common.compose.embed.LinkEmbedState
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.compose.media.MediaItemState
import ru.galnelio.core_common.compose.media.MediaTypeState
import ru.galnelio.core_common.compose.substrate.Substrate
import ru.galnelio.core_common.compose.substrate.asSizableColorfulOrSizable
import ru.galnelio.core_model.andropov.asImageUrl
import ru.galnelio.core_utils.common.ktx.toExternalSource
import ru.galnelio.core_utils.context.ThemeResourcesProvider
import ru.galnelio.core_utils.datetime.DateHelper
import ru.galnelio.core_utils.file.FileSource
import ru.galnelio.core_utils.file.FileSourceStable
import ru.galnelio.core_utils.datetime.ktx.formatDate
import java.util.Locale
import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.core_utils.text.createPlainText
import ru.galnelio.core_utils.textRange.toIntRange
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_editor.Editor
import ru.galnelio.feature_editor.block.FocusBlockState
import ru.galnelio.feature_editor.block.focusState.DefaultFocusBlockState
import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_editor_ui.component.ktx.toAvatar
import ru.galnelio.feature_editor_ui.delegate.mediaOpener.MediaOpenerDelegate
import ru.galnelio.feature_editor_ui.exception.EditorBlocksDelegateException
import ru.galnelio.feature_editor_ui.mapper.AndropovModelMapper
import ru.galnelio.feature_editor_ui.mvvm.editButton.model.EditButtonScreenResult
import ru.galnelio.feature_editor_ui.mvvm.editButton.repository.ButtonCrossScreenRepository
import ru.galnelio.feature_editor_ui.mvvm.editPerson.model.EditPersonScreenResult
import ru.galnelio.feature_editor_ui.mvvm.editPerson.repository.PersonCrossScreenRepository
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.model.EditQuizScreenResult
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.repository.QuizCrossScreenRepository
import ru.galnelio.feature_editor_ui.mvvm.model.BlockTextField
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockTextInfo
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockUi
import ru.galnelio.feature_editor_ui.player.AudioPlayer
import ru.galnelio.feature_editor_ui.post.PostEditor
import ru.galnelio.feature_editor_ui.post.block.AudioBlock
import ru.galnelio.feature_editor_ui.post.block.ButtonBlock
import ru.galnelio.feature_editor_ui.post.block.CodeBlock
import ru.galnelio.feature_editor_ui.post.block.DividerBlock
import ru.galnelio.feature_editor_ui.post.block.EmbedBlock
import ru.galnelio.feature_editor_ui.post.block.HeaderBlock
import ru.galnelio.feature_editor_ui.post.block.LinkBlock
import ru.galnelio.feature_editor_ui.post.block.ListBlock
import ru.galnelio.feature_editor_ui.post.block.MediaBlock
import ru.galnelio.feature_editor_ui.post.block.MediaData
import ru.galnelio.feature_editor_ui.post.block.OriginalPostBlock
import ru.galnelio.feature_editor_ui.post.block.PersonBlock
import ru.galnelio.feature_editor_ui.post.block.PostBlock
import ru.galnelio.feature_editor_ui.post.block.QuizBlock
import ru.galnelio.feature_editor_ui.post.block.QuoteBlock
import ru.galnelio.feature_editor_ui.post.block.TelegramBlock
import ru.galnelio.feature_editor_ui.post.block.TitleBlock
import ru.galnelio.feature_editor_ui.post.block.TypographyBlock
import ru.galnelio.feature_editor_ui.post.block.UnsupportedBlock
import ru.galnelio.feature_editor_ui.post.focusState.ListFocusBlockState
import ru.galnelio.feature_editor_ui.post.focusState.QuoteFocusBlockState
import ru.galnelio.feature_editor_ui.post.ktx.toDefaultFocusState
import ru.galnelio.feature_gallery.mvvm.model.GalleryItem
import ru.galnelio.feature_gallery.mvvm.model.GalleryParam
import ru.galnelio.feature_post.ui.component.OriginalPostState
import ru.galnelio.feature_post.ui.component.SocialHeaderState
import ru.galnelio.feature_post.ui.model.BlockUi
import ru.galnelio.feature_post.ui.model.EmbedBlockUi
import ru.galnelio.feature_post.ui.model.LinkBlockUi
import ru.galnelio.feature_post.ui.model.MediaBlockUi
import ru.galnelio.feature_post.ui.model.TelegramBlockUi
import ru.galnelio.feature_post.ui.model.TextBlockUi
import ru.galnelio.feature_text_parser_api.TextParser
import ru.galnelio.feature_text_parser_api.model.HtmlLinksMetadata
import ru.galnelio.osnova.di.impl.editor.AudioPlayerImpl

import timber.log.Timber

class BlocksUiProviderDelegateImpl @Inject constructor(
    @ApplicationContext context: Context,
    private val textParser: TextParser,
    private val audioPlayer: AudioPlayer,
    private val mediaOpenerDelegate: MediaOpenerDelegate,
    private val andropovModelMapper: AndropovModelMapper,
    private val quizCrossScreenRepository: QuizCrossScreenRepository,
    private val personCrossScreenRepository: PersonCrossScreenRepository,
    private val buttonCrossScreenRepository: ButtonCrossScreenRepository,
    private val avatarProvider: AvatarProvider,
    private val themeResourcesProvider: ThemeResourcesProvider
) : BlocksUiProviderDelegate {
    /**
     * Set by initBlocksUiProviderDelegate. While it is null, initObservers launches nothing.
     */
    var scope: CoroutineScope? = null
    /**
     * Receives the requests this class passes on instead of handling itself: opening the media
     * gallery and opening a button's url in the browser. With no callback set, those taps do
     * nothing.
     */
    var blocksCallback: BlocksUiProviderDelegate.Callback? = null

    private val dateHelper = DateHelper(context)
    /**
     * Holds the ids of quizzes created through the quiz edit screen by this instance.
     * createBlockUi marks only these quizzes as sized, and the code here never removes an id.
     */
    private val quizIds = mutableSetOf<String>()
    /**
     * One hint is picked at random from the editor_hints array when the instance is created, and
     * it is kept for the instance's lifetime.
     */
    private val textHint = context.resources
        .getStringArray(R.array.editor_hints)
        .random()

    /**
     * Id of the audio block last handed to the player. The progress loop updates only this block,
     * and removing that block clears the id.
     */
    private var audioBlockId: String? = null
    /**
     * Set in initBlocksUiProviderDelegate and read only through getEditor, which throws while it
     * is null.
     */
    private var editor: PostEditor? = null

    /**
     * Built on first access, and that access calls getEditor, so reading it before
     * initBlocksUiProviderDelegate throws. The two refs are created once inside this lazy block,
     * so every collector of the flow shares the same cache of previous blocks and UI.
     */
    override val blocksFlow: Flow<ImmutableList<EditorBlockUi>> by lazy {
        // previously built ui and blocks, reused while the block ids stay the same
        val uiRef = Ref.ObjectRef<List<EditorBlockUi>>()
        uiRef.element = emptyList()
        val blocksRef = Ref.ObjectRef<List<PostBlock>>()
        blocksRef.element = emptyList()
        val combiner = BlocksFlowCombiner(uiRef, blocksRef, this)
        val editor = getEditor()
        // combine waits until each of the three editor flows has emitted once. After that it emits
        // again whenever any of the three changes, passing the latest value of each to the
        // combiner.
        combine(
            editor.blocksFlow,
            editor.focusStateFlow,
            editor.readOnlyBlocks
        ) { blocks, focusState, updatedBlocks ->
            combiner(blocks, focusState, updatedBlocks)
        }
    }

    /**
     * Must be called before any other member. It also starts the observers, so calling it again
     * launches another set of collectors in the new scope.
     */
    override fun initBlocksUiProviderDelegate(
        scope: CoroutineScope,
        editor: PostEditor,
        callback: BlocksUiProviderDelegate.Callback
    ) {
        this.scope = scope
        this.editor = editor
        blocksCallback = callback

        initObservers()
    }

    /**
     * Starts five coroutines in the stored scope: one for audio state, one for audio progress, and
     * one for each of the three edit-screen result flows.
     */
    private fun initObservers() {
        scope?.launch {
            // Play and pause of the player's current item are copied into the matching audio
            // block's isPlaying flag. Replacing the block makes the editor emit, so the audio UI
            // switches between Play and Pause. Any other player state is ignored.
            audioPlayer.stateFlow.collect {
                when (it) {
                    is AudioPlayer.State.Play -> {
                        val postBlocks = getEditor().postBlocks
                        // A failed lookup, or a block that is not audio, is logged and skips this
                        // emission. A missing block skips it silently.
                        val block = try {
                            postBlocks.findBlockById(it.item.id) as AudioBlock?
                        } catch (e: Throwable) {
                            Timber.tag(Editor::class.simpleName ?: "").e(e)
                            null
                        } ?: return@collect
                        getEditor().replaceBlock(
                            block.id,
                            block.copy(
                                isPlaying = true
                            )
                        )
                    }
                    is AudioPlayer.State.Pause -> {
                        val postBlocks = getEditor().postBlocks
                        // Same lookup as for Play; the only difference is that isPlaying is set to
                        // false.
                        val block = try {
                            postBlocks.findBlockById(it.item.id) as AudioBlock?
                        } catch (e: Throwable) {
                            Timber.tag(Editor::class.simpleName ?: "").e(e)
                            null
                        } ?: return@collect
                        getEditor().replaceBlock(
                            block.id,
                            block.copy(
                                isPlaying = false
                            )
                        )
                    }
                }
            }
        }

        // update audio progress
        scope?.launch {
            // Every second, the player's position in milliseconds becomes a fraction of the
            // block's duration in seconds. For example, 30000 ms into a 120 s clip gives 30000 /
            // (120 × 1000) = 0.25, which is stored as playbackPosition.
            while (true) {
                val block = audioBlockId
                    ?.let { id ->
                        val postBlocks = getEditor().postBlocks
                        try {
                            postBlocks.findBlockById(id) as AudioBlock?
                        } catch (e: Throwable) {
                            Timber.tag(Editor::class.simpleName ?: "").e(e)
                            null
                        }
                    }
                val currentPosition = (audioPlayer as AudioPlayerImpl)
                    .musicConnection
                    .positionMsFlow
                    .value
                // Nothing is written while no audio block is active, while the active block cannot
                // be found, or while the player has not yet reported a positive position.
                if (block != null && currentPosition > 0) {
                    val position = currentPosition.toFloat() / (
                        getAudioDuration(block.data) * DateUtils.SECOND_IN_MILLIS
                        )
                    getEditor().replaceBlock(
                        block.id,
                        block.copy(
                            playbackPosition = position
                        )
                    )
                }
                // The tick is one second, so the UI progress moves in steps of at most one second
                // of audio.
                delay(DateUtils.SECOND_IN_MILLIS)
            }
        }

        scope?.launch {
            // Null values in the repository flow are skipped. collectLatest cancels the handling
            // of an older result if a newer one arrives before it finishes.
            buttonCrossScreenRepository.flow
                .filterNotNull()
                .collectLatest {
                    when (it) {
                        is EditButtonScreenResult.Create -> {
                            // The new button is inserted, and focusNext from its id moves the
                            // focus to the block after it.
                            getEditor().insertBlock(it.button, null)
                            getEditor().focusNext(it.button.id)
                        }
                        is EditButtonScreenResult.Remove -> {
                            // Removal goes by the id carried in the result, not by the button's
                            // own data.
                            getEditor().removeBlock(it.buttonId)
                        }
                        is EditButtonScreenResult.Update -> {
                            getEditor().replaceBlock(it.button.id, it.button)
                        }
                    }
                }
        }

        scope?.launch {
            // The person results work like the button results, except that this flow has no remove
            // case.
            personCrossScreenRepository.flow
                .filterNotNull()
                .collectLatest {
                    when (it) {
                        is EditPersonScreenResult.Create -> {
                            getEditor().insertBlock(it.person, null)
                            getEditor().focusNext(it.person.id)
                        }
                        is EditPersonScreenResult.Update -> {
                            getEditor().replaceBlock(it.person.id, it.person)
                        }
                    }
                }
        }

        scope?.launch {
            quizCrossScreenRepository.flow
                .filterNotNull()
                .collectLatest {
                    when (it) {
                        is EditQuizScreenResult.Create -> {
                            // The id is recorded before insertion, so the first UI built for the
                            // new quiz already finds it in quizIds and shows it as sized.
                            quizIds.add(it.quiz.id)
                            getEditor().insertBlock(it.quiz, null)
                            getEditor().focusNext(it.quiz.id)
                        }
                        is EditQuizScreenResult.Update -> {
                            getEditor().replaceBlock(it.quiz.id, it.quiz)
                        }
                        is EditQuizScreenResult.Remove -> {
                            getEditor().removeBlock(it.quizId)
                        }
                    }
                }
        }
    }

    /**
     * Asks the text parser to carry the stored styles over from the old text and selection to the
     * new text and selection, and returns the parser's html. Every handler that uses this returns
     * early on null and leaves the editor unchanged.
     */
    override fun parseField(textField: BlockTextField): String? {
        val (oldAnnotatedString, newAnnotatedString) = with(textField) {
            oldValue.annotatedString to newValue.annotatedString
        }

        return textParser.shiftStylesAfterEdit(
            oldText = oldAnnotatedString.text,
            oldSelection = textField.oldValue.selection.toIntRange(),
            oldTextStyle = textField.styles,
            newText = newAnnotatedString.text,
            newSelection = textField.newValue.selection.toIntRange()
        )
    }

    override fun onTypographyChanged(id: String, field: BlockTextField) {
        // The edited typography text is stored only after its styles have been shifted to match
        // the edit.
        getEditor().setTypographyText(id, parseField(field) ?: return)
    }

    override fun onHeaderChanged(id: String, field: BlockTextField) {
        getEditor().setHeaderText(id, parseField(field) ?: return)
    }

    // The title holds plain text, so no styles are parsed.
    override fun onTitleChanged(id: String, field: BlockTextField) {
        getEditor().setTitleText(id, field.newValue.text)
    }

    /**
     * Enter in the title does not split it; it only moves the focus to the next block.
     */
    override fun onTitleNextClicked(id: String) = getEditor().focusNext(id)

    override fun onQuoteChanged(id: String, field: BlockTextField) {
        getEditor().setQuoteText(id, parseField(field) ?: return)
    }

    override fun onQuoteSummaryChanged(id: String, field: BlockTextField) {
        // The field is parsed here before the editor stores it as the quote source.
        getEditor().setQuoteSource(id, parseField(field) ?: return)
    }

    /**
     * A default focus state marks the whole block as focused. Lists and quotes use their own focus
     * states, below, to say which part is focused.
     */
    override fun onFocused(id: String) = getEditor().focusBlock(DefaultFocusBlockState(id))

    override fun onQuoteTextFocused(id: String) = getEditor().focusBlock(QuoteFocusBlockState.Text(id))

    override fun onQuoteSummaryFocused(id: String) = getEditor().focusBlock(QuoteFocusBlockState.Summary(id))

    override fun onNextClicked(id: String) = getEditor().focusNext(id)

    /**
     * Enter in a header splits it at the cursor in the same way as Enter in a text block.
     */
    override fun onHeaderNextClicked(id: String, cursor: Int) = splitTextBlock(id, cursor)

    override fun onTypographyNextClicked(id: String, cursor: Int) = splitTextBlock(id, cursor)

    /**
     * Enter in a text block: the text after the cursor moves into a new text block below, which
     * takes the focus.
     */
    private fun splitTextBlock(id: String, cursor: Int) {
        val editor = getEditor()
        val block = editor.postBlocks.findBlockById(id)
        // Only typography and header blocks can be split. For any other block type the key does
        // nothing.
        val html = when (block) {
            is TypographyBlock -> block.html
            is HeaderBlock -> block.text
            else -> return
        }
        // The parser cuts the html at the cursor. The head is written back with the setter
        // matching the original type, so a header stays a header, and the tail always becomes a
        // plain text block.
        val (head, tail) = textParser.splitHtmlAt(cursor, html)
        if (block is HeaderBlock) editor.setHeaderText(id, head) else editor.setTypographyText(id, head)
        editor.insertTextAfter(id, tail)
    }

    override fun onListFocused(id: String, index: Int) = getEditor().focusBlock(ListFocusBlockState(id, index))

    /**
     * Enter in a list item has three outcomes, checked in order: a split when the cursor is
     * strictly inside the item, leaving the list when the last item is empty, and otherwise a new
     * empty item after the current one.
     */
    override fun onListNextClicked(id: String, cursor: Int) {
        val editor = getEditor()
        // A failed lookup or a non-list block, or focus outside the list, changes nothing.
        val block = editor.postBlocks.findBlockById(id) as? ListBlock ?: return
        val state = editor.focusStateFlow.value as? ListFocusBlockState ?: return
        val items = block.items
        val index = state.focusedIndex
        val text = items.getOrNull(index) ?: return
        // A cursor at 0 or at the item's end never splits. For "hello" only cursors 1 to 4 split,
        // and an empty item never splits.
        if (cursor in 1 until text.length) {
            // Split the current item at the cursor into two items; for "hello" with cursor 2, head
            // is "he", tail is "llo", and focus moves to the new item.
            val list = items.toMutableList()
            list[index] = text.substring(0, cursor)
            list.add(index + 1, text.substring(cursor))
            editor.replaceBlock(id, block.copy(items = list))
            editor.focusBlock(state.copy(focusedIndex = index + 1))
        } else if (index == items.lastIndex && text.isEmpty()) {
            // Enter on an empty last item leaves the list
            val list = items.toMutableList()
            list.removeAt(index)
            // Removing the only item turns the block into an empty text block with the same id,
            // and the focus moves to that text block.
            if (list.isEmpty()) {
                val textBlock = TypographyBlock(html = "", id = id)
                editor.replaceBlock(id, textBlock)
                editor.focusBlock(textBlock.toDefaultFocusState())
            } else {
                editor.replaceBlock(id, block.copy(items = list))
                // With items left, the shortened list stays in place and a new empty text block is
                // inserted after it.
                editor.insertTextAfter(id, "")
            }
        } else {
            // A cursor at either end of a non-empty item, or on an empty item that is not the last
            // one, adds an empty item right after the current one and focuses it.
            val list = items.toMutableList()
            list.add(index + 1, "")
            editor.replaceBlock(id, block.copy(items = list))
            editor.focusBlock(state.copy(focusedIndex = index + 1))
        }
    }

    override fun onListValueChanged(id: String, index: Int, field: BlockTextField) {
        // The item index comes from the UI, while the other list handlers read the index from the
        // focus state.
        getEditor().setListItem(index, id, parseField(field) ?: return)
    }

    // Backspace in an empty list item.
    override fun onListForceRemoveClicked(id: String) {
        val editor = getEditor()
        // Only acts when the focus is a list focus. A failed lookup or a non-list block changes
        // nothing.
        val state = editor.focusStateFlow.value as? ListFocusBlockState ?: return
        val block = editor.postBlocks.findBlockById(id) as? ListBlock ?: return
        val items = block.items
        val index = state.focusedIndex
        if (index == 0) {
            // On the first item, focus moves to the previous block; an empty first item is dropped,
            // and a lone empty item removes the whole block.
            val firstEmpty = items.first().isEmpty()
            if (items.size > 1) {
                editor.focusPrevious(id)
                // The drop happens after focusPrevious, so the first item is dropped only when it
                // is empty and other items remain.
                if (firstEmpty) editor.replaceBlock(id, block.copy(items = items.drop(1)))
            } else if (firstEmpty) {
                editor.removeBlock(id)
            } else {
                editor.focusPrevious(id)
            }
        } else {
            // Merge the current item into the previous one: ["ab","cd"] at index 1 gives ["abcd"]
            // with focus on index 0.
            val list = items.toMutableList()
            // Focus is set to the merged item's index before the block is replaced with the
            // shortened list.
            list[index - 1] = list[index - 1] + items[index]
            list.removeAt(index)
            editor.focusBlock(state.copy(focusedIndex = index - 1))
            editor.replaceBlock(id, block.copy(items = list))
        }
    }

    // Backspace in an empty block removes it; removeBlock moves the focus up first.
    override fun onForceRemoveClicked(id: String) = getEditor().removeBlock(id)

    /**
     * Removing a block from its menu and force removal both end in the same removeBlock call.
     */
    override fun onRemoveBlockClicked(id: String) = getEditor().removeBlock(id)

    /**
     * The description text is passed to setMediaUrl unchanged, without style parsing.
     */
    override fun onMediaDescriptionChanged(id: String, text: String) = getEditor().setMediaUrl(id, text)

    override fun onRemoveAudioBlockClicked(id: String) {
        // Only the active audio block clears audioBlockId and the player's current item, so
        // removing any other audio block leaves playback running.
        if (id == audioBlockId) {
            audioBlockId = null
            audioPlayer.currentItem = null
        }
        getEditor().removeBlock(id)
    }

    // The block becomes the player's current item, so play and pause are reported for it.
    override fun onAudioButtonClicked(id: String) {
        val block = getEditor().postBlocks.findBlockById(id) as? AudioBlock ?: return
        // Only AndropovAudio data yields a playable address here. File and undefined audio are
        // ignored.
        val data = block.data as? AudioBlock.Data.AndropovAudio ?: return
        audioBlockId = id
        audioPlayer.currentItem = AudioPlayer.Item(id, Leonardo.audioUrl(data.uuid))
    }

    override fun onAudioSeekChanged(id: String, position: Float) {
        // The seek position is stored as given. If this is the active block, the progress loop
        // overwrites it on its next tick once the player reports a position.
        val block = getEditor().postBlocks.findBlockById(id) as? AudioBlock ?: return
        getEditor().replaceBlock(id, block.copy(playbackPosition = position))
    }

    override fun onSpeedChangeClicked(id: String) {
        val block = getEditor().postBlocks.findBlockById(id) as? AudioBlock ?: return
        // The speed switches between the two steps, 1x and 2x.
        val speed = EditorBlockUi.Audio.Speed.entries.firstOrNull { it.value != block.playbackSpeed } ?: EditorBlockUi.Audio.Speed.X1
        getEditor().replaceBlock(id, block.copy(playbackSpeed = speed.value))
    }

    override fun onMoveFocusUp(id: String) = getEditor().focusPrevious(id)

    override fun onUnsupportedActionClicked(id: String) = getEditor().removeBlock(id)

    override fun onUnderBlocksSpaceClicked() {
        val editor = getEditor()
        // This reads the editor's blocks flow, not postBlocks. With no blocks, the tap does
        // nothing.
        val lastBlock = editor.blocksFlow.value.lastOrNull() ?: return
        // An empty text block at the end is reused instead of inserting a new one
        if (lastBlock is TypographyBlock && lastBlock.html.isBlank()) {
            editor.focusBlock(lastBlock.toDefaultFocusState())
        } else {
            editor.insertTextAfter(lastBlock.id, "")
        }
    }

    /**
     * Opens the gallery on the tapped item. Indices are counted in the filtered list, so an item
     * after an uploading one gets an index one lower than its place in the block. An id that is
     * not in the filtered list opens nothing.
     */
    override fun onMediaItemClicked(blockId: String, itemId: String) {
        val block = getEditor().postBlocks.findBlockById(blockId) as? MediaBlock ?: return
        // Items still uploading have no address yet and are left out of the gallery.
        val items = block.items.mapNotNull { item -> item.data.toGalleryItem(item.id) }
        val index = items.indexOfFirst {
            when (it) {
                is GalleryItem.ExternalImage -> it.id == itemId
                is GalleryItem.ExternalVideo -> it.id == itemId
            }
        }
        if (index == -1) return
        blocksCallback?.onOpenMediaPreview(
            GalleryParam(blockId, index, ArrayList(items), listOf(GalleryParam.Option.RemoveMedia))
        )
    }

    /**
     * A video maps to whatever its thumbnail maps to. A gif or movie becomes an external video
     * with an mp4 address, a scaled preview and a duration in whole seconds. File data maps to
     * null.
     */
    private fun MediaData.toGalleryItem(id: String): GalleryItem? = when (this) {
        is MediaData.Andropov.Media.Image -> GalleryItem.ExternalImage(id, Leonardo.rawUrl(uuid), width, height)
        is MediaData.Andropov.Media.Gif -> GalleryItem.ExternalVideo(id, Leonardo.mp4Url(uuid), Leonardo.defaultScaledUrl(uuid), width, height, durationInSec.toLong())
        is MediaData.Andropov.Media.Movie -> GalleryItem.ExternalVideo(id, Leonardo.mp4Url(uuid), Leonardo.defaultScaledUrl(uuid), width, height, durationInSec.toLong())
        is MediaData.Andropov.Video -> thumbnail.toGalleryItem(id)
        is MediaData.File -> null
    }

    override fun onOpenButtonClicked(id: String) {
        val block = getEditor().postBlocks.findBlockById(id) as? ButtonBlock ?: return
        // Both kinds of button carry a url, and the callback opens it in the browser.
        val url = when (val data = block.data) {
            is ButtonBlock.Data.Text -> data.url
            is ButtonBlock.Data.AndropovUniversalBox -> data.url
        }
        blocksCallback?.onOpenUrlInBrowser(url)
    }

    override fun onTelegramDescriptionChanged(id: String, field: BlockTextField) {
        // The Telegram description is stored as parsed html, like the other rich-text fields.
        getEditor().setTelegramText(id, parseField(field) ?: return)
    }

    // Code is plain text; the block is replaced with a copy holding the new code.
    override fun onCodeChanged(id: String, field: BlockTextField) {
        // A failed lookup or a block that is not code changes nothing.
        val block = getEditor().postBlocks.findBlockById(id) as? CodeBlock ?: return
        getEditor().replaceBlock(id, block.copy(text = field.newValue.text))
    }

    // reuses the previous text info while the html is unchanged
    private fun textInfoFor(
        javaRichText: String,
        oldJavaRichText: String?,
        oldText: EditorBlockTextInfo?
    ): EditorBlockTextInfo {
        // Reuse needs both the same html and an earlier UI of the matching kind. A block whose
        // type changed gets null as oldText and is parsed again.
        if (javaRichText == oldJavaRichText && oldText != null) {
            return oldText
        }
        return parseText(javaRichText)
    }

    /**
     * Parses html into normalized text plus style ranges. List items and person fields call it
     * directly on every build, without the cache.
     */
    private fun parseText(text: String): EditorBlockTextInfo {
        val stylesInfo = textParser.parseHtml(text)
        return EditorBlockTextInfo(stylesInfo.normalizedText, ImmutableList(stylesInfo.styles))
    }

    /**
     * Every handler and blocksFlow go through this call, so any use before
     * initBlocksUiProviderDelegate throws EditorBlocksDelegateException.
     */
    private fun getEditor(): PostEditor {
        return editor
            ?: throw EditorBlocksDelegateException(
                "Editor has not been initiated. Call 'initBlocksUiProviderDelegate' first"
            )
    }

    companion object {
        /**
         * Maps one PostBlock to its UI model by checking its type in turn and returning on the
         * first match. oldPostBlock and blockUi let text-bearing blocks skip reparsing, focusState
         * decides which block requests focus, and index only affects the typography hint.
         */
        fun createBlockUi(
            impl: BlocksUiProviderDelegateImpl,
            postBlock: PostBlock,
            oldPostBlock: PostBlock?,
            blockUi: EditorBlockUi?,
            focusState: FocusBlockState?,
            index: Int
        ): EditorBlockUi {
            val textParser = impl.textParser

            if (postBlock is OriginalPostBlock) {
                val state = when {
                    // A post that is not available shows as removed. Otherwise its written-by text
                    // is shown as plain text.
                    postBlock.isNotAvailable -> OriginalPostState.Removed
                    else -> OriginalPostState.Ready(createPlainText(postBlock.writtenByText))
                }
                return EditorBlockUi.OriginalPost(postBlock.id, state)
            }

            if (postBlock is TypographyBlock) {
                val blockUiTypography = blockUi as? EditorBlockUi.Text.Typography
                val oldPostBlockTypography = oldPostBlock as? TypographyBlock
                val text = impl.textInfoFor(
                    javaRichText = postBlock.html,
                    oldJavaRichText = oldPostBlockTypography?.html,
                    oldText = blockUiTypography?.textInfo
                )
                val isFocused = postBlock.isFocused(focusState)
                // Only the typography block at index 1 shows the instance's random hint; every
                // other typography block gets an empty hint.
                val hint = if (index == 1) impl.textHint else ""
                return EditorBlockUi.Text.Typography(postBlock.id, text, isFocused, hintText = hint)
            }
            if (postBlock is HeaderBlock) {
                val oldPostBlockHeader = oldPostBlock as? HeaderBlock
                val blockUiHeader = blockUi as? EditorBlockUi.Text.Header
                val text = impl.textInfoFor(
                    javaRichText = postBlock.text,
                    oldJavaRichText = oldPostBlockHeader?.text,
                    oldText = blockUiHeader?.textInfo
                )
                val headerType = when (postBlock.type) {
                    HeaderBlock.Type.H2 -> EditorBlockUi.Text.Header.Type.H2
                    HeaderBlock.Type.H3 -> EditorBlockUi.Text.Header.Type.H3
                }
                return EditorBlockUi.Text.Header(
                    headerType,
                    postBlock.id,
                    text,
                    postBlock.isFocused(focusState)
                )
            }
            if (postBlock is TitleBlock) {
                // The title is never cached. Its plain text is wrapped anew on every build, with
                // no style parsing.
                return EditorBlockUi.Text.Title(
                    id = postBlock.id,
                    textInfo = EditorBlockTextInfo(postBlock.text),
                    isRequestFocus = postBlock.isFocused(focusState)
                )
            }
            if (postBlock is QuoteBlock) {
                val oldPostBlockQuote = oldPostBlock as? QuoteBlock
                val blockUiQuote = blockUi as? EditorBlockUi.Text.Quote

                val text = impl.textInfoFor(
                    javaRichText = postBlock.html,
                    oldJavaRichText = oldPostBlockQuote?.html,
                    oldText = blockUiQuote?.textInfo
                )
                // Quote text and summary are cached separately, so editing one of them does not
                // reparse the other.
                val footer = impl.textInfoFor(
                    javaRichText = postBlock.summaryHtml,
                    oldJavaRichText = oldPostBlockQuote?.summaryHtml,
                    oldText = blockUiQuote?.summaryTextInfo
                )
                // When the focus is on this quote's id, a summary focus state selects SUMMARY. Any
                // other state on that id, including the default one, selects TEXT.
                val focus = when {
                    postBlock.id != focusState?.focusId -> EditorBlockUi.Text.Quote.Focus.NONE
                    focusState is QuoteFocusBlockState.Summary -> EditorBlockUi.Text.Quote.Focus.SUMMARY
                    else -> EditorBlockUi.Text.Quote.Focus.TEXT
                }
                return EditorBlockUi.Text.Quote(postBlock.id, text, footer, focus)
            }
            if (postBlock is MediaBlock) {
                val items = postBlock.items
                // One item allows a description and can request focus, but several items can do
                // neither. More media can be added while the block holds fewer than 100 items.
                val isSingle = items.size == 1
                val canAdd = items.size < 100
                val oldPostBlockMedia = oldPostBlock as? MediaBlock
                val blockUiMedia = blockUi as? EditorBlockUi.Media
                val caption = impl.textInfoFor(
                    javaRichText = postBlock.html,
                    oldJavaRichText = oldPostBlockMedia?.html,
                    oldText = blockUiMedia?.textInfo
                )

                return EditorBlockUi.Media(
                    id = postBlock.id,
                    mediaBlockUi = MediaBlockUi(
                        ImmutableList.from(
                            items.map {
                                // File data shows the loading mode. Andropov data shows by its
                                // kind, and both Video and Movie use the video type.
                                MediaItemState(
                                    id = it.id,
                                    source = FileSourceStable(toFileSource(it.data)),
                                    substrate = getMediaSize(it.data),
                                    mode = when (it.data) {
                                        is MediaData.Andropov.Media.Gif ->
                                            MediaItemState.Mode.Default(MediaTypeState.Gif)
                                        is MediaData.Andropov.Media.Image ->
                                            MediaItemState.Mode.Default(MediaTypeState.Image)
                                        is MediaData.Andropov.Video ->
                                            MediaItemState.Mode.Default(MediaTypeState.Video())
                                        is MediaData.Andropov.Media.Movie ->
                                            MediaItemState.Mode.Default(MediaTypeState.Video())
                                        is MediaData.File ->
                                            MediaItemState.Mode.Loading
                                    }
                                )
                            }
                        ),
                        true
                    ),
                    textInfo = caption,
                    isRequestFocus = isSingle && postBlock.isFocused(focusState),
                    canShowMediaDescription = isSingle,
                    canAddMoreMedia = canAdd,
                )
            }
            if (postBlock is AudioBlock) {
                // Andropov audio plays from its Leonardo address, and file audio uses its own
                // source. Undefined audio has no source, so previewSource stays null.
                val source = when (val data = postBlock.data) {
                    is AudioBlock.Data.AndropovAudio ->
                        FileSource.External(Leonardo.audioUrl(data.uuid))
                    is AudioBlock.Data.File ->
                        data.source
                    is AudioBlock.Data.Undefined -> {
                        null
                    }
                }
                // A ready block shows Play or Pause once the player observer has set isPlaying.
                // While isPlaying is still null, it shows plain Ready.
                val state = when (postBlock.state) {
                    AudioBlock.State.Loading -> EditorBlockUi.Audio.State.Loading
                    AudioBlock.State.Ready -> {
                        when (postBlock.isPlaying) {
                            true -> EditorBlockUi.Audio.State.Play
                            false -> EditorBlockUi.Audio.State.Pause
                            null -> EditorBlockUi.Audio.State.Ready
                        }
                    }
                }
                return EditorBlockUi.Audio(
                    id = postBlock.id,
                    state = state,
                    speed = EditorBlockUi.Audio.Speed.entries.find {
                        it.value == postBlock.playbackSpeed
                    } ?: EditorBlockUi.Audio.Speed.X1,
                    progress = postBlock.playbackPosition,
                    durationSec = getAudioDuration(postBlock.data).toInt(),
                    previewSource = source?.let(::FileSourceStable)
                )
            }
            if (postBlock is ButtonBlock) {
                // Only text buttons can be edited. Buttons built from a universal box are fixed.
                val isEditable = when (postBlock.data) {
                    is ButtonBlock.Data.Text -> true
                    is ButtonBlock.Data.AndropovUniversalBox -> false
                }
                val type = when (val data = postBlock.data) {
                    is ButtonBlock.Data.Text ->
                        EditorBlockUi.Button.Type.DEFAULT
                    is ButtonBlock.Data.AndropovUniversalBox ->
                        when (data.service.ordinal) {
                            0 -> EditorBlockUi.Button.Type.SPOTIFY
                            1 -> EditorBlockUi.Button.Type.YANDEX
                            else -> throw NoWhenBranchMatchedException()
                        }
                }

                return EditorBlockUi.Button(
                    id = postBlock.id,
                    text = postBlock.text,
                    canEdit = isEditable,
                    type = type
                )
            }
            if (postBlock is ListBlock) {
                // Every list item is parsed on every build, with no reuse of earlier results.
                val items = ImmutableList(
                    postBlock.items.map { text ->
                        impl.parseText(text)
                    }
                )
                val isOrdered = postBlock.type == ListBlock.Type.OL
                // The focus counts only if it is a list focus whose block id is this list's id. In
                // that case the focused item index is passed to the UI.
                val focusState = focusState
                    ?.takeIf { it is ListFocusBlockState }
                    ?.let { it as ListFocusBlockState }
                return EditorBlockUi.List(
                    id = postBlock.id,
                    isOrderedList = isOrdered,
                    items = items,
                    focusType = when {
                        focusState == null -> EditorBlockUi.List.FocusType.None
                        postBlock.id == focusState.blockId ->
                            EditorBlockUi.List.FocusType.ByIndex(focusState.focusedIndex)
                        else -> EditorBlockUi.List.FocusType.None
                    }
                )
            }
            if (postBlock is QuizBlock) {
                val options = ImmutableList(
                    postBlock.options.map {
                        EditorBlockUi.Quiz.Option(
                            id = it.id,
                            text = it.text
                        )
                    }
                )
                // Only quizzes created in this instance through the quiz edit screen are shown as
                // sized; quizzes loaded any other way are not.
                val isSized = impl.quizIds.contains(postBlock.id)
                return EditorBlockUi.Quiz(postBlock.id, postBlock.title, options, isSized)
            }
            if (postBlock is PersonBlock) {
                // The avatar comes from the image data through the avatar provider. The title is
                // always parsed, and the description is parsed only when it is not blank,
                // otherwise it is null.
                return EditorBlockUi.Person(
                    id = postBlock.id,
                    avatar = postBlock.imageData.toAvatar(impl.avatarProvider),
                    title = impl.parseText(postBlock.title),
                    description = postBlock.description
                        .takeIf { it.isNotBlank() }
                        ?.let(impl::parseText)
                )
            }
            if (postBlock is DividerBlock) {
                return EditorBlockUi.Divider(postBlock.id)
            }
            if (postBlock is UnsupportedBlock) {
                return EditorBlockUi.Unsupported(postBlock.id)
            }

            if (postBlock is TelegramBlock) {
                // The description html is passed through unparsed. Only the Telegram content text
                // becomes an annotated string, with its links in the theme's link colour.
                val html = postBlock.description
                val text = postBlock.data.contentText
                val accentColor = impl.themeResourcesProvider.getColor(R.color.link)
                val urlDescription = HtmlLinksMetadata(accentColor, 28, false)
                // Blank content text gives no text part, so the text entry is left out of the
                // blocks list.
                val parsedText = if (text.isNotBlank())
                    textParser.toAnnotatedString(text, urlDescription)
                else null

                // Photos come before videos in the media row. Each item uses its own url as its id
                // and is sized from the stored height and width.
                val photos = postBlock.data.photos
                    .map {
                        MediaItemState(
                            id = it.leonardoUrl,
                            source = FileSourceStable(FileSource.External(it.leonardoUrl)),
                            mode = MediaItemState.Mode.Default(MediaTypeState.Image),
                            substrate = Substrate.Sizable(
                                it.height,
                                it.width,
                            )
                        )
                    }
                val videos = postBlock.data.videos
                    .map {
                        MediaItemState(
                            id = it.thumbnailUrl,
                            source = FileSourceStable(FileSource.External(it.thumbnailUrl)),
                            mode = MediaItemState.Mode.Default(MediaTypeState.Video()),
                            substrate = Substrate.Sizable(
                                it.height,
                                it.width,
                            )
                        )
                    }
                val media = ImmutableList.from(photos + videos)
                // Without photos or videos there is no media part, so the Telegram UI holds text,
                // media, both or neither.
                val mediaUi = if (media.items.isNotEmpty()) MediaBlockUi(media, false) else null

                // format date
                val date = formatDate(
                        postBlock.data.dateTime,
                        "dd.MM.yyyy HH:mm",
                        Locale.getDefault()
                    )
                    .orEmpty()

                val ui = TelegramBlockUi(
                    headerState = SocialHeaderState(
                        title = postBlock.data.authorName,
                        subtitle = date,
                        primaryImage = FileSourceStable(FileSource.External(postBlock.data.authorPhoto))
                    ),
                    blocks = ImmutableList.from(
                        listOfNotNull<BlockUi>(parsedText?.let(::TextBlockUi), mediaUi)
                    )
                )
                // isRequestFocus follows the same id check as the other focusable blocks.
                return EditorBlockUi.Telegram(
                    id = postBlock.id,
                    description = html,
                    state = ui,
                    isRequestFocus = postBlock.isFocused(focusState),
                )
            }

            if (postBlock is EmbedBlock) {
                // The embed carries the original id and post data straight into the UI state.
                return EditorBlockUi.Embed(
                    id = postBlock.id,
                    state = EmbedBlockUi(
                        postId = postBlock.data.originalId,
                        post = postBlock.data.post
                    )
                )
            }

            if (postBlock is CodeBlock) {
                // Code text and language are shown as stored, with no parsing.
                return EditorBlockUi.Code(
                    id = postBlock.id,
                    text = postBlock.text,
                    lang = postBlock.lang,
                    isRequestFocus = postBlock.isFocused(focusState)
                )
            }

            // The card shows the title, or the description when there is no title. The host name
            // is always shown.
            if (postBlock is LinkBlock) {
                return EditorBlockUi.Link(
                    id = postBlock.id,
                    state = LinkBlockUi(
                        link = LinkEmbedState(
                            domainName = postBlock.data.hostName,
                            urlDescription = postBlock.data.title ?: postBlock.data.description,
                            imageSource = postBlock.data.image?.asImageUrl()?.let {
                                // The image is requested scaled to width 700. A missing image
                                // leaves the card without a picture.
                                FileSourceStable(Leonardo.scaledUrl(width = 700, uuid = it).toExternalSource())
                            }
                        )
                    )
                )
            }
            // Reached only by a block type that none of the checks above handle.
            throw NoWhenBranchMatchedException()
        }

        /**
         * A block is focused when its id equals the focus id. A null focus state focuses no block.
         */
        private fun PostBlock.isFocused(focusState: FocusBlockState?): Boolean =
            this.id == focusState?.focusId

        /**
         * Returns seconds. Only Andropov audio carries a duration, and every other kind gives 0,
         * which the progress fraction then divides by.
         */
        private fun getAudioDuration(data: AudioBlock.Data): Long {
            return when (data) {
                is AudioBlock.Data.AndropovAudio -> data.info.duration.toLong()
                is AudioBlock.Data.File -> 0L
                is AudioBlock.Data.Undefined -> 0L
            }
        }

        /**
         * Andropov gifs, images and movies use the default scaled Leonardo url. A video uses its
         * thumbnail's source, and file data keeps the source it already has.
         */
        private fun toFileSource(data: MediaData): FileSource {
            return when (data) {
                is MediaData.Andropov.Media.Gif ->
                    FileSource.External(Leonardo.defaultScaledUrl(data.uuid))
                is MediaData.Andropov.Media.Image ->
                    FileSource.External(Leonardo.defaultScaledUrl(data.uuid))
                is MediaData.Andropov.Video ->
                    toFileSource(data.thumbnail)
                is MediaData.Andropov.Media.Movie ->
                    FileSource.External(Leonardo.defaultScaledUrl(data.uuid))
                is MediaData.File ->
                    data.source
            }
        }

        /**
         * Remote media take their stored width, height and color. A video takes the size of its
         * thumbnail.
         */
        private fun getMediaSize(it: MediaData): Substrate {
            return when (it) {
                is MediaData.Andropov.Media.Gif ->
                    asSizableColorfulOrSizable(it.width, it.height, it.color)
                is MediaData.Andropov.Media.Image ->
                    asSizableColorfulOrSizable(it.width, it.height, it.color)
                is MediaData.Andropov.Media.Movie ->
                    asSizableColorfulOrSizable(it.width, it.height, it.color)
                is MediaData.File -> {
                    val bitmapFactoryOptions = BitmapFactory.Options()
                    // For an internal file only the bounds are decoded, which reads the image size
                    // without loading its pixels. Any other source leaves outWidth and outHeight
                    // at their default values.
                    bitmapFactoryOptions.inJustDecodeBounds = true
                    (it.source as? FileSource.Internal)?.let { file -> BitmapFactory.decodeFile(file.file.path, bitmapFactoryOptions) }
                    Substrate.Sizable(bitmapFactoryOptions.outHeight, bitmapFactoryOptions.outWidth)
                }
                is MediaData.Andropov.Video ->
                    getMediaSize(it.thumbnail)
            }
        }
    }
}
