/*
 * Applies one of six transforms chosen by v, usable anywhere a java.util.function.Function is
 * expected. Some cases work on jsoup nodes or joiners. Cases 2 and 3 ignore their input and create
 * fresh maps.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.function.Function;

import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

public final class JsoupNodeFunction implements Function {
    public final int v;


    public JsoupNodeFunction(int v) {
        this.v = v;
    }


    @Override
    public final Object apply(Object p0) {
        switch (this.v) {
            case 0:
                return ((Node) p0).D();
            case 1:
                {
                    StringUtil.StringJoiner joiner = (StringUtil.StringJoiner) p0;
                    String result = StringUtil.k(joiner.a);
                    // Case 1 passes the joiner's field to StringUtil.k and then sets that field to
                    // null, so the joiner no longer holds it after this call.
                    joiner.a = null;
                    return result;
                }
            case 2:
                // Cases 2 and 3 return a new empty map on every call; the case 2 map holds its
                // keys weakly.
                return new WeakHashMap<>();
            case 3:
                return new HashMap<>();
            case 4:
                {
                    // text nodes give their text, <br> gives a line break
                    Node node = (Node) p0;
                    // A node that is neither a text node nor a br element yields the empty string.
                    return node instanceof TextNode ? ((TextNode) node).L() : node.x("br") ? "\n" : "";
                }
            default:
                // Any other v wraps p0 in a read-only List view, so p0 must be a List or the cast
                // fails.
                return Collections.unmodifiableList((List) p0);
        }
    }
}
