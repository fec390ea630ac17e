/*
 * Function0 with three behaviors chosen by kind. Kinds 0 and 1 run the given action when the flag
 * is set. Otherwise kind 0 sets the boolean state to true and kind 1 flips it. Kind 2, which the
 * first constructor sets, hands the reader, flag and settings to a static ReaderRunnable method
 * and returns its result.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

public final class ToggleStateAction implements Function0 {

    public final int kind;
    public final boolean flag;
    public final Function0 action;
    public final Object target;

    public ToggleStateAction(Http2Connection.ReaderRunnable readerRunnable, boolean z, Settings settings) {
        this.kind = 2;
        this.action = readerRunnable;
        this.flag = z;
        this.target = settings;
    }

    public ToggleStateAction(boolean z, Function0 function0, MutableState mutableState, int i) {
        // Any kind other than 0 or 1 passed here falls into the kind 2 branch, which casts the
        // action to ReaderRunnable.
        this.kind = i;
        this.flag = z;
        this.action = function0;
        this.target = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        boolean z = this.flag;
        Object obj = this.target;
        Object obj2 = this.action;
        switch (i) {
            case 0:
                if (z) {
                    ((Function0) obj2).invoke();
                } else {
                    ((MutableState) obj).setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 1:
                if (z) {
                    ((Function0) obj2).invoke();
                } else {
                    MutableState state = (MutableState) obj;
                    // Flipping reads the current value, so false becomes true and true becomes
                    // false; a null value fails on unboxing.
                    state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                }
                return Unit.INSTANCE;
            default:
                return Http2Connection.ReaderRunnable.f((Http2Connection.ReaderRunnable) this.action, z, (Settings) obj);
        }
    }
}
