/*
 * Runs one of two retry callbacks held by an LCEView. Kind 0 reads fallbackRetryAction, and any
 * other kind reads retryAction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galnelio.osnova.view.LCEView;

public final class LceViewCallback implements Function0 {
    public final int kind;
    public final LCEView view;

    public LceViewCallback(LCEView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The field is read at invoke time, not when this object is built, so an action
                // set on the view later is the one that runs. If it is null, nothing runs and Unit
                // is still returned.
                Function0 fallbackRetryAction = this.view.fallbackRetryAction;
                if (fallbackRetryAction != null) {
                    fallbackRetryAction.invoke();
                }
                return Unit.INSTANCE;
            default:
                Function0 retryAction = this.view.retryAction;
                if (retryAction != null) {
                    retryAction.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
