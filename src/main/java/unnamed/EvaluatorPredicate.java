/*
 * Adapts a jsoup Evaluator to a java.util.function.Predicate bound to one root Document. Variant 0
 * tests any Node through the evaluator's d method; other variants test Elements through b, and a
 * non-Element input throws ClassCastException.
 */
package unnamed;

import java.util.function.Predicate;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Evaluator;

public final class EvaluatorPredicate implements Predicate {
    public final int variant;
    public final Evaluator evaluator;
    public final Document root;

    public EvaluatorPredicate(Evaluator evaluator, Document root, int variant) {
        this.variant = variant;
        this.evaluator = evaluator;
        this.root = root;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.variant) {
            case 0:
                Node node = (Node) obj;
                return this.evaluator.d(this.root, node);
            default:
                Element element = (Element) obj;
                return this.evaluator.b(this.root, element);
        }
    }
}
