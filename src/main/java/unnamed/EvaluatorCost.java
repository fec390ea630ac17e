/*
 * ToIntFunction that maps each jsoup Evaluator to the int returned by its cost(); input that is
 * not an Evaluator throws ClassCastException.
 */
package unnamed;

import java.util.function.ToIntFunction;

import org.jsoup.select.Evaluator;

public final class EvaluatorCost implements ToIntFunction {
    @Override // java.util.function.ToIntFunction
    public final int applyAsInt(Object obj) {
        return ((Evaluator) obj).cost();
    }
}
