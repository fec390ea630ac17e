/*
 * Composable body of the editor screen, invoked with a Composer and an Integer of flags. When the
 * Y check passes, it reads six State holders and builds or reuses seven callbacks bound to
 * EditorViewModel methods. Each callback is wrapped through RememberLambdaKt, and everything goes
 * to EditorScreenKt.EditorContent together with the four callback objects passed in. Otherwise it
 * only calls b0. State values are read inside invoke rather than copied at construction, so each
 * run passes the holders' current values.
 */
package ru.galnelio.feature_editor_ui.mvvm;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.feature_editor_ui.ktx.RememberLambdaKt;
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockCallbacks;
import ru.galnelio.feature_editor_ui.mvvm.model.EditorContextualMenuCallbacks;
import ru.galnelio.feature_editor_ui.mvvm.model.EditorContextualMenuState;
import ru.galnelio.feature_editor_ui.mvvm.model.EditorState;
import ru.galnelio.feature_editor_ui.mvvm.model.EditorToolsCallbacks;
import ru.galnelio.feature_editor_ui.mvvm.model.EditorToolsState;
import ru.galnelio.feature_editor_ui.mvvm.model.ToolbarState;
import ru.galnelio.feature_editor_ui.mvvm.model.VersionHistoryCallbacks;
import ru.galnelio.feature_editor_ui.mvvm.model.VersionHistoryState;

/**
 * The state holders are typed as State because this class only reads them, even though the
 * constructor takes MutableState.
 */
public final class EditorScreenContent implements Function2 {
    public final EditorContextualMenuCallbacks contextualMenuCallbacks;
    public final State contextualMenuState;
    public final EditorBlockCallbacks blockCallbacks;
    public final State blocksState;
    public final State editorState;
    public final State versionHistoryState;
    public final VersionHistoryCallbacks versionHistoryCallbacks;
    public final State toolsState;
    public final State toolbarState;
    public final EditorToolsCallbacks toolsCallbacks;
    public final EditorViewModel viewModel;

    /**
     * The parameter order differs from the field order, so callers must match this signature and
     * not the field list.
     */
    public EditorScreenContent(EditorViewModel editorViewModel, EditorToolsCallbacks editorToolsCallbacks,
                               VersionHistoryCallbacks versionHistoryCallbacks, EditorBlockCallbacks editorBlockCallbacks,
                               EditorContextualMenuCallbacks editorContextualMenuCallbacks, MutableState blocksState,
                               MutableState versionHistoryState, MutableState toolbarState, MutableState toolsState,
                               MutableState editorState, MutableState contextualMenuState) {
        this.viewModel = editorViewModel;
        this.toolsCallbacks = editorToolsCallbacks;
        this.versionHistoryCallbacks = versionHistoryCallbacks;
        this.blockCallbacks = editorBlockCallbacks;
        this.contextualMenuCallbacks = editorContextualMenuCallbacks;
        this.blocksState = blocksState;
        this.versionHistoryState = versionHistoryState;
        this.toolbarState = toolbarState;
        this.toolsState = toolsState;
        this.editorState = editorState;
        this.contextualMenuState = contextualMenuState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // obj2 carries the flags; only its low bits are tested below.
        int intValue = ((Integer) obj2).intValue();
        GapComposer composer2 = (GapComposer) composer;
        // Y receives intValue & 1 and whether intValue & 3 differs from 2. For flags 2 those are 0
        // and false; for flags 3 they are 1 and true.
        if (composer2.Y(intValue & 1, (intValue & 3) != 2)) {
            OpaqueKey opaqueKey = ComposerKt.a;
            ImmutableList blocks = (ImmutableList) this.blocksState.getValue();
            VersionHistoryState versionHistory = (VersionHistoryState) this.versionHistoryState.getValue();
            ToolbarState toolbar = (ToolbarState) this.toolbarState.getValue();
            EditorToolsState tools = (EditorToolsState) this.toolsState.getValue();
            EditorState editorState = (EditorState) this.editorState.getValue();
            EditorContextualMenuState contextualMenuState = (EditorContextualMenuState) this.contextualMenuState.getValue();
            EditorViewModel editorViewModel = this.viewModel;
            // The same step repeats seven times. If i reports true for the view model, or T yields
            // Composer.Companion.b, a new bound reference is built and handed to t0. Otherwise the
            // object that T returned is reused. The seven blocks run in the same fixed order on
            // every pass.
            boolean i = composer2.i(editorViewModel);
            Object composableCallback1 = composer2.T();
            if (i || composableCallback1 == Composer.Companion.b) {
                // The leading 0 matches the parameter count of onBackClicked()V, just as the 2
                // below matches onMoveBlock(II)V.
                composableCallback1 = new EditorScreenKt$EditorScreen$4$1$1(0, editorViewModel,
                        EditorViewModel.class, "onBackClicked", "onBackClicked()V", 0);
                composer2.t0(composableCallback1);
            }
            // The reference is cast through KFunction to Function0 so it can go to
            // rememberLambda0, which takes the function first and the composer second.
            Function0 onBackClicked = RememberLambdaKt.rememberLambda0((Function0) (KFunction) composableCallback1, composer2);
            boolean i2 = composer2.i(editorViewModel);
            Object composableCallback2 = composer2.T();
            if (i2 || composableCallback2 == Composer.Companion.b) {
                composableCallback2 = new EditorScreenKt$EditorScreen$4$2$1(0, editorViewModel,
                        EditorViewModel.class, "onChangeTopicClicked", "onChangeTopicClicked()V", 0);
                composer2.t0(composableCallback2);
            }
            Function0 onChangeTopicClicked = RememberLambdaKt.rememberLambda0((Function0) (KFunction) composableCallback2, composer2);
            boolean i3 = composer2.i(editorViewModel);
            Object composableCallback3 = composer2.T();
            if (i3 || composableCallback3 == Composer.Companion.b) {
                // onMoveBlock takes two ints, so this reference is a two-argument function instead
                // of a Function0.
                composableCallback3 = new EditorScreenKt$EditorScreen$4$3$1(2, editorViewModel,
                        EditorViewModel.class, "onMoveBlock", "onMoveBlock(II)V", 0);
                composer2.t0(composableCallback3);
            }
            // rememberLambda2 takes its arguments in the opposite order to rememberLambda0:
            // composer first, then the function.
            Function2 onMoveBlock = RememberLambdaKt.rememberLambda2(composer2, (Function2) (KFunction) composableCallback3);
            boolean z2 = composer2.i(editorViewModel);
            Object composableCallback4 = composer2.T();
            if (z2 || composableCallback4 == Composer.Companion.b) {
                composableCallback4 = new EditorScreenKt$EditorScreen$4$4$1(0, editorViewModel,
                        EditorViewModel.class, "onPublishClicked", "onPublishClicked()V", 0);
                composer2.t0(composableCallback4);
            }
            Function0 onPublishClicked = RememberLambdaKt.rememberLambda0((Function0) (KFunction) composableCallback4, composer2);
            boolean i4 = composer2.i(editorViewModel);
            Object composableCallback5 = composer2.T();
            if (i4 || composableCallback5 == Composer.Companion.b) {
                composableCallback5 = new EditorScreenKt$EditorScreen$4$5$1(0, editorViewModel,
                        EditorViewModel.class, "onToolbarDoneClicked", "onToolbarDoneClicked()V", 0);
                composer2.t0(composableCallback5);
            }
            Function0 onToolbarDoneClicked = RememberLambdaKt.rememberLambda0((Function0) (KFunction) composableCallback5, composer2);
            boolean i5 = composer2.i(editorViewModel);
            Object composableCallback6 = composer2.T();
            if (i5 || composableCallback6 == Composer.Companion.b) {
                composableCallback6 = new EditorScreenKt$EditorScreen$4$6$1(0, editorViewModel,
                        EditorViewModel.class, "onVersionHistoryDoneClicked", "onVersionHistoryDoneClicked()V", 0);
                composer2.t0(composableCallback6);
            }
            Function0 onVersionHistoryDoneClicked = RememberLambdaKt.rememberLambda0((Function0) (KFunction) composableCallback6, composer2);
            boolean i6 = composer2.i(editorViewModel);
            Object composableCallback7 = composer2.T();
            // The seventh reference, for onVersionHistoryCloseClicked, is wrapped inline as the
            // last function argument of the EditorContent call.
            if (i6 || composableCallback7 == Composer.Companion.b) {
                composableCallback7 = new EditorScreenKt$EditorScreen$4$7$1(0, editorViewModel,
                        EditorViewModel.class, "onVersionHistoryCloseClicked", "onVersionHistoryCloseClicked()V", 0);
                composer2.t0(composableCallback7);
            }
            // The argument order here differs from the order the callbacks were built. Several
            // arguments share the Function0 type, so swapping two of them still compiles but wires
            // the wrong action. Keep each one in line with EditorContent's parameter list.
            EditorScreenKt.EditorContent(null, blocks, editorState, toolbar, tools, versionHistory, contextualMenuState,
                    this.toolsCallbacks, this.versionHistoryCallbacks, this.blockCallbacks, this.contextualMenuCallbacks,
                    onPublishClicked, onBackClicked, onChangeTopicClicked, onToolbarDoneClicked, onMoveBlock,
                    onVersionHistoryDoneClicked, RememberLambdaKt.rememberLambda0((Function0) (KFunction) composableCallback7, composer2), composer2, 0);
        } else {
            ((GapComposer) composer).b0();
        }
        // Function2 must return a value, so Unit.INSTANCE is returned on both branches.
        return Unit.INSTANCE;
    }
}
