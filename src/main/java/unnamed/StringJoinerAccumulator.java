/*
 * BiConsumer that casts its arguments and hands the second, as a CharSequence, to the
 * StringJoiner's a method.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.jsoup.internal.StringUtil;

public final class StringJoinerAccumulator implements BiConsumer {
    @Override
    public final void accept(Object obj, Object obj2) {
        ((StringUtil.StringJoiner) obj).a((CharSequence) obj2);
    }
}
