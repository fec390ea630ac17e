/*
 * Holds the arguments of one of two composable calls so that invoke can replay that call with the
 * Composer it is given, with the variant field choosing the target. invoke casts the Object and
 * function fields to the parameter types of that target, sets bit 0 of one changed-flags field and
 * passes the other flags field through as it is. A wrapper must be built with fields whose types
 * match its variant, or a cast fails with ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.galnelio.core_common.compose.dialog.MessageDialogKt;
import ru.galnelio.core_common.compose.toolbar.SimpleToolbarKt;
import ru.galnelio.core_utils.text.Text;

// Recomposition wrapper: variant 0 calls MessageDialogKt.MessageDialog again, otherwise SimpleToolbarKt.SimpleToolbarWithSlots, with the captured arguments and updated changed flags.
public final class ComposeDialogWrapper implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Function3 third;
    public final Function fourth;
    public final int changed;
    public final int changedExtra;

    /**
     * Arguments arrive as first, second, third, fourth, changed, changedExtra and then variant, so
     * the variant is the last parameter, not the first.
     */
    public ComposeDialogWrapper(Object obj, Object obj2, Function3 function3, Function function, int i, int i2, int i3) {
        this.variant = i3;
        this.first = obj;
        this.second = obj2;
        this.third = function3;
        this.fourth = function;
        this.changed = i;
        this.changedExtra = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                String str = (String) this.first;
                Text text = (Text) this.second;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.third;
                Function0 function0 = (Function0) this.fourth;
                // In this variant changed goes in as an ordinary argument and changedExtra is the
                // flags value. OR-ing in 1 sets bit 0, so a changedExtra of 4 becomes 5 before
                // updateChangedFlags runs.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedExtra | 1);
                MessageDialogKt.MessageDialog(str, text, composableLambdaImpl, function0, this.changed, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.first;
                Function3 function3 = (Function3) this.second;
                Function3 function32 = (Function3) this.fourth;
                Function3 function33 = this.third;
                int i = this.changed;
                // Here the roles swap: changed is marked and updated while changedExtra is passed
                // raw. The function fields go in second, third, fourth order.
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                SimpleToolbarKt.SimpleToolbarWithSlots(modifier, function3, function33, function32, composer, changedFlags2, this.changedExtra);
                return Unit.INSTANCE;
        }
    }
}
