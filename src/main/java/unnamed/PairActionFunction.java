/*
 * Adapts a PairAction to java.util.function.BiFunction: apply runs the action with both arguments
 * and always returns true, whatever the action did.
 */
package unnamed;

import java.util.function.BiFunction;

import ru.galnelio.feature_analytics_impl.ContentReadCountTrackerImpl;

public final class PairActionFunction implements BiFunction {
    public final PairAction action;

    public PairActionFunction(PairAction action) {
        this.action = action;
    }

    @Override
    public final Object apply(Object p0, Object p1) {
        int initialCount = ContentReadCountTrackerImpl.INITIAL_COUNT;
        this.action.invoke(p0, p1);
        return Boolean.valueOf(true);
    }
}
