/*
 * Builds the editor tool state flow for an EditorToolsDelegateImpl on demand. It reads the post
 * editor's blocks, focused block and active styles flows, the delegate's selection range, its tool
 * configuration and its external state. These are combined and turned into state by a transform
 * that captures the delegate. The result is passed to FlowKt.G with the delegate's scope and an
 * initial empty EditorToolsState.Default. externalStateFlow and scope must be set before invoke
 * runs.
 */
package ru.galnelio.feature_editor_ui.delegate.editorTools;

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$3;
import kotlinx.coroutines.flow.FlowKt__ZipKt$combine$$inlined$unsafeFlow$1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.feature_editor_ui.mvvm.model.EditorToolsState;

public final class ToolsStateFlowProvider implements Function0 {
    public final EditorToolsDelegateImpl this$0;
    
    public ToolsStateFlowProvider(final EditorToolsDelegateImpl this$0) {
        super();
        this.this$0 = this$0;
    }
    
    @Override
    public final Object invoke() {
        final Class[] $noToolBlockTypes = EditorToolsDelegateImpl.noToolBlockTypes;
        final EditorToolsDelegateImpl delegate = this.this$0;
        final StateFlow blocksFlow = delegate.getPostEditor().blocksFlow;
        final StateFlow focusedBlockFlow = delegate.getPostEditor().focusedBlockFlow;
        final MutableStateFlow selectionRange = delegate.selectionRange;
        final StateFlow activeStylesFlow = delegate.getPostEditor().activeStylesFlow;
        // toolsConfigFlow holds a StateFlow that is read here, once per invoke call.
        final StateFlow toolsConfig = (StateFlow) delegate.toolsConfigFlow.getValue();
        final StateFlow externalState = delegate.externalStateFlow;
        // A null externalStateFlow throws IllegalArgumentException before any flow is built, so it
        // has to be assigned beforehand.
        if (externalState == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        final EditorToolsDelegateImpl$toolsStateFlow$2$1 pairTransform = new EditorToolsDelegateImpl$toolsStateFlow$2$1(3, null);
        // Configuration and external state are merged first, so the outer combine sees them as a
        // single fifth source.
        final FlowKt__ZipKt$combine$$inlined$unsafeFlow$1 combinedTools = new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(toolsConfig, externalState, pairTransform);
        final EditorToolsDelegateImpl$toolsStateFlow$2$2 stateTransform = new EditorToolsDelegateImpl$toolsStateFlow$2$2(delegate, null);
        final Flow[] flows = { blocksFlow, focusedBlockFlow, selectionRange, activeStylesFlow, combinedTools };
        // Any emission from the five sources re-runs stateTransform with the latest value of each;
        // since every source is or wraps StateFlows that always hold a value, the combination can
        // emit once collected.
        final FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$3 combined = new FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$3(flows, stateTransform);
        final CloseableCoroutineScope scope = delegate.scope;
        // scope is checked only after the flows are assembled; a null scope throws
        // IllegalArgumentException and nothing is returned.
        if (scope == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        final SharingStarted started = SharingStarted.Companion.a(SharingStarted.a, 3);
        final ImmutableList emptyList = ImmutableList.Companion.empty();
        final ImmutableList secondEmptyList = ImmutableList.Companion.empty();
        // The initial state with two empty lists stands until the combined flow first emits.
        return FlowKt.G(combined, scope, started, new EditorToolsState.Default(emptyList, secondEmptyList));
    }
}
