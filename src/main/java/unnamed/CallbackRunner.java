/*
 * Runs a stored no-argument callback when invoked and returns a fixed result that depends on kind.
 * Most kinds call the action and return Unit. Kinds 13 and 14 call it and return Boolean.TRUE.
 * Kind 6 passes the action to Handshake.a and returns whatever that call yields. Any kind outside
 * 0 to 24, negatives included, takes the default branch and behaves like the Unit kinds.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

import ru.galnelio.osnova.view.activity.OsnovaActivity;

public final class CallbackRunner implements Function0 {
    public final int kind;
    /**
     * The action is called once per invoke, except under kind 6, where it is not called here but
     * passed as an argument.
     */
    public final Function0 action;

    public CallbackRunner(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Function0 action = this.action;
        switch (kind) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                action.invoke();
                return Unit.INSTANCE;
            case 2:
                action.invoke();
                return Unit.INSTANCE;
            case 3:
                action.invoke();
                return Unit.INSTANCE;
            case 4:
                action.invoke();
                return Unit.INSTANCE;
            case 5:
                action.invoke();
                return Unit.INSTANCE;
            case 6:
                // The action is not invoked at this point. The result of Handshake.a is returned
                // unchanged, so its type is whatever that call produces rather than Unit.
                return Handshake.a(action);
            case 7:
                action.invoke();
                return Unit.INSTANCE;
            case 8:
                action.invoke();
                return Unit.INSTANCE;
            case 9:
                action.invoke();
                return Unit.INSTANCE;
            case 10:
                action.invoke();
                return Unit.INSTANCE;
            case 11:
                action.invoke();
                return Unit.INSTANCE;
            case 12:
                action.invoke();
                return Unit.INSTANCE;
            case 13: {
                float bottomSheetValue = ModalBottomSheetKt.a;
                action.invoke();
                // Kinds 13 and 14 return Boolean.TRUE after running the action, so a caller
                // reading the result as a boolean gets true every time, whatever the action did.
                return Boolean.TRUE;
            }
            case 14:
                action.invoke();
                return Boolean.TRUE;
            case 15:
                action.invoke();
                return Unit.INSTANCE;
            case 16: {
                int stability = OsnovaActivity.$stable;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 17: {
                int stability = OsnovaActivity.$stable;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 18: {
                int stability = OsnovaActivity.$stable;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 19:
                action.invoke();
                return Unit.INSTANCE;
            case 20:
                action.invoke();
                return Unit.INSTANCE;
            case 21:
                action.invoke();
                return Unit.INSTANCE;
            case 22:
                action.invoke();
                return Unit.INSTANCE;
            case 23:
                action.invoke();
                return Unit.INSTANCE;
            case 24:
                action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
