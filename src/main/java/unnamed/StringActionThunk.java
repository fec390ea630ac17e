/*
 * Defers one call of a callback with a fixed string: invoke passes text to the callback and
 * returns Unit. Selector 0 and every other value run the same code.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringActionThunk implements Function0 {

    public final int selector;
    public final Function1 callback;
    /**
     * Passed to the callback exactly as stored at construction.
     */
    public final String text;

    public StringActionThunk(final Function1 callback, final String text, final int selector) {
        this.selector = selector;
        this.callback = callback;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                this.callback.invoke(this.text);
                return Unit.INSTANCE;
            }
            default: {
                this.callback.invoke(this.text);
                return Unit.INSTANCE;
            }
        }
    }
}
