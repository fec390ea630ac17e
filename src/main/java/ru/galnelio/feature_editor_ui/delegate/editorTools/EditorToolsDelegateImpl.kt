/*
 * Turns the post editor's blocks, focus, text selection, config and editor mode into the toolbar
 * state the UI observes, and turns toolbar taps into edits on the focused block. bindEditorTools
 * must run before anything else: it supplies the scope, the editor and the mode and loading flows
 * that the lazily built state flow and every editing action read. Selection changes are stored in
 * selectionRange, which decides between the inline style tools and the block tools. It also gives
 * the range that bold, italic and link styling is applied to. Adding a link takes three steps: the
 * link tool asks the callback for link entry, validateLink reports validity through visibleState,
 * and addLink applies the style.
 */
package ru.galnelio.feature_editor_ui.delegate.editorTools

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_utils.style.StringStyle
import ru.galnelio.core_utils.style.ktx.isSameStyleInRange
import ru.galnelio.feature_editor.block.FocusBlockState
import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_editor_ui.exception.EditorBlocksDelegateException
import ru.galnelio.feature_editor_ui.mvvm.model.EditorState
import ru.galnelio.feature_editor_ui.mvvm.model.EditorToolsState
import ru.galnelio.feature_editor_ui.post.PostConfig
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
import ru.galnelio.feature_editor_ui.post.ktx.getFocusedText
import ru.galnelio.feature_editor_ui.post.ktx.toDefaultFocusState
import ru.galnelio.feature_editor_ui.post.tool.AudioTool
import ru.galnelio.feature_editor_ui.post.tool.BoldTool
import ru.galnelio.feature_editor_ui.post.tool.ButtonTool
import ru.galnelio.feature_editor_ui.post.tool.CodeTool
import ru.galnelio.feature_editor_ui.post.tool.GalleryTool
import ru.galnelio.feature_editor_ui.post.tool.Header2Tool
import ru.galnelio.feature_editor_ui.post.tool.Header3Tool
import ru.galnelio.feature_editor_ui.post.tool.HeaderTool
import ru.galnelio.feature_editor_ui.post.tool.ItalicTool
import ru.galnelio.feature_editor_ui.post.tool.LinkTool
import ru.galnelio.feature_editor_ui.post.tool.ListTool
import ru.galnelio.feature_editor_ui.post.tool.OrderedListTool
import ru.galnelio.feature_editor_ui.post.tool.PersonTool
import ru.galnelio.feature_editor_ui.post.tool.QuizTool
import ru.galnelio.feature_editor_ui.post.tool.QuoteTool
import ru.galnelio.feature_editor_ui.post.tool.SeparatorTool
import ru.galnelio.feature_editor_ui.post.tool.ToolState
import ru.galnelio.feature_editor_ui.post.tool.TypographyTool
import ru.galnelio.feature_editor_ui.post.tool.UnorderedListTool
import ru.galnelio.feature_editor_ui.provider.EditorToolsProvider
import ru.galnelio.feature_editor_ui.usecase.IsLinkValidUseCase
import ru.galnelio.feature_text_parser_api.TextParser
import ru.galnelio.feature_text_parser_impl.TextParserImpl
import kotlin.ranges.IntRange
import kotlin.reflect.KClass
import ru.galnelio.feature_editor_ui.post.block.CommonBlock

/**
 * Injected with Hilt; the application context is used only to resolve the link colour in addLink.
 */
class EditorToolsDelegateImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    val textParser: TextParser,
    private val isLinkValidUseCase: IsLinkValidUseCase,
    editorToolsProvider: EditorToolsProvider
) : EditorToolsDelegate {

    /**
     * Set by bindEditorTools; the state flow is shared in this scope, so reading toolsStateFlow
     * before binding fails.
     */
    lateinit var scope: CoroutineScope

    /**
     * Null until bound; while it is null, gallery and link-entry requests are dropped without
     * effect.
     */
    var toolsDelegateCallback: EditorToolsDelegate.Callback? = null
    private var postEditor_: PostEditor? = null
    /**
     * Throws EditorBlocksDelegateException until bindEditorTools has stored an editor, so every
     * action below needs binding first.
     */
    val postEditor: PostEditor
        get() = postEditor_
            ?: throw EditorBlocksDelegateException("Editor has not been initiated. Call 'initEditorToolbarDelegate' first")

    /**
     * Created on the first read of toolsStateFlow rather than at construction, because its inputs
     * exist only after binding. The mode and the loading flag are paired in an inner combine,
     * since the outer combine takes five flows plus the transform. Eagerly keeps it collecting in
     * scope from that first read, and it holds Empty until the first combination arrives.
     */
    private val toolsStateFlow_ = lazy {
        combine(
            postEditor.blocksFlow,
            postEditor.focusStateFlow,
            selectionRange,
            postEditor.configFlow,
            combine(editorModeFlow, hideToolsFlow) { mode, hideTools -> mode to hideTools },
            ::toolsStateCallback
        ).stateIn(scope, SharingStarted.Eagerly, EditorToolsState.Empty)
    }
    /**
     * Every read returns the same lazily created flow.
     */
    override val toolsStateFlow: StateFlow<EditorToolsState>
        get() = toolsStateFlow_.value

    /**
     * Holds the result of the last validateLink call and is exposed as isLinkValid; addLink sets
     * it back to false.
     */
    val visibleState = mutableStateOf(false)
    /**
     * Null when there is no non-empty selection; otherwise it holds the selected character range
     * in the focused text.
     */
    val selectionRange = MutableStateFlow<IntRange?>(null)
    /**
     * Both are set only in bindEditorTools and read only by the combined state flow.
     */
    lateinit var editorModeFlow: StateFlow<EditorState.Edit.Mode>
    lateinit var hideToolsFlow: StateFlow<Boolean>

    /**
     * Builds a style for the current selection with createStringStyle and applies it to the
     * focused block's HTML through the text parser. The result is written back through the editor
     * setter that matches the block type. Nothing happens when there is no selection or no focus.
     */
    internal fun applyStringStyle(createStringStyle: (IntRange) -> StringStyle) {
        val range = selectionRange.value ?: return
        val focusState = postEditor.focusStateFlow.value ?: return
        val text = postEditor.getFocusedText(focusState) ?: ""
        val stringStyle = createStringStyle.invoke(range)

        val newText = (textParser as TextParserImpl).applyStyleToHtml(text, stringStyle)
        val id = focusState.focusId
        // A quote writes to its source or to its text, depending on which part holds focus. A list
        // writes only the item at the focused index. The focus state must therefore be the quote
        // or list subtype that matches the block. Block types without editable rich text, and an
        // id that is not found, are left unchanged.
        when (val block = postEditor.postBlocks.findBlockById(id)) {
            is TypographyBlock -> postEditor.setTypographyText(id, newText)
            is HeaderBlock -> postEditor.setHeaderText(id, newText)
            is QuoteBlock -> when (focusState as QuoteFocusBlockState) {
                is QuoteFocusBlockState.Summary -> postEditor.setQuoteSource(id, newText)
                is QuoteFocusBlockState.Text -> postEditor.setQuoteText(id, newText)
            }
            is MediaBlock -> postEditor.setMediaUrl(id, newText)
            is TelegramBlock -> postEditor.setTelegramText(id, newText)
            is TitleBlock -> postEditor.setTitleText(id, newText)
            is ListBlock -> postEditor.setListItem(
                (focusState as ListFocusBlockState).focusedIndex, id, newText
            )
            is DividerBlock,
            is AudioBlock,
            is QuizBlock,
            is ButtonBlock,
            is PersonBlock,
            is UnsupportedBlock,
            is EmbedBlock,
            is CodeBlock,
            is OriginalPostBlock,
            is LinkBlock,
            null -> { } // ignore
        }
    }

    /**
     * In normal mode, a true loading flag gives Empty. Otherwise the first case that matches wins,
     * in this order: a selection, a focused list, a focused header. Anything else, including no
     * focus, gets the block palette.
     */
    private suspend fun toolsStateCallback(
        blocks: List<PostBlock>,
        focusState: FocusBlockState?,
        range: IntRange?,
        config: PostConfig,
        modeAndArticle: Pair<EditorState.Edit.Mode, Boolean>
    ): EditorToolsState = when (modeAndArticle.first) {
        // While dragging, no tools are offered; the versions mode has its own state.
        EditorState.Edit.Mode.DRAG_BLOCKS -> EditorToolsState.Empty

        EditorState.Edit.Mode.VERSION_HISTORY -> EditorToolsState.VersionHistory

        EditorState.Edit.Mode.NONE -> {
            if (modeAndArticle.second) {
                EditorToolsState.Empty
            } else {
                // Null when nothing is focused or when the focused id is not among the blocks.
                val block = blocks.firstOrNull { it.id == focusState?.focusId }

                if (range != null) {
                    val text = postEditor.getFocusedText(focusState)
                        ?: ""

                    // When there is a selection, the focused HTML is parsed on each emission so
                    // that its existing styles can be compared with the selected range.
                    val parser = textParser.parseHtml(text)
                    val stringLinks = parser.styles

                    // Each style tool is ACTIVE when a parsed style matches the selection under
                    // isSameStyleInRange, unless toolStateForStyle disables that style for the
                    // focused block type.
                    val boldState = stringLinks.toolStateForStyle(
                        stringStyle = StringStyle.Bold(range),
                        block = block
                    )
                    val italicState = stringLinks.toolStateForStyle(
                        stringStyle = StringStyle.Italic(range),
                        block = block
                    )
                    val linkState = stringLinks.toolStateForStyle(
                        stringStyle = StringStyle.Link(range),
                        block = block
                    )

                    EditorToolsState.Default(
                        ImmutableList.empty(),
                        ImmutableList(
                            listOf(
                                BoldTool(state = boldState),
                                ItalicTool(state = italicState),
                                LinkTool(state = linkState),
                            )
                        )
                    )
                } else if (block is ListBlock) {
                    // Example: an OL list shows the ordered tool as ACTIVE and the unordered one
                    // as INACTIVE; any other list type reverses them.
                    val isOrdered = block.type == ListBlock.Type.OL

                    EditorToolsState.Default(
                        ImmutableList.empty(),
                        ImmutableList(
                            listOf(
                                OrderedListTool(state = 
                                    if (isOrdered) ToolState.ACTIVE
                                    else ToolState.INACTIVE
                                ),
                                UnorderedListTool(state = 
                                    if (isOrdered) ToolState.INACTIVE
                                    else ToolState.ACTIVE
                                )
                            )
                        )
                    )
                } else if (block is HeaderBlock) {
                    // Any header type other than H2 shows the H3 tool as ACTIVE.
                    val isH2 = block.type == HeaderBlock.Type.H2

                    EditorToolsState.Default(
                        ImmutableList.empty(),
                        ImmutableList(
                            listOf(
                                Header2Tool(state = 
                                    if (isH2) ToolState.ACTIVE
                                    else ToolState.INACTIVE
                                ),
                                Header3Tool(state = 
                                    if (isH2) ToolState.INACTIVE
                                    else ToolState.ACTIVE
                                )
                            )
                        )
                    )
                } else {
                    // Example: a non-pro user without the moderator feature gets null and so no
                    // button tool at all. A pro user, or a non-pro user with the moderator
                    // feature, gets an INACTIVE button tool.
                    val buttonToolState = if (!config.isUserPro) {
                        if (config.isModeratorFeature) ToolState.INACTIVE
                        else null
                    } else ToolState.INACTIVE

                    // The gallery goes in the first list and the block tools in the second;
                    // listOfNotNull drops the button tool when its state is null.
                    EditorToolsState.Default(
                        ImmutableList(listOf(
                            GalleryTool()
                        )),
                        ImmutableList.from(listOfNotNull(
                            HeaderTool(state = block.toolStateForBlock(HeaderBlock::class.java)),
                            TypographyTool(state = block.toolStateForBlock(TypographyBlock::class.java)),
                            QuoteTool(state = block.toolStateForBlock(QuoteBlock::class.java)),
                            ListTool(state = block.toolStateForBlock(ListBlock::class.java)),
                            SeparatorTool(),
                            AudioTool(),
                            QuizTool(),
                            PersonTool(),
                            CodeTool(),
                            buttonToolState?.let { ButtonTool(state = it) }
                        ))
                    )
                }
            }
        }
    }

    /**
     * Decides a block tool's state from the focused block (the receiver, which may be null) and
     * the block class the tool would create. The first rule that matches wins: the same class
     * gives ACTIVE, and a focused block listed in noToolBlockTypes disables every other tool.
     * Header and title tools are disabled for long text, and the list tool is disabled whenever
     * the focused block has any text.
     */
    private fun PostBlock?.toolStateForBlock(
        tool: Class<out PostBlock>
    ): ToolState {
        // Only quote, header and typography blocks count their text length; every other block
        // type, and no focus, counts as 0.
        val textLength = when (this) {
            is QuoteBlock -> html.length
            is HeaderBlock -> text.length
            is TypographyBlock -> html.length

            is MediaBlock,
            is AudioBlock,
            is TitleBlock,
            is UnsupportedBlock,
            is ListBlock,
            is DividerBlock,
            is QuizBlock,
            is ButtonBlock,
            is PersonBlock,
            is TelegramBlock,
            is EmbedBlock,
            is CodeBlock,
            is LinkBlock,
            is OriginalPostBlock,
            null -> 0
        }

        // Header and title tools are disabled once the focused text is too long
        val isTextTooLong = textLength >= 150 || textLength >= 255
        val blockClass = this?.javaClass

        // Example: a focused TypographyBlock with 200 characters gives ACTIVE for the typography
        // tool. Header is DISABLED because the length is at least 150, and list is DISABLED
        // because the length is not 0. Quote stays INACTIVE.
        return when {
            // Compares exact runtime classes, so a subclass of the tool's type does not count as a
            // match.
            blockClass == tool -> ToolState.ACTIVE
            this != null && this::class.java in noToolBlockTypes -> ToolState.DISABLED
            (tool == HeaderBlock::class.java || tool == TitleBlock::class.java) && isTextTooLong -> ToolState.DISABLED
            tool == ListBlock::class.java && textLength != 0 -> ToolState.DISABLED
            else -> ToolState.INACTIVE
        }
    }

    /**
     * Limits the style tools by the focused block. Text blocks and no focus use the parsed styles,
     * and a media block allows only links. Every other type disables bold, italic and link.
     */
    private fun List<StringStyle>.toolStateForStyle(
        stringStyle: StringStyle,
        block: PostBlock?
    ): ToolState = when (block) {
        is HeaderBlock,
        is TypographyBlock,
        is QuoteBlock,
        is ListBlock,
        null -> styleToolState(stringStyle)

        is MediaBlock -> when (stringStyle) {
            is StringStyle.Bold,
            is StringStyle.Italic -> ToolState.DISABLED
            is StringStyle.Link -> styleToolState(stringStyle)
        }

        is TitleBlock,
        is DividerBlock,
        is AudioBlock,
        is QuizBlock,
        is ButtonBlock,
        is PersonBlock,
        is TelegramBlock,
        is EmbedBlock,
        is CodeBlock,
        is OriginalPostBlock,
        is LinkBlock,
        is UnsupportedBlock -> ToolState.DISABLED
    }

    /**
     * ACTIVE when any existing style matches the requested one under isSameStyleInRange; an empty
     * style list gives INACTIVE.
     */
    private fun List<StringStyle>.styleToolState(stringStyle: StringStyle): ToolState {
        return if (isNotEmpty() && any { stringStyle.isSameStyleInRange(it) }) {
            ToolState.ACTIVE
        } else {
            ToolState.INACTIVE
        }
    }

    /**
     * Reads the same state that validateLink writes, so the UI sees the latest link check.
     */
    override val isLinkValid: State<Boolean>
        get() = visibleState

    /**
     * Only stores references; the state flow is built later, on first access. If this is called
     * again after that, the flow keeps the editor, scope and flows it captured the first time.
     */
    override fun bindEditorTools(
        scope: CoroutineScope,
        editor: PostEditor,
        editorModeFlow: StateFlow<EditorState.Edit.Mode>,
        isLoadingFlow: StateFlow<Boolean>,
        callback: EditorToolsDelegate.Callback
    ) {
        this.scope = scope
        postEditor_ = editor
        this.editorModeFlow = editorModeFlow
        // No tools are shown while the post is loading.
        hideToolsFlow = isLoadingFlow
        toolsDelegateCallback = callback
    }

    // A collapsed selection (a bare cursor) leaves no range, so the style tools go away.
    override fun onSelectionChanged(range: IntRange) {
        // Example: 3..3 or a reversed 7..3 becomes null, while 3..7 is kept.
        selectionRange.value = range.takeIf { it.last > it.first }
    }

    /**
     * The quote source shares the same selection state; applyStringStyle then sends the edit to
     * the source based on the focus subtype.
     */
    override fun onQuoteSummarySelectionChanged(range: IntRange) = onSelectionChanged(range)

    // The result also enables the OK button of the link dialog.
    override fun validateLink(link: String): Boolean {
        val isValid = isLinkValidUseCase(link)
        visibleState.value = isValid
        return isValid
    }

    override fun addLink(link: String) {
        // Styles the range held in selectionRange at the moment this runs, not the range selected
        // when link entry was opened.
        applyStringStyle { range -> StringStyle.Link(range, link, context.getColor(R.color.editor_link)) }
        // isLinkValid then reads false until validateLink runs again.
        visibleState.value = false
    }

    override fun onOpenGalleryClicked() {
        toolsDelegateCallback?.onOpenGalleryClicked()
    }

    override fun onOpenAudioGalleryClicked() {
        toolsDelegateCallback?.onOpenAudioGalleryClicked()
    }

    /**
     * A new header is an empty H2.
     */
    override fun onTransformToHeader() = transformFocusedBlock(HeaderBlock::class) { HeaderBlock("", HeaderBlock.Type.H2) }

    override fun onHeader2Clicked() = setFocusedHeaderType(HeaderBlock.Type.H2)

    override fun onHeader3Clicked() = setFocusedHeaderType(HeaderBlock.Type.H3)

    override fun onTransformToQuote() = transformFocusedBlock(QuoteBlock::class) { QuoteBlock("", "") }

    override fun onTransformToTypography() = transformFocusedBlock(TypographyBlock::class) { TypographyBlock("") }

    override fun onTransformToBold() = applyStringStyle { StringStyle.Bold(it) }

    override fun onTransformToItalic() = applyStringStyle { StringStyle.Italic(it) }

    /**
     * Only asks the callback to open link entry; the style itself is applied later by addLink.
     */
    override fun onTransformToLink() {
        toolsDelegateCallback?.onInsertLinkClicked()
    }

    /**
     * A new list is unordered and holds one empty item.
     */
    override fun onTransformToList() = transformFocusedBlock(ListBlock::class) { ListBlock(type = ListBlock.Type.UL, items = listOf("")) }

    override fun onOrderedListClicked() = setFocusedListType(ListBlock.Type.OL)

    override fun onUnorderedListClicked() = setFocusedListType(ListBlock.Type.UL)

    override fun onAddDivider() {
        val divider = DividerBlock()
        // The divider is inserted with no focus state, so focus is moved on with focusNext from
        // its id.
        postEditor.insertBlock(divider, null)
        postEditor.focusNext(divider.id)
    }

    override fun onAddCode() {
        val code = CodeBlock()
        // Unlike the divider, a code block is inserted with its own default focus state.
        postEditor.insertBlock(code, code.toDefaultFocusState())
    }

    /**
     * The focused block becomes a block of the tool's type; with no block to transform, a new one
     * is inserted and focused.
     */
    private fun transformFocusedBlock(type: KClass<out PostBlock>, newBlock: () -> CommonBlock) {
        val focusId = postEditor.focusStateFlow.value?.focusId
        // A null command from the provider, or no focus at all, falls through to the insert
        // branch.
        val command = focusId?.let { postEditor.transformationProvider.transformBlock(it, type) }
        if (command != null) {
            postEditor.commandExecutor.execute(command)
        } else if (postEditor.postBlocks.findBlockById(focusId ?: "")?.let { it::class == type } != true) {
            // Reached only when the focused block is not already of the target class, so a block
            // of that type is left as it is rather than getting a new one beside it. Example: with
            // a quote focused and no command returned, tapping the quote tool inserts nothing.
            val block = newBlock()
            postEditor.insertBlock(block, block.toDefaultFocusState())
        }
    }

    private fun setFocusedHeaderType(type: HeaderBlock.Type) {
        // With nothing focused, the tap is ignored.
        val focusId = postEditor.focusStateFlow.value?.focusId ?: return
        postEditor.setHeaderType(focusId, type)
    }

    private fun setFocusedListType(type: ListBlock.Type) {
        // With nothing focused, the tap is ignored.
        val focusId = postEditor.focusStateFlow.value?.focusId ?: return
        postEditor.setListType(focusId, type)
    }

    companion object {
        /**
         * When one of these blocks is focused, every block tool except the one for its own class
         * is disabled; toolStateForBlock matches them by exact runtime class.
         */
        val noToolBlockTypes = arrayOf<Class<out PostBlock>>(
            TitleBlock::class.java,
            MediaBlock::class.java,
            TelegramBlock::class.java,
            CodeBlock::class.java
        )
    }
}
