/*
 * Supplies flows from an editor toolbar delegate on request. Types 0 to 2 hand back one of the
 * delegate's existing StateFlow fields, and any other type builds a topic flow. That build starts
 * at the post editor's thumb, runs it through FlowKt.o and then a ChannelFlowTransformLatest
 * stage, which restarts its transform for each new upstream value. It then drops nulls, maps the
 * result, and passes it with the delegate's coroutine scope to FlowKt.G. Every branch reads
 * delegate fields at call time, so the delegate must have them set before invoke runs.
 */
package unnamed;

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__TransformKt$filterNotNull$$inlined$unsafeTransform$1;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest;

import ru.galnelio.feature_editor_ui.delegate.toolbar.EditorToolbarDelegateImpl;
import ru.galnelio.feature_editor_ui.delegate.toolbar.EditorToolbarDelegateImpl$topicInfoFlow_delegate$lambda$0$$inlined$flatMapLatest$1;
import ru.galnelio.feature_editor_ui.delegate.toolbar.EditorToolbarDelegateImpl$topicInfoFlow_delegate$lambda$0$$inlined$map$1;

public final class EditorToolbarFlowProvider implements Function0 {
    public final int type;
    public final EditorToolbarDelegateImpl delegate;

    public EditorToolbarFlowProvider(EditorToolbarDelegateImpl editorToolbarDelegateImpl, int type) {
        this.type = type;
        this.delegate = editorToolbarDelegateImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                StateFlow userInfoFlow = this.delegate.userInfoStateFlow;
                if (userInfoFlow != null) {
                    return userInfoFlow;
                }
                // A null field throws IllegalArgumentException instead of returning null, so
                // callers never receive a missing flow.
                throw new IllegalArgumentException("Required value was null.");
            case 1:
                StateFlow topicInfoFlow = this.delegate.topicInfoStateFlow;
                if (topicInfoFlow != null) {
                    return topicInfoFlow;
                }
                throw new IllegalArgumentException("Required value was null.");
            case 2:
                StateFlow editorStateFlow = this.delegate.editorStateFlow;
                if (editorStateFlow != null) {
                    return editorStateFlow;
                }
                throw new IllegalArgumentException("Required value was null.");
            default:
                EditorToolbarDelegateImpl editorToolbarDelegateImpl = this.delegate;
                // Stage order matters: thumb values pass through FlowKt.o first, then each result
                // drives the latest-only transform, so a new thumb value restarts the work begun
                // for the previous one.
                ChannelFlowTransformLatest latest = FlowKt.I(
                        FlowKt.o(editorToolbarDelegateImpl.getPostEditor().thumb, new DispatchLambda3(13)),
                        new EditorToolbarDelegateImpl$topicInfoFlow_delegate$lambda$0$$inlined$flatMapLatest$1(null,
                                editorToolbarDelegateImpl));
                // Nulls are dropped here, so the mapping stage after it only receives non-null
                // values.
                FlowKt__TransformKt$filterNotNull$$inlined$unsafeTransform$1 notNullFlow = new FlowKt__TransformKt$filterNotNull$$inlined$unsafeTransform$1(latest);
                EditorToolbarDelegateImpl$topicInfoFlow_delegate$lambda$0$$inlined$map$1 topicFlow = new EditorToolbarDelegateImpl$topicInfoFlow_delegate$lambda$0$$inlined$map$1(notNullFlow);
                CloseableCoroutineScope closeableCoroutineScope = editorToolbarDelegateImpl.coroutineScope;
                // The scope is checked only after the chain is built; a null scope throws
                // IllegalArgumentException and the built chain is discarded.
                if (closeableCoroutineScope != null) {
                    return FlowKt.G(topicFlow, closeableCoroutineScope, SharingStarted.Companion.a(SharingStarted.a, 3), null);
                }
                throw new IllegalArgumentException("Required value was null.");
        }
    }
}
