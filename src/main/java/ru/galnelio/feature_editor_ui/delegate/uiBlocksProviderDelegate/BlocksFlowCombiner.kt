/*
 * Builds the list of block UI models for each editor emission and remembers the last blocks and UI
 * it built, so an unchanged block can reuse its earlier parsed text. The caller owns the two refs;
 * only a normal pass rewrites them.
 */
package ru.galnelio.feature_editor_ui.delegate.uiBlocksProviderDelegate

import kotlin.jvm.internal.Ref

import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.feature_editor.block.FocusBlockState
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockUi
import ru.galnelio.feature_editor_ui.post.block.PostBlock

internal class BlocksFlowCombiner(
    private val uiRef: Ref.ObjectRef<List<EditorBlockUi>>,
    private val blocksRef: Ref.ObjectRef<List<PostBlock>>,
    private val impl: BlocksUiProviderDelegateImpl
) {
    suspend operator fun invoke(
        blocks: List<PostBlock>, // new
        focusState: FocusBlockState?,
        updatedBlocks: List<PostBlock>
    ): ImmutableList<EditorBlockUi> {
        // A non-empty read-only list wins. It is mapped with no old data and leaves both refs
        // untouched.
        if (updatedBlocks.isNotEmpty()) {
            val list = updatedBlocks.mapIndexed { index, block ->
                // map defaultUi
                BlocksUiProviderDelegateImpl.createBlockUi(impl, block, null, null, focusState, index)
            }
            return ImmutableList.from(list)
        }

        // Old data is looked up first at the same index and then by id anywhere, so a moved block
        // still finds its cache.
        val list = blocks.mapIndexed { index, block ->
            val oldBlockUi = uiRef.element
                .getOrNull(index)
                .takeIf { it?.id == block.id }
                ?: uiRef.element.find { it.id == block.id }
            val oldBlock = blocksRef.element
                .getOrNull(index)
                .takeIf { it?.id == block.id }
                ?: blocksRef.element.find { it.id == block.id }

            BlocksUiProviderDelegateImpl.createBlockUi(impl, block, oldBlock, oldBlockUi, focusState, index)
        }
        uiRef.element = list
        blocksRef.element = blocks
        return ImmutableList(uiRef.element)
    }
}
