/*
 * Runs two Function0 actions in order, first then second, and returns Unit; every kind value leads
 * to the same sequence. If first throws, second does not run.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequentialActionRunner implements Function0 {
    public final int kind;
    public final Function0 first;
    public final Function0 second;

    public SequentialActionRunner(Function0 first, Function0 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            }
            default: {
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
