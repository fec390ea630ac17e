/*
 * Serves as a click handler for entries of the editor contextual menu, with each instance bound to
 * one entry by mode. It closes the menu and then triggers the matching callback from
 * EditorContextualMenuCallbacks.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galnelio.feature_editor_ui.mvvm.model.EditorContextualMenuCallbacks;

public final class EditorContextualMenuAction implements Function0 {
    /**
     * 0 picks getOnToggleIsAdultClicked, 1 picks getOnDragHandleClicked, and any other value picks
     * getOnVersionHistoryClicked.
     */
    public final int mode;
    public final Function0 onDismiss;
    public final EditorContextualMenuCallbacks menuCallbacks;

    public EditorContextualMenuAction(Function0 onDismiss, EditorContextualMenuCallbacks editorContextualMenuCallbacks, int mode) {
        this.mode = mode;
        this.onDismiss = onDismiss;
        this.menuCallbacks = editorContextualMenuCallbacks;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Dismisses the menu, then runs the callback chosen by mode
        switch (this.mode) {
            case 0:
                // Dismissal comes first, so if onDismiss throws, the menu callback never runs.
                this.onDismiss.invoke();
                this.menuCallbacks.getOnToggleIsAdultClicked().invoke();
                return Unit.INSTANCE;
            case 1:
                this.onDismiss.invoke();
                this.menuCallbacks.getOnDragHandleClicked().invoke();
                return Unit.INSTANCE;
            default:
                this.onDismiss.invoke();
                this.menuCallbacks.getOnVersionHistoryClicked().invoke();
                return Unit.INSTANCE;
        }
    }
}
