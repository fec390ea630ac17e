package ru.galnelio.feature_editor_ui.delegate.uiBlocksProviderDelegate

import android.content.Context
import android.graphics.BitmapFactory
import android.text.format.DateUtils

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope

import javax.inject.Inject

import kotlin.jvm.internal.Ref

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
import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.core_utils.text.createPlainText
import ru.galnelio.core_utils.textRange.toIntRange
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_editor.Editor
import ru.galnelio.feature_editor.block.FocusBlockState
import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_editor_ui.component.ktx.asAvatar
import ru.galnelio.feature_editor_ui.delegate.mediaOpener.MediaOpenerDelegate
import ru.galnelio.feature_editor_ui.exception.EditorBlocksDelegateException
import ru.galnelio.feature_editor_ui.mapper.AndropovModelMapper
import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel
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
    context: Context,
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
    var scope: CloseableCoroutineScope? = null
    var blocksCallback: BlocksUiProviderDelegate.BlocksCallback? = null

    private val dateHelper = DateHelper(context)
    private val quizIds = mutableSetOf<String>()
    private val textHint = context.resources
        .getStringArray(R.array.editor_hints)
        .random()

    private var audioBlockId: String? = null
    private var editor: PostEditor? = null

    /**
     * Built on first access, so getEditor() throws if this is read before
     * initBlocksUiProviderDelegate. The two refs live as long as this flow, letting each emission
     * reuse the UI built by the previous one. combine emits only after all three editor flows have
     * emitted once.
     */
    override val blocksFlow: Flow<ImmutableList<EditorBlockUi>> by lazy {
        // previously built ui and blocks, reused while the block ids stay the same
        val uiRef = Ref.ObjectRef<List<EditorBlockUi>>()
        uiRef.element = emptyList()
        val blocksRef = Ref.ObjectRef<List<PostBlock>>()
        blocksRef.element = emptyList()
        val combiner = BlocksFlowCombiner(uiRef, blocksRef, this)
        val editor = getEditor()
        combine(
            editor.blocksFlow,
            editor.focusFlow,
            editor.updatedBlocksFlow
        ) { blocks, focusState, updatedBlocks ->
            combiner(blocks, focusState, updatedBlocks)
        }
    }

    override fun initBlocksUiProviderDelegate(
        viewModel: EditorViewModel,
        scope: CloseableCoroutineScope,
        editor: PostEditor,
        callback: BlocksUiProviderDelegate.BlocksCallback
    ) {
        this.scope = scope
        this.editor = editor
        blocksCallback = callback

        initObservers()
    }

    private fun initObservers() {
        // Every launch below runs until the scope is closed. If scope is null, nothing is observed
        // and no error is raised. A second init call would start a second set of collectors.
        scope?.launch {
            audioPlayer.stateFlow.collect {
                when (it) {
                    is AudioPlayer.State.Play -> {
                        val postBlocks = getEditor().postBlocks
                        val block = try {
                            // The cast throws if the id belongs to a block that is not an
                            // AudioBlock. Any throw is logged and treated as "not found".
                            // return@collect skips only this emission; collection goes on.
                            postBlocks.findBlockById(it.item.id) as AudioBlock?
                        } catch (e: Throwable) {
                            Timber.tag(Editor::class.simpleName ?: "").e(e)
                            null
                        } ?: return@collect
                        getEditor().replaceBlock(
                            blockId = block.id,
                            newBlock = block.copy(
                                isPlaying = true
                            )
                        )
                    }
                    is AudioPlayer.State.Pause -> {
                        val postBlocks = getEditor().postBlocks
                        val block = try {
                            // Same lookup as for Play. A missing or non-audio block drops this
                            // pause event without stopping collection.
                            postBlocks.findBlockById(it.item.id) as AudioBlock?
                        } catch (e: Throwable) {
                            Timber.tag(Editor::class.simpleName ?: "").e(e)
                            null
                        } ?: return@collect
                        getEditor().replaceBlock(
                            blockId = block.id,
                            newBlock = block.copy(
                                isPlaying = false
                            )
                        )
                    }
                }
            }
        }

        // update audio progress
        scope?.launch {
            while (true) {
                // While audioBlockId is null, no block is looked up and nothing is written; the
                // loop still wakes every second.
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
                // Requires the injected player to be AudioPlayerImpl; any other implementation
                // makes this cast throw and ends the progress loop.
                val currentPosition = (audioPlayer as AudioPlayerImpl)
                    .musicConnection
                    .exoPosition
                    .value
                // Skips writes until the player reports a position above zero, so a block that has
                // not started playing keeps its stored progress.
                if (block != null && currentPosition > 0) {
                    // Converts to a 0..1 fraction, since duration is in seconds and the player
                    // position is in milliseconds. For example, 45 000 ms into a 180 s track gives
                    // 45000 / 180000 = 0.25. For File or Undefined data the duration is 0, so the
                    // float division gives Infinity.
                    val position = currentPosition.toFloat() / (
                        getAudioDuration(block.data) * DateUtils.SECOND_IN_MILLIS
                        )
                    getEditor().replaceBlock(
                        blockId = block.id,
                        newBlock = block.copy(
                            playbackPosition = position
                        )
                    )
                }
                // Polls once per second. The loop ends only when the scope is cancelled.
                delay(DateUtils.SECOND_IN_MILLIS)
            }
        }

        scope?.launch {
            buttonCrossScreenRepository.flow
                .filterNotNull()
                .collectLatest {
                    when (it) {
                        is EditButtonScreenResult.Create -> {
                            getEditor().insertBlock(it.button, null)
                            // Must follow insertBlock, because focusNext refers to the id of the
                            // block just inserted.
                            getEditor().focusNext(it.button.id)
                        }
                        is EditButtonScreenResult.Remove -> {
                            getEditor().removeBlock(it.buttonId)
                        }
                        is EditButtonScreenResult.Update -> {
                            getEditor().replaceBlock(it.button.id, it.button)
                        }
                    }
                }
        }

        scope?.launch {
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
                            // Recorded before insertion, so the first UI built for this quiz
                            // already sees it as sized. Only quizzes created through this screen
                            // result are ever added, and ids are never removed.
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

    override fun parseField(textField: BlockTextField): String? {
        val (oldAnnotatedString, newAnnotatedString) = with(textField) {
            oldValue.annotatedString to newValue.annotatedString
        }

        // Moves the existing style ranges to match the edit, using the old and new text and
        // selections. The text itself is not reparsed here.
        return textParser.shiftStylesAfterEdit(
            oldText = oldAnnotatedString.text,
            oldSelection = textField.oldValue.selection.toIntRange(),
            styles = textField.styles,
            newText = newAnnotatedString.text,
            newSelection = textField.newValue.selection.toIntRange()
        )
    }

    // reuses the previous text info while the html is unchanged
    private fun textInfoFor(
        javaRichText: String,
        oldJavaRichText: String?,
        oldText: EditorBlockTextInfo?
    ): EditorBlockTextInfo {
        // Parsing is skipped only when the html is unchanged and a previous UI text exists. A
        // block with no previous UI is always parsed.
        if (javaRichText == oldJavaRichText && oldText != null) {
            return oldText
        }
        return parseText(javaRichText)
    }

    private fun parseText(text: String): EditorBlockTextInfo {
        val stylesInfo = textParser.parseTextStyles(text)
        return EditorBlockTextInfo(stylesInfo.text, ImmutableList(stylesInfo.styles))
    }

    /**
     * Every editor operation goes through this and fails until initBlocksUiProviderDelegate has
     * set the editor.
     */
    private fun getEditor(): PostEditor {
        return editor
            ?: throw EditorBlocksDelegateException(
                "Editor has not been initiated. Call 'initBlocksUiProviderDelegate' first"
            )
    }

    companion object {
        /**
         * The checks run in order and the first matching type wins. A block type with no branch
         * reaches the final throw. oldPostBlock and blockUi are the previous emission's values for
         * the same id, used only to skip reparsing text.
         */
        fun createBlockUi(
            impl: BlocksUiProviderDelegateImpl,
            postBlock: PostBlock,
            oldPostBlock: PostBlock?,
            blockUi: EditorBlockUi?,
            focusState: FocusBlockState?,
            defaultIndex: Int
        ): EditorBlockUi {
            val textParser = impl.textParser

            if (postBlock is OriginalPostBlock) {
                val state = when {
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
                    oldText = blockUiTypography?.text
                )
                val isFocused = postBlock.isFocused(focusState)
                // Only the block at index 1 gets the hint. textHint is picked once per delegate,
                // so the same hint stays for the whole session.
                val hint = if (defaultIndex == 1) impl.textHint else ""
                return EditorBlockUi.Text.Typography(postBlock.id, text, isFocused, hint)
            }
            if (postBlock is HeaderBlock) {
                val oldPostBlockHeader = oldPostBlock as? HeaderBlock
                val blockUiHeader = blockUi as? EditorBlockUi.Text.Header
                val text = impl.textInfoFor(
                    javaRichText = postBlock.text,
                    oldJavaRichText = oldPostBlockHeader?.text,
                    oldText = blockUiHeader?.text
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
                // Title text is wrapped as plain text on every emission, with no styles and no
                // reuse.
                return EditorBlockUi.Text.Title(
                    id = postBlock.id,
                    text = EditorBlockTextInfo(postBlock.text),
                    isFocused = postBlock.isFocused(focusState)
                )
            }
            if (postBlock is QuoteBlock) {
                val oldPostBlockQuote = oldPostBlock as? QuoteBlock
                val blockUiQuote = blockUi as? EditorBlockUi.Text.Quote

                val text = impl.textInfoFor(
                    javaRichText = postBlock.html,
                    oldJavaRichText = oldPostBlockQuote?.html,
                    oldText = blockUiQuote?.text
                )
                val footer = impl.textInfoFor(
                    javaRichText = postBlock.summaryHtml,
                    oldJavaRichText = oldPostBlockQuote?.summaryHtml,
                    oldText = blockUiQuote?.summary
                )
                val focus = when {
                    // NONE whenever another block has focus. Summary focus is recognised only
                    // through QuoteFocusBlockState.Summary; any other focus state on this id means
                    // TEXT.
                    postBlock.id != focusState?.focusId -> EditorBlockUi.Text.Quote.Focus.NONE
                    focusState is QuoteFocusBlockState.Summary -> EditorBlockUi.Text.Quote.Focus.SUMMARY
                    else -> EditorBlockUi.Text.Quote.Focus.TEXT
                }
                return EditorBlockUi.Text.Quote(postBlock.id, text, footer, focus)
            }
            if (postBlock is MediaBlock) {
                val items = postBlock.items
                val isSingle = items.size == 1
                // New items can be added only while there are fewer than 100.
                val canAdd = items.size < 100
                val oldPostBlockMedia = oldPostBlock as? MediaBlock
                val blockUiMedia = blockUi as? EditorBlockUi.Media
                val caption = impl.textInfoFor(
                    javaRichText = postBlock.html,
                    oldJavaRichText = oldPostBlockMedia?.html,
                    oldText = blockUiMedia?.caption
                )

                return EditorBlockUi.Media(
                    id = postBlock.id,
                    block = MediaBlockUi(
                        items = ImmutableList.from(
                            items.map {
                                // Items still held as local files show as Loading rather than as
                                // their media type.
                                MediaItemState(
                                    id = it.id,
                                    source = toFileSource(it.data),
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
                        outsetEnabled = true
                    ),
                    caption = caption,
                    isFocused = isSingle && postBlock.isFocused(focusState),
                    canEditCaption = isSingle,
                    canAddItems = canAdd,
                )
            }
            if (postBlock is AudioBlock) {
                val source = when (val data = postBlock.data) {
                    is AudioBlock.Data.AndropovAudio ->
                        FileSource.External(Leonardo.audioUrl(data.uuid))
                    is AudioBlock.Data.File ->
                        data.source
                    is AudioBlock.Data.Undefined -> {
                        // Undefined audio has no playable source.
                        null
                    }
                }
                val state = when (postBlock.state) {
                    AudioBlock.State.Loading -> EditorBlockUi.Audio.State.Loading
                    AudioBlock.State.Ready -> {
                        when (postBlock.isPlaying) {
                            true -> EditorBlockUi.Audio.State.Play
                            false -> EditorBlockUi.Audio.State.Pause
                            // isPlaying is null until the player has reported play or pause for
                            // this block.
                            null -> EditorBlockUi.Audio.State.Ready
                        }
                    }
                }
                return EditorBlockUi.Audio(
                    id = postBlock.id,
                    state = state,
                    speed = EditorBlockUi.Audio.Speed.entries.find {
                        // Exact equality on the stored speed. Any value not among the enum entries
                        // is shown as X1.
                        it.value == postBlock.playbackSpeed
                    } ?: EditorBlockUi.Audio.Speed.X1,
                    progress = postBlock.playbackPosition,
                    duration = getAudioDuration(postBlock.data).toInt(),
                    source = source
                )
            }
            if (postBlock is ButtonBlock) {
                // Only plain text buttons can be edited; universal-box buttons are read-only here.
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
                    name = postBlock.text,
                    isEditable = isEditable,
                    type = type
                )
            }
            if (postBlock is ListBlock) {
                // List items are reparsed on every emission, with no reuse of the previous UI.
                val items = ImmutableList(
                    postBlock.items.map { text ->
                        impl.parseText(text)
                    }
                )
                val isOrdered = postBlock.type == ListBlock.Type.OL
                // Ignores focus states of other kinds. A list focus on a different block id also
                // yields None.
                val focusState = focusState
                    ?.takeIf { it is ListFocusBlockState }
                    ?.let { it as ListFocusBlockState }
                return EditorBlockUi.List(
                    id = postBlock.id,
                    isOrdered = isOrdered,
                    items = items,
                    focus = when {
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
                            optionId = it.id,
                            text = it.text
                        )
                    }
                )
                val isSized = impl.quizIds.contains(postBlock.id)
                return EditorBlockUi.Quiz(postBlock.id, postBlock.title, options, isSized)
            }
            if (postBlock is PersonBlock) {
                return EditorBlockUi.Person(
                    id = postBlock.id,
                    avatar = postBlock.imageData.asAvatar(impl.avatarProvider),
                    name = impl.parseText(postBlock.title),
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
                // The block keeps two forms: the normalized description html as `older`, and the
                // structured card built below as `newer`.
                val html = textParser.normalizeHtml(postBlock.description)
                val text = postBlock.data.contentText
                val accentColor = impl.themeResourcesProvider.getColor(2131100913)
                val urlDescription = HtmlLinksMetadata(accentColor, 28, false)
                // A blank content text yields no text entry in the card.
                val parsedText = if (text.isNotBlank())
                    textParser.parseHtml(text, urlDescription)
                else null

                val photos = postBlock.data.photos
                    .map {
                        MediaItemState(
                            id = it.leonardoUrl,
                            source = FileSource.External(it.leonardoUrl),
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
                            source = FileSource.External(it.thumbnailUrl),
                            mode = MediaItemState.Mode.Default(MediaTypeState.Video()),
                            substrate = Substrate.Sizable(
                                it.height,
                                it.width,
                            )
                        )
                    }
                // Photos always come before videos, whatever their original order.
                val media = ImmutableList.from(photos + videos)
                // The media entry is left out entirely when there are no photos or videos.
                val mediaUi = if (media.items.isNotEmpty()) MediaBlockUi(media, false) else null

                // format date
                val date = impl.dateHelper
                    .formatDateTimeFromServer(
                        dateString = postBlock.data.dateTime,
                        showTime = true,
                        fullDate = true
                    )
                    .orEmpty()

                val ui = TelegramBlockUi(
                    socialHeader = SocialHeaderState(
                        authorName = postBlock.data.authorName,
                        date = date,
                        uiSource = FileSource.External(postBlock.data.authorPhoto)
                    ),
                    contentList = ImmutableList.from(
                        listOfNotNull<BlockUi>(parsedText?.let(::TextBlockUi), mediaUi)
                    )
                )
                return EditorBlockUi.Telegram(
                    id = postBlock.id,
                    older = html,
                    newer = ui,
                    isFocused = postBlock.isFocused(focusState),
                )
            }

            if (postBlock is EmbedBlock) {
                return EditorBlockUi.Embed(
                    id = postBlock.id,
                    block = EmbedBlockUi(
                        originId = postBlock.data.originalId,
                        post = postBlock.data.post
                    )
                )
            }

            if (postBlock is CodeBlock) {
                return EditorBlockUi.Code(
                    id = postBlock.id,
                    text = postBlock.text,
                    code = postBlock.lang,
                    isFocused = postBlock.isFocused(focusState)
                )
            }

            if (postBlock is LinkBlock) {
                return EditorBlockUi.Link(
                    id = postBlock.id,
                    block = LinkBlockUi(
                        linkEmbedState = LinkEmbedState(
                            title = postBlock.data.title,
                            description = postBlock.data.description,
                            uiSource = postBlock.data.image?.asImageUrl()?.let {
                                // The image is requested scaled to width 700. A missing image, or
                                // a null scaled URL, leaves the card without a picture.
                                Leonardo.scaledUrl(width = 700, url = it)?.toExternalSource()
                            }
                        )
                    )
                )
            }
            throw NoWhenBranchMatchedException()
        }

        /**
         * True only for the block whose id equals the focused id. A null focus state never
         * matches.
         */
        private fun PostBlock.isFocused(focusState: FocusBlockState?): Boolean =
            this.id == focusState?.focusId

        /**
         * The value is in seconds; the progress loop multiplies it by SECOND_IN_MILLIS. Data other
         * than AndropovAudio has no known duration and gives 0.
         */
        private fun getAudioDuration(data: AudioBlock.Data): Long {
            return when (data) {
                is AudioBlock.Data.AndropovAudio -> data.info.duration.toLong()
                is AudioBlock.Data.File -> 0L
                is AudioBlock.Data.Undefined -> 0L
            }
        }

        private fun toFileSource(data: MediaData): FileSource {
            return when (data) {
                is MediaData.Andropov.Media.Gif ->
                    FileSource.External(Leonardo.defaultScaledUrl(data.url))
                is MediaData.Andropov.Media.Image ->
                    FileSource.External(Leonardo.defaultScaledUrl(data.url))
                is MediaData.Andropov.Video ->
                    toFileSource(data.thumbnail)
                is MediaData.Andropov.Media.Movie ->
                    FileSource.External(Leonardo.defaultScaledUrl(data.url))
                is MediaData.File ->
                    data.source
            }
        }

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
                    // Reads only the image header, so no bitmap is allocated. If decoding fails,
                    // Android leaves outWidth and outHeight at -1.
                    bitmapFactoryOptions.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(it.source.uri.path, bitmapFactoryOptions)
                    // Substrate.Sizable takes height first, matching the other call sites.
                    Substrate.Sizable(bitmapFactoryOptions.outHeight, bitmapFactoryOptions.outWidth)
                }
                is MediaData.Andropov.Video ->
                    getMediaSize(it.thumbnail)
            }
        }
    }
}
