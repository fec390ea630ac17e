/*
 * Produces the UI block list as a StateFlow by combining the editor's blocks, focus and selection
 * states through BlocksFlowTransform, which also gets two Ref holders that persist across
 * emissions for the current and previous lists. Both holders start as the same empty list, and
 * each invoke creates a new pair and a new flow.
 */
package ru.galnelio.feature_editor_ui.delegate.uiBlocksProviderDelegate

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlin.jvm.internal.Ref
import ru.galnelio.core_common.compose.list.ImmutableList

class BlocksFlowSupplier(private val delegate: BlocksUiProviderDelegateImpl) :
    () -> StateFlow<ImmutableList<PostBlockUi>> {
    override fun invoke(): StateFlow<ImmutableList<PostBlockUi>> {
        val oldBlocks = Ref.ObjectRef<List<PostBlockUi>>().also {
            it.element = emptyList()
        }
        val blocks = Ref.ObjectRef<List<PostBlockUi>>().also {
            it.element = oldBlocks.element
        }
        // requireNotNull throws if delegate.scope is null. Until the first combined value arrives,
        // collectors see the default list.
        return combine(
            delegate.editor.blocksState,
            delegate.editor.focusState,
            delegate.editor.selectionState,
            BlocksFlowTransform(blocks, oldBlocks, delegate)
        ).stateIn(
            scope = requireNotNull(delegate.scope),
            started = SharingStarted.WhileSubscribed(),
            initialValue = ImmutableList.defaultImmutableList()
        )
    }

}
