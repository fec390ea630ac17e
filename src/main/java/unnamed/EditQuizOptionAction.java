/*
 * Zero-argument action that reports a quiz option to a callback when invoked and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.galnelio.feature_editor_ui.mvvm.editQuiz.model.EditQuizButtonsState;

public final class EditQuizOptionAction implements Function0 {
    // All kinds pass the option id to the callback.
    public final int kind;
    public final Function1 onOption;
    public final EditQuizButtonsState.Option option;

    /**
     * The callback and option are kept as given; the option id is read only at invocation, so the
     * callback receives the id the option has at that time.
     */
    public EditQuizOptionAction(Function1 onOption, EditQuizButtonsState.Option option, int kind) {
        this.kind = kind;
        this.onOption = onOption;
        this.option = option;
    }

    @Override
    public final Object invoke() {
        // Kind changes nothing in the result; every branch, including unknown values, makes the
        // same call.
        switch (this.kind) {
            case 0:
                this.onOption.invoke(this.option.getId());
                return Unit.INSTANCE;
            case 1:
                this.onOption.invoke(this.option.getId());
                return Unit.INSTANCE;
            case 2:
                this.onOption.invoke(this.option.getId());
                return Unit.INSTANCE;
            default:
                this.onOption.invoke(this.option.getId());
                return Unit.INSTANCE;
        }
    }
}
