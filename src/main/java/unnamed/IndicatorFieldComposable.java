/*
 * Invokes IndicatorTextFieldKt.IndicatorTextFieldBox with a captured Function3 content block, in
 * one of two ways chosen by type. Type 0 calls it with updateChangedFlags(1). Any other type first
 * asks the GapComposer through shouldExecute, and calls skipToGroupEnd when that returns false.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.galnelio.core_common.compose.textField.IndicatorTextFieldKt;

public final class IndicatorFieldComposable implements Function2 {
    public final int type;
    public final Function3 content;

    /**
     * The byte argument only tells this overload apart from the two-argument one. Here type comes
     * from the caller, while the other constructor fixes it at 0.
     */
    public IndicatorFieldComposable(Function3 content, int type, byte marker) {
        this.type = type;
        this.content = content;
    }

    public IndicatorFieldComposable(Function3 content, int i) {
        this.type = 0;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Function3 content = this.content;
        Composer composer = (Composer) composerObject;
        switch (type) {
            case 0:
                ((Integer) changedObject).getClass();
                IndicatorTextFieldKt.IndicatorTextFieldBox(content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                int flags = (Integer) changedObject;
                // The first argument is false only when the low two bits equal 2, and the second
                // is bit 0. Changed 2 gives (false, 0) and changed 3 gives (true, 1).
                if (((GapComposer) composer).shouldExecute((flags & 3) != 2, flags & 1)) {
                    OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
                    IndicatorTextFieldKt.IndicatorTextFieldBox(content, composer, 0);
                } else {
                    ((GapComposer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Runs the same steps as type 1, so every type other than 0 behaves alike.
            default:
                int flags2 = (Integer) changedObject;
                if (((GapComposer) composer).shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    OpaqueKey opaqueKey2 = (OpaqueKey) ComposerKt.getInvocation();
                    IndicatorTextFieldKt.IndicatorTextFieldBox(content, composer, 0);
                } else {
                    ((GapComposer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
