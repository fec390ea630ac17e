/*
 * Supplies a new StringUtil.StringJoiner with the stored separator on each call, so callers never
 * share one joiner's state.
 */
package unnamed;

import java.util.function.Supplier;

import org.jsoup.internal.StringUtil;

public final class StringJoinerFactory implements Supplier {

    public final String separator;

    public StringJoinerFactory(String str) {
        this.separator = str;
    }

    @Override
    public final Object get() {
        String[] strings = StringUtil.a;
        return new StringUtil.StringJoiner(this.separator);
    }
}
