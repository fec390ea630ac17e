/*
 * Supplies a stored value lazily: variant 0 returns it as is, and any other variant unwraps it as
 * a List.
 */
package unnamed;

import java.util.List;

import kotlin.Result;
import kotlin.jvm.functions.Function0;

public final class ResultListUnwrapper implements Function0 {

    public final int variant;

    public final Object value;

    public ResultListUnwrapper(int i, Object obj) {
        this.variant = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.value;
            default:
                Object result = this.value;
                int resultCompanion = Result.b;
                // A Result.Failure yields null instead of throwing; a null value also returns
                // null, and any other non-List throws ClassCastException at the cast.
                if (result instanceof Result.Failure) {
                    result = null;
                }
                return (List) result;
        }
    }
}
