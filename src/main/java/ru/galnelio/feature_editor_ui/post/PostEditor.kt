/*
 * Keeps an ordered list of post blocks and the current focus inside a PostBlocks instance and
 * exposes both as StateFlows for the UI. Inserting, removing and moving blocks and editing their
 * text all go through PostBlocks: editors look a block up by id, cast it to the expected type and
 * put back a modified copy. Focus moves forward or backward through the list, skipping block types
 * that cannot take focus. A second, separate pair of flows holds a block list and a PostConfig;
 * only setBlocksAndConfig writes that block list.
 */
package ru.galnelio.feature_editor_ui.post

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.galnelio.feature_editor.AbstractEditor
import ru.galnelio.feature_editor.Editor
import ru.galnelio.feature_editor.block.FocusBlockState
import ru.galnelio.feature_editor.block.focusState.DefaultFocusBlockState
import ru.galnelio.feature_editor_ui.post.block.AudioBlock
import ru.galnelio.feature_editor_ui.post.block.ButtonBlock
import ru.galnelio.feature_editor_ui.post.block.CodeBlock
import ru.galnelio.feature_editor_ui.post.block.CommonBlock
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
import ru.galnelio.feature_editor_ui.post.focusState.QuoteFocusBlockState
import ru.galnelio.feature_editor_ui.post.ktx.toDefaultFocusState
import ru.galnelio.feature_editor_ui.post.ktx.toFocusState
import ru.galnelio.feature_editor_ui.provider.TransformationCommandProvider
import timber.log.Timber

class PostEditor @Inject constructor() : AbstractEditor<PostBlock>() {
    /**
     * Owns the live block list and focus; blocksFlow and focusStateFlow below are read-only views
     * of its state.
     */
    val postBlocks: PostBlocks = PostBlocks()
    val blocksFlow: StateFlow<List<PostBlock>> = postBlocks.blocks
    val focusStateFlow: StateFlow<FocusBlockState?> = postBlocks.focusState

    /**
     * Independent of postBlocks: in this class only setBlocksAndConfig writes it, so the editing
     * methods never change readOnlyBlocks.
     */
    val blocksState = MutableStateFlow(emptyList<PostBlock>())
    val readOnlyBlocks = blocksState.asStateFlow()

    val transformationProvider = TransformationCommandProvider(postBlocks)

    /**
     * Written by replaceBlocks, setConfig and setBlocksAndConfig; insertBlock reads configFlow
     * only to add isPublished to its log messages.
     */
    val configState =
        MutableStateFlow(PostConfig.empty())
    val configFlow: StateFlow<PostConfig> = configState.asStateFlow()

    fun focusBlock(state: FocusBlockState?) {
        postBlocks.setFocusState(state)
    }

    /**
     * Sets the config first, then clears and refills the list in two separate updates, so a
     * collector may see an empty list between them.
     */
    fun replaceBlocks(blocks: List<PostBlock>, config: PostConfig) {
        setConfig(config)
        postBlocks.blocksFlow.update { emptyList() }
        postBlocks.blocksFlow.update { it + blocks }
    }

    /**
     * Decides between replacing the focused block and inserting after it. For example, a focused
     * TypographyBlock with blank html is swapped for the new block in place, while a focused
     * MediaBlock at index 3 puts the new block at index 4.
     */
    fun insertBlock(block: CommonBlock, state: DefaultFocusBlockState?) {
        val focusedBlockId = focusStateFlow.value?.focusId

        // An empty text-like focused block is replaced, otherwise the new block goes after it
        val replace = when {
            // With nothing focused, the failure is logged and the block falls through to being
            // appended at index blockCount().
            focusedBlockId == null -> {
                Timber.tag(Editor::class.simpleName ?: "")
                Timber.e(IllegalStateException("While inserting block:${block::class.simpleName} with id:${block.id} there was no focused block. list size:${postBlocks.blockCount()} isPublished:${configFlow.value.isPublished}"))
                false
            }
            else -> {
                val focusedBlock = postBlocks.findBlockById(focusedBlockId)
                when (focusedBlock) {
                    is AudioBlock, is ButtonBlock, is DividerBlock,
                    is EmbedBlock, is MediaBlock, is PersonBlock,
                    is QuizBlock, is TelegramBlock, is UnsupportedBlock,
                    is OriginalPostBlock, is LinkBlock -> false
                    is TypographyBlock -> focusedBlock.html.isBlank()
                    is HeaderBlock -> focusedBlock.text.isBlank()
                    is QuoteBlock -> focusedBlock.html.isBlank() && focusedBlock.summaryHtml.isBlank()
                    is ListBlock -> focusedBlock.items.all { it.isBlank() }
                    is CodeBlock -> focusedBlock.text.isBlank()
                    is TitleBlock -> false
                    // The focused id no longer matches any block. indexOfBlockById then most
                    // likely gives null, so the new block is appended at the end.
                    null -> {
                        Timber.tag(Editor::class.simpleName ?: "")
                        Timber.e(NoSuchElementException("While inserting block:${block::class.simpleName} with id:${block.id} focused block with id:${focusedBlockId} was not found list size:${postBlocks.blockCount()} isPublished:${configFlow.value.isPublished}"))
                        false
                    }
                }
            }
        }

        // The extra null check lets the compiler treat focusedBlockId as non-null; replace can
        // only be true when it is non-null anyway.
        if (replace && focusedBlockId != null) postBlocks.replaceBlock(focusedBlockId, block)
        else postBlocks.insertBlock(block, focusedBlockId?.let { postBlocks.indexOfBlockById(it) }?.plus(1) ?: postBlocks.blockCount())

        // Focus is changed only when a state is passed; otherwise the existing focus state is left
        // as it was.
        state?.let { postBlocks.setFocusState(it) }
    }

    /**
     * Does nothing if lastBlockId is not in the list. Otherwise it places a TypographyBlock
     * directly after that block and moves focus to it.
     */
    fun insertTextAfter(lastBlockId: String, text: String) {
        postBlocks.indexOfBlockById(lastBlockId)?.let { insertIndex ->
            TypographyBlock(html = text).apply {
                postBlocks.insertBlock(this, insertIndex + 1)
                postBlocks.setFocusState(this.toDefaultFocusState())
            }
        }
    }

    /**
     * Scans forward for the next focusable block. For [Typography a, Divider b, Header c],
     * focusNext("a") skips b and focuses c. A quote is entered at its text part, and a list gets
     * its state from toFocusState.
     */
    fun focusNext(id: String) {
        val pos = postBlocks.indexOfBlockById(id)
        if (pos != null) {
            for (i in (pos + 1) until postBlocks.blockCount()) {
                // getOrNull keeps the loop safe if an index falls outside the current list.
                val nextBlock = postBlocks.blocksFlow.value.getOrNull(i) ?: continue
                val result =
                    when (nextBlock) {
                        is AudioBlock -> continue
                        is ButtonBlock -> continue
                        is CodeBlock -> nextBlock.toDefaultFocusState()
                        is DividerBlock -> continue
                        is EmbedBlock -> continue
                        is HeaderBlock -> nextBlock.toDefaultFocusState()
                        is LinkBlock -> continue
                        is MediaBlock -> nextBlock.toDefaultFocusState()
                        is TitleBlock -> nextBlock.toDefaultFocusState()
                        is PersonBlock -> continue
                        is QuizBlock -> continue
                        is QuoteBlock -> QuoteFocusBlockState.Text(nextBlock.id) // Transition to text
                        is TelegramBlock -> nextBlock.toDefaultFocusState()
                        is TypographyBlock -> nextBlock.toDefaultFocusState()
                        is UnsupportedBlock -> continue
                        is OriginalPostBlock -> nextBlock.toDefaultFocusState()
                        is ListBlock -> nextBlock.toFocusState()
                    }
                postBlocks.setFocusState(result)
                return
            }

            // At this point, there is no focusable block after the currently focused one.
            // So we append an empty text block after the last block and focus it
            val lastBlock = postBlocks.blocksFlow.value.getOrNull(postBlocks.blockCount() - 1)
            // Focus is cleared when no last block is available; otherwise a new empty text block
            // becomes the focus target.
            if (lastBlock == null) {
                postBlocks.setFocusState(null)
            } else {
                insertTextAfter(lastBlock.id, "")
            }
        } else {
            // An id that is not in the list clears the focus.
            postBlocks.setFocusState(null)
        }
    }

    /**
     * Mirrors focusNext but scans backward and enters a quote at its summary part. It never adds a
     * block: running past the first block clears the focus.
     */
    fun focusPrevious(id: String) {
        val pos = postBlocks.indexOfBlockById(id)
        if (pos != null) {
            for (i in (pos - 1) downTo 0) {
                val previousBlock = postBlocks.blocksFlow.value.getOrNull(i) ?: continue
                val result =
                    when (previousBlock) {
                        is AudioBlock -> continue
                        is ButtonBlock -> continue
                        is CodeBlock -> previousBlock.toDefaultFocusState()
                        is DividerBlock -> continue
                        is EmbedBlock -> continue
                        is HeaderBlock -> previousBlock.toDefaultFocusState()
                        is LinkBlock -> continue
                        is MediaBlock -> previousBlock.toDefaultFocusState()
                        is TitleBlock -> previousBlock.toDefaultFocusState()
                        is PersonBlock -> continue
                        is QuizBlock -> continue
                        is QuoteBlock -> QuoteFocusBlockState.Summary(previousBlock.id) // Transition to summary
                        is TelegramBlock -> previousBlock.toDefaultFocusState()
                        is TypographyBlock -> previousBlock.toDefaultFocusState()
                        is UnsupportedBlock -> continue
                        is OriginalPostBlock -> previousBlock.toDefaultFocusState()
                        is ListBlock -> previousBlock.toFocusState()
                    }
                postBlocks.setFocusState(result)
                return
            }
            postBlocks.setFocusState(null)
        } else {
            postBlocks.setFocusState(null)
        }
    }

    /**
     * Focus moves first because focusPrevious needs the block's index, which is gone after
     * removal. Removing the first focusable block leaves nothing focused.
     */
    fun removeBlock(id: String) {
        focusPrevious(id)
        postBlocks.blocksFlow.update { blocks -> blocks.filter { it.id != id } }
    }

    /**
     * Moves the block at index from to index to, as the drag mode reorders them.
     */
    fun moveBlock(from: Int, to: Int) {
        // Removes from the original index, then inserts at `to` in the shortened list: [A, B, C]
        // with from = 0 and to = 2 becomes [B, C, A]. An out-of-range index throws
        // IndexOutOfBoundsException inside the update.
        postBlocks.blocksFlow.update { blocks ->
            blocks.toMutableList().apply { add(to, removeAt(from)) }
        }
    }

    /**
     * Writes only the separate blocksState and configState; the block list in postBlocks is not
     * touched.
     */
    fun setBlocksAndConfig(blocks: List<PostBlock>, config: PostConfig) {
        blocksState.value = blocks
        configState.value = config
    }

    fun replaceBlock(id: String, block: CommonBlock) {
        postBlocks.replaceBlock(id, block)
    }

    fun setConfig(config: PostConfig) {
        configState.value = config
    }

    /**
     * Shared setter pattern: if the id belongs to another block type, the cast throws and
     * runCatching logs the error. If the id is missing, the nullable cast gives null and nothing
     * happens silently. Otherwise a copy of the block with the new value replaces it.
     */
    fun setHeaderType(id: String, type: HeaderBlock.Type) {
        (runCatching { postBlocks.findBlockById(id) as HeaderBlock? }
            .onFailure {
                Timber.tag(Editor::class.simpleName ?: "")
                Timber.e(it)
            }.getOrNull())?.let {
            postBlocks.replaceBlock(id, it.copy(type = type))
        }
    }

    fun setHeaderText(blockId: String, text: String) {
        (runCatching { postBlocks.findBlockById(blockId) as HeaderBlock? }
            .onFailure {
                Timber.tag(Editor::class.simpleName ?: "")
                Timber.e(it)
            }.getOrNull())?.let {
            postBlocks.replaceBlock(blockId, it.copy(text = text))
        }
    }

    fun setListType(id: String, type: ListBlock.Type) {
        (runCatching { postBlocks.findBlockById(id) as ListBlock? }
            .onFailure {
                Timber.tag(Editor::class.simpleName ?: "")
                Timber.e(it)
            }.getOrNull())?.let {
            postBlocks.replaceBlock(id, it.copy(type = type))
        }
    }

    /**
     * Returns early when the lookup fails. If index is outside the item list, mapIndexed matches
     * no item and an unchanged copy is written back.
     */
    fun setListItem(index: Int, id: String, text: String) {
        ((runCatching { postBlocks.findBlockById(id) as ListBlock? }
            .onFailure {
                Timber.tag(Editor::class.simpleName ?: "")
                Timber.e(it)
            }.getOrNull()) ?: return).let { block ->
            postBlocks.replaceBlock(id, block.copy(items = block.items.mapIndexed { i, item ->
                if (i == index) text else item
            }))
        }
    }

    /**
     * The URL is stored in the block's html field.
     */
    fun setMediaUrl(blockId: String, url: String) {
        (runCatching { postBlocks.findBlockById(blockId) as MediaBlock? }
            .onFailure {
                Timber.tag(Editor::class.simpleName ?: "")
                Timber.e(it)
            }.getOrNull())?.let {
            postBlocks.replaceBlock(blockId, it.copy(html = url))
        }
    }

    /**
     * The quote's source text is stored in summaryHtml; setQuoteText below writes the body to
     * html.
     */
    fun setQuoteSource(blockId: String, source: String) {
        (runCatching { postBlocks.findBlockById(blockId) as QuoteBlock? }
            .onFailure {
                Timber.tag(Editor::class.simpleName ?: "")
                Timber.e(it)
            }.getOrNull())?.let {
            postBlocks.replaceBlock(blockId, it.copy(summaryHtml = source))
        }
    }

    fun setQuoteText(blockId: String, text: String) {
        (runCatching { postBlocks.findBlockById(blockId) as QuoteBlock? }
            .onFailure {
                Timber.tag(Editor::class.simpleName ?: "")
                Timber.e(it)
            }.getOrNull())?.let {
            postBlocks.replaceBlock(blockId, it.copy(html = text))
        }
    }

    /**
     * The text becomes the TelegramBlock's description.
     */
    fun setTelegramText(blockId: String, text: String) {
        (runCatching { postBlocks.findBlockById(blockId) as TelegramBlock? }
            .onFailure {
                Timber.tag(Editor::class.simpleName ?: "")
                Timber.e(it)
            }.getOrNull())?.let {
            postBlocks.replaceBlock(blockId, it.copy(description = text))
        }
    }

    fun setTitleText(blockId: String, text: String) {
        (runCatching { postBlocks.findBlockById(blockId) as TitleBlock? }
            .onFailure {
                Timber.tag(Editor::class.simpleName ?: "")
                Timber.e(it)
            }.getOrNull())?.let {
            postBlocks.replaceBlock(blockId, it.copy(text = text))
        }
    }

    fun setTypographyText(blockId: String, text: String) {
        (runCatching { postBlocks.findBlockById(blockId) as TypographyBlock? }
            .onFailure {
                Timber.tag(Editor::class.simpleName ?: "")
                Timber.e(it)
            }.getOrNull())?.let {
            postBlocks.replaceBlock(blockId, it.copy(html = text))
        }
    }
}
