/*
 * Supplies one of two view-model state flows, chosen by kind. Kind 0 combines editorDataFlow with
 * editorStatusFlow into an EditorState flow that starts at Loading. Any other kind combines the
 * content delegate's state with the contextual menu delegate's state into an
 * EditorContextualMenuState flow that starts at DEFAULT. Both branches call stateIn in the scope
 * returned by ViewModelKt.a for the view model, and each invoke builds a new flow.
 */
package ru.galnelio.feature_editor_ui.mvvm;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__ZipKt$combine$$inlined$unsafeFlow$1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import ru.galnelio.feature_editor_ui.mvvm.model.EditorContextualMenuState;
import ru.galnelio.feature_editor_ui.mvvm.model.EditorState;

public final class EditorStateFlowSupplier implements Function0 {
    /**
     * Only 0 selects the editor state. Every other value, such as 1 or -3, falls to the contextual
     * menu branch.
     */
    public final int kind;
    public final EditorViewModel viewModel;

    public EditorStateFlowSupplier(EditorViewModel editorViewModel, int i) {
        this.kind = i;
        this.viewModel = editorViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                EditorViewModel editorViewModel = this.viewModel;
                MutableStateFlow dataFlow = editorViewModel.editorDataFlow;
                MutableStateFlow statusFlow = editorViewModel.editorStatusFlow;
                EditorViewModel$stateFlow$2$1 editorViewModel$stateFlow$2$1 = new EditorViewModel$stateFlow$2$1(3, null);
                FlowKt__ZipKt$combine$$inlined$unsafeFlow$1 flowKt__ZipKt$combine$$inlined$unsafeFlow$1 = new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(dataFlow, statusFlow, editorViewModel$stateFlow$2$1);
                CloseableCoroutineScope scope = ViewModelKt.a(editorViewModel);
                // Readers see EditorState.Loading until both source flows have produced a value
                // and the transform has emitted.
                return FlowKt.stateIn(flowKt__ZipKt$combine$$inlined$unsafeFlow$1, scope, SharingStarted.Companion.b, EditorState.Loading.INSTANCE);
            }
            // This branch passes SharingStarted.Companion.c to stateIn, while case 0 passes
            // Companion.b.
            default: {
                EditorViewModel editorViewModel = this.viewModel;
                StateFlow contentFlow = editorViewModel.contentDelegate.contentStateFlow;
                MutableStateFlow menuFlow = editorViewModel.contextualMenuDelegate.menuStateFlow;
                EditorViewModel$editorContextualMenuStateFlow$2$1 editorViewModel$editorContextualMenuStateFlow$2$1 = new EditorViewModel$editorContextualMenuStateFlow$2$1(3, null);
                // EditorContextualMenuState.DEFAULT is the value held until the first combined
                // emission.
                return FlowKt.stateIn(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(contentFlow, menuFlow, editorViewModel$editorContextualMenuStateFlow$2$1), ViewModelKt.a(editorViewModel), SharingStarted.Companion.c, EditorContextualMenuState.DEFAULT);
            }
        }
    }
}
