/*
 * Builds the toolbar state flow for an EditorToolbarDelegateImpl when invoked as a Function0. It
 * reads five state flows from the delegate's lazy holders and combines them through the
 * EditorToolbarDelegateImpl$toolbarStateFlow$2$1 transform. The combined flow is then turned into
 * a StateFlow with stateIn in the delegate's coroutine scope. That scope must be set on the
 * delegate before invoke runs.
 */
package ru.galnelio.feature_editor_ui.delegate.toolbar;

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$3;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import ru.galnelio.feature_editor_ui.mvvm.model.ToolbarState;

public final class ToolbarStateFlowSupplier implements Function0 {
    public final EditorToolbarDelegateImpl delegate;

    public ToolbarStateFlowSupplier(EditorToolbarDelegateImpl editorToolbarDelegateImpl) {
        this.delegate = editorToolbarDelegateImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StateFlow userInfoFlow;
        EditorToolbarDelegateImpl editorToolbarDelegateImpl = this.delegate;
        // Calling getValue on each Lazy forces it, so these flows are created now if nothing has
        // touched them yet.
        userInfoFlow = ((StateFlow) editorToolbarDelegateImpl.userInfoFlowLazy.getValue());
        StateFlow editorStateFlow = (StateFlow) editorToolbarDelegateImpl.editorStateLazy.getValue();
        StateFlow postConfigFlow = (StateFlow) editorToolbarDelegateImpl.postConfigLazy.getValue();
        StateFlow userInfoStateFlow = (StateFlow) editorToolbarDelegateImpl.userInfoLazy.getValue();
        StateFlow topicInfoFlow = (StateFlow) editorToolbarDelegateImpl.topicInfoLazy.getValue();
        EditorToolbarDelegateImpl$toolbarStateFlow$2$1 editorToolbarDelegateImpl$toolbarStateFlow$2$1 = new EditorToolbarDelegateImpl$toolbarStateFlow$2$1(null);
        // The transform receives the latest values in this array order: userInfoFlow, editorState,
        // postConfig, userInfo, topicInfo. Reordering the array changes which value lands in which
        // parameter.
        FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$3 flowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$3 = new FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$3(new Flow[]{userInfoFlow, editorStateFlow, postConfigFlow, userInfoStateFlow, topicInfoFlow}, editorToolbarDelegateImpl$toolbarStateFlow$2$1);
        CloseableCoroutineScope closeableCoroutineScope = editorToolbarDelegateImpl.coroutineScope;
        // A null scope ends in an IllegalArgumentException instead of a flow. The combined flow
        // built above is then dropped without ever being collected.
        if (closeableCoroutineScope != null) {
            // ToolbarState.Dragging is the value readers see until the combined flow emits for the
            // first time.
            return FlowKt.stateIn(flowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$3, closeableCoroutineScope, SharingStarted.Companion.a(SharingStarted.a, 3), ToolbarState.Dragging.INSTANCE);
        }
        throw new IllegalArgumentException("Required value was null.");
    }
}
