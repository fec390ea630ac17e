/*
 * Function0 that, when invoked, passes one stored int to a stored Function1 and returns Unit,
 * binding a single-argument callback to a fixed value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntegerCallbackInvoker implements Function0 {

    public final int variant;
    public final Function1 callback;
    public final int value;

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so variant has no effect, and the callback's own return
        // value is dropped.
        switch (variant) {
            case 0: {
                // value is autoboxed to an Integer for the generic Function1 call.
                callback.invoke(this.value);
                return Unit.INSTANCE;
            }
            default: {
                callback.invoke(this.value);
                return Unit.INSTANCE;
            }
        }
    }

    public IntegerCallbackInvoker(final int value, final int variant, final Function1 callback) {
        this.variant = variant;
        this.callback = callback;
        this.value = value;
    }
}
