/*
 * A no-argument callback that sends the id of one editor block to one handler of an
 * EditorBlockCallbacks object, with kind (0 to 24, plus a default) choosing the handler. Each case
 * casts the stored block to a specific EditorBlockUi subtype before reading its id, so kind must
 * agree with the block's real subtype or invoke throws ClassCastException. Several handlers serve
 * more than one block type, for example onFocused for Media, Telegram and Code and
 * onRemoveBlockClicked for Telegram, Embed, Link, Divider and Button. The handler is fetched from
 * the callbacks getter on each invoke rather than when the object is built, and invoke always
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockCallbacks;
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockUi;

public final class EditorBlockActionInvoker implements Function0 {

    /**
     * Fixed at construction; the cast made in invoke depends on it.
     */
    public final int kind;

    public final EditorBlockCallbacks callbacks;

    public final EditorBlockUi block;

    /**
     * The parameters come in the order callbacks, block, kind, which differs from the field order.
     */
    public EditorBlockActionInvoker(EditorBlockCallbacks editorBlockCallbacks, EditorBlockUi editorBlockUi, int kind) {
        this.kind = kind;
        this.callbacks = editorBlockCallbacks;
        this.block = editorBlockUi;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0, 12, 16, 17 and 18 expect a Media block.
            case 0:
                // The getter runs at invoke time, so the handler used is whatever the callbacks
                // object returns at that moment.
                this.callbacks.getOnFocused().invoke(((EditorBlockUi.Media) this.block).getId());
                return Unit.INSTANCE;
            // Kinds 1 and 2 expect a Button block, and they send the same id to the open and edit
            // handlers.
            case 1:
                this.callbacks.getOnOpenButtonClicked().invoke(((EditorBlockUi.Button) this.block).getId());
                return Unit.INSTANCE;
            case 2:
                this.callbacks.getOnEditButtonClicked().invoke(((EditorBlockUi.Button) this.block).getId());
                return Unit.INSTANCE;
            // Kinds 3 and 4 expect a Person block and use person-specific handlers, not the
            // generic remove handler.
            case 3:
                this.callbacks.getOnEditPersonBlockClicked().invoke(((EditorBlockUi.Person) this.block).getId());
                return Unit.INSTANCE;
            case 4:
                this.callbacks.getOnRemovePersonBlockClicked().invoke(((EditorBlockUi.Person) this.block).getId());
                return Unit.INSTANCE;
            case 5:
                this.callbacks.getOnUnsupportedActionClicked().invoke(((EditorBlockUi.Unsupported) this.block).getId());
                return Unit.INSTANCE;
            // Kinds 6, 7, 8 and 10 expect a Telegram block.
            case 6:
                this.callbacks.getOnFocused().invoke(((EditorBlockUi.Telegram) this.block).getId());
                return Unit.INSTANCE;
            case 7:
                this.callbacks.getOnRemoveBlockClicked().invoke(((EditorBlockUi.Telegram) this.block).getId());
                return Unit.INSTANCE;
            case 8:
                this.callbacks.getOnNextClicked().invoke(((EditorBlockUi.Telegram) this.block).getId());
                return Unit.INSTANCE;
            // Kinds 9, 19 and 20 expect an Audio block.
            case 9:
                this.callbacks.getOnRemoveAudioBlockClicked().invoke(((EditorBlockUi.Audio) this.block).getId());
                return Unit.INSTANCE;
            case 10:
                this.callbacks.getOnMoveFocusUp().invoke(((EditorBlockUi.Telegram) this.block).getId());
                return Unit.INSTANCE;
            case 11:
                this.callbacks.getOnRemoveBlockClicked().invoke(((EditorBlockUi.Embed) this.block).getId());
                return Unit.INSTANCE;
            case 12:
                this.callbacks.getOnNextClicked().invoke(((EditorBlockUi.Media) this.block).getId());
                return Unit.INSTANCE;
            // Kinds 13 and 14 expect a Code block. Removal goes through the force-remove handler,
            // not onRemoveBlockClicked.
            case 13:
                this.callbacks.getOnFocused().invoke(((EditorBlockUi.Code) this.block).getId());
                return Unit.INSTANCE;
            case 14:
                this.callbacks.getOnForceRemoveClicked().invoke(((EditorBlockUi.Code) this.block).getId());
                return Unit.INSTANCE;
            case 15:
                this.callbacks.getOnRemoveBlockClicked().invoke(((EditorBlockUi.Link) this.block).getId());
                return Unit.INSTANCE;
            case 16:
                this.callbacks.getOnRemoveMediaBlockClicked().invoke(((EditorBlockUi.Media) this.block).getId());
                return Unit.INSTANCE;
            case 17:
                this.callbacks.getOnMoveFocusUp().invoke(((EditorBlockUi.Media) this.block).getId());
                return Unit.INSTANCE;
            case 18:
                this.callbacks.getOnAddMoreMediaClicked().invoke(((EditorBlockUi.Media) this.block).getId());
                return Unit.INSTANCE;
            case 19:
                this.callbacks.getOnAudioButtonClicked().invoke(((EditorBlockUi.Audio) this.block).getId());
                return Unit.INSTANCE;
            case 20:
                this.callbacks.getOnAudioSpeedButtonClicked().invoke(((EditorBlockUi.Audio) this.block).getId());
                return Unit.INSTANCE;
            case 21:
                // The List here is the nested EditorBlockUi.List type, not java.util.List.
                this.callbacks.getOnListForceRemoveClicked().invoke(((EditorBlockUi.List) this.block).getId());
                return Unit.INSTANCE;
            case 22:
                this.callbacks.getOnEditQuizClicked().invoke(((EditorBlockUi.Quiz) this.block).getId());
                return Unit.INSTANCE;
            case 23:
                this.callbacks.getOnRemoveQuizClicked().invoke(((EditorBlockUi.Quiz) this.block).getId());
                return Unit.INSTANCE;
            case 24:
                this.callbacks.getOnRemoveBlockClicked().invoke(((EditorBlockUi.Divider) this.block).getId());
                return Unit.INSTANCE;
            // Any kind outside 0 to 24, such as 25 or -1, lands here and is treated as removing a
            // Button block.
            default:
                this.callbacks.getOnRemoveBlockClicked().invoke(((EditorBlockUi.Button) this.block).getId());
                return Unit.INSTANCE;
        }
    }
}
