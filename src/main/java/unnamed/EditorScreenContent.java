/*
 * Composable restart lambda that captures every argument of EditorScreenKt.EditorScreen and calls
 * it again with those same values whenever the Compose runtime invokes it with a Composer. The
 * ImmutableList, the editor, toolbar, tools, version-history and contextual-menu states, the four
 * callback holders, and the seven function callbacks are all stored as final fields at
 * construction. They are forwarded unchanged on every invocation, so the redrawn screen always
 * reflects the values captured when this object was built.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.feature_editor_ui.mvvm.EditorScreenKt;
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
 * The stored values are never modified. To show new state, a new instance must be created.
 */
public final class EditorScreenContent implements Function2 {
    public final Modifier modifier;
    /**
     * The list is passed to EditorScreen as the second argument, right after the modifier.
     */
    public final ImmutableList items;
    public final EditorState editorState;
    public final ToolbarState toolbarState;
    public final EditorToolsState editorToolsState;
    public final VersionHistoryState versionHistoryState;
    public final EditorContextualMenuState contextualMenuState;
    public final EditorToolsCallbacks editorToolsCallbacks;
    public final VersionHistoryCallbacks versionHistoryCallbacks;
    public final EditorBlockCallbacks blockCallbacks;
    public final EditorContextualMenuCallbacks contextualMenuCallbacks;
    /**
     * The four Function0 fields, along with dismissAction and confirmAction, are named only by
     * their position in the argument list. The code here does nothing to tie them to specific user
     * actions.
     */
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Function0 tertiaryAction;
    public final Function0 extraAction;
    /**
     * This is the only two-argument callback. It sits between extraAction and dismissAction in the
     * EditorScreen argument order.
     */
    public final Function2 blockAction;
    public final Function0 dismissAction;
    public final Function0 confirmAction;

    /**
     * The constructor parameters follow EditorScreen's argument order. Swapping two Function0
     * arguments would still compile but would silently rewire the callbacks. The trailing int is
     * not stored.
     */
    public EditorScreenContent(Modifier modifier, ImmutableList immutableList, EditorState editorState, ToolbarState toolbarState, EditorToolsState editorToolsState, VersionHistoryState versionHistoryState, EditorContextualMenuState editorContextualMenuState, EditorToolsCallbacks editorToolsCallbacks, VersionHistoryCallbacks versionHistoryCallbacks, EditorBlockCallbacks editorBlockCallbacks, EditorContextualMenuCallbacks editorContextualMenuCallbacks, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function2 function2, Function0 function05, Function0 function06, int i) {
        this.modifier = modifier;
        this.items = immutableList;
        this.editorState = editorState;
        this.toolbarState = toolbarState;
        this.editorToolsState = editorToolsState;
        this.versionHistoryState = versionHistoryState;
        this.contextualMenuState = editorContextualMenuState;
        this.editorToolsCallbacks = editorToolsCallbacks;
        this.versionHistoryCallbacks = versionHistoryCallbacks;
        this.blockCallbacks = editorBlockCallbacks;
        this.contextualMenuCallbacks = editorContextualMenuCallbacks;
        this.primaryAction = function0;
        this.secondaryAction = function02;
        this.tertiaryAction = function03;
        this.extraAction = function04;
        this.blockAction = function2;
        this.dismissAction = function05;
        this.confirmAction = function06;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The incoming int from the composer is not forwarded. Instead, updateChangedFlags(1) sets
        // the force bit so that the restarted EditorScreen recomposes rather than reusing its
        // previous output.
        EditorScreenKt.EditorScreen(this.modifier, this.items, this.editorState, this.toolbarState, this.editorToolsState, this.versionHistoryState, this.contextualMenuState, this.editorToolsCallbacks, this.versionHistoryCallbacks, this.blockCallbacks, this.contextualMenuCallbacks, this.primaryAction, this.secondaryAction, this.tertiaryAction, this.extraAction, this.blockAction, this.dismissAction, this.confirmAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
