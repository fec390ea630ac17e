/*
 * Editor block action that sends a text block's id to one of the EditorBlockCallbacks functions,
 * chosen by kind. Each kind casts text to one subtype. Kinds 0 and 9 or higher use Typography, 1
 * to 4 use Quote, 5 and 6 use Title, and 7 and 8 use Header. A kind used with the wrong subtype
 * throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockCallbacks;
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockUi;

public final class EditorBlockActions
implements Function0 {
    public final int kind;
    public final EditorBlockCallbacks callbacks;
    public final EditorBlockUi.Text text;

    public EditorBlockActions(EditorBlockCallbacks editorBlockCallbacks, EditorBlockUi.Text text, int n) {
        this.kind = n;
        this.callbacks = editorBlockCallbacks;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Every kind not listed, including 9 and above, focuses a Typography block.
            default: {
                this.callbacks.onFocused.invoke(((EditorBlockUi.Text.Typography)this.text).id);
                return Unit.INSTANCE;
            }
            case 8: {
                this.callbacks.onForceRemoveClicked.invoke(((EditorBlockUi.Text.Header)this.text).id);
                return Unit.INSTANCE;
            }
            case 7: {
                this.callbacks.onFocused.invoke(((EditorBlockUi.Text.Header)this.text).id);
                return Unit.INSTANCE;
            }
            case 6: {
                this.callbacks.onFocused.invoke(((EditorBlockUi.Text.Title)this.text).id);
                return Unit.INSTANCE;
            }
            case 5: {
                this.callbacks.onTitleNextClicked.invoke(((EditorBlockUi.Text.Title)this.text).id);
                return Unit.INSTANCE;
            }
            case 4: {
                this.callbacks.onForceRemoveClicked.invoke(((EditorBlockUi.Text.Quote)this.text).id);
                return Unit.INSTANCE;
            }
            case 3: {
                this.callbacks.onNextClicked.invoke(((EditorBlockUi.Text.Quote)this.text).id);
                return Unit.INSTANCE;
            }
            case 2: {
                this.callbacks.onQuoteSummaryFocused.invoke(((EditorBlockUi.Text.Quote)this.text).id);
                return Unit.INSTANCE;
            }
            case 1: {
                this.callbacks.onQuoteTextFocused.invoke(((EditorBlockUi.Text.Quote)this.text).id);
                return Unit.INSTANCE;
            }
            // Kind 0 leaves the switch and force-removes a Typography block below.
            case 0: 
        }
        this.callbacks.onForceRemoveClicked.invoke(((EditorBlockUi.Text.Typography)this.text).id);
        return Unit.INSTANCE;
    }
}
