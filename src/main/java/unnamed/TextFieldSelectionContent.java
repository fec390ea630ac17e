/*
 * Compose callback that, given a Composer, calls BasicTextFieldKt.f for variant 0 or
 * BasicTextFieldKt.e for any other variant with the stored TextFieldSelectionState. The Integer
 * argument is only cast, so the flags passed on are always updateChangedFlags(1), never the
 * caller's flags.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldSelectionContent implements Function2 {

    public final int variant;

    public final TextFieldSelectionState selectionState;

    /**
     * Only the selection state and the last int, the variant, are kept.
     */
    public TextFieldSelectionContent(TextFieldSelectionState textFieldSelectionState, int i, int i2) {
        this.variant = i2;
        this.selectionState = textFieldSelectionState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Integer) obj2).getClass();
                BasicTextFieldKt.f(this.selectionState, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                BasicTextFieldKt.e(this.selectionState, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
