/*
 * Merges two jsoup StringUtil.StringJoiner objects into the first one and returns that first
 * joiner.
 */
package unnamed;

import java.util.function.BinaryOperator;

import org.jsoup.helper.Validate;
import org.jsoup.internal.StringUtil;

public final class StringJoinerMerger implements BinaryOperator {
    @Override
    public final Object apply(Object object, Object object2) {
        StringUtil.StringJoiner stringJoiner = (StringUtil.StringJoiner)object;
        StringUtil.StringJoiner stringJoiner2 = (StringUtil.StringJoiner)object2;
        String[] stringArray =  StringUtil.a;
        // The right joiner's a goes through StringUtil.k and is then set to null, so the right
        // joiner must not be used afterwards. The resulting string is appended to the left
        // joiner's a.
        String string = StringUtil.k(stringJoiner2.a);
        stringJoiner2.a = null;
        Validate.e(stringJoiner.a);
        stringJoiner.a.append((Object) string);
        return stringJoiner;
    }
}
