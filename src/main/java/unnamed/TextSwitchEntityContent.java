/*
 * Composable restart lambda that captures the arguments of TextSwitchEntityKt.TextSwitchEntity,
 * along with the caller's changed mask, and calls the function again with those values whenever
 * the Compose runtime invokes it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.entities.TextSwitchEntityKt;
import ru.galnelio.core_utils.text.Text;

public final class TextSwitchEntityContent implements Function2 {
    public final Modifier modifier;
    public final Text.Resource text;
    public final boolean checked;
    public final TextStyle textStyle;
    public final long color;
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * The color is a raw long and is forwarded unchanged. The final int is the caller's changed
     * mask, which is kept for reuse on restart.
     */
    public TextSwitchEntityContent(Modifier modifier, Text.Resource resource, boolean checked, TextStyle textStyle, long color, boolean enabled, Function0 function0, int changed) {
        this.modifier = modifier;
        this.text = resource;
        this.checked = checked;
        this.textStyle = textStyle;
        this.color = color;
        this.enabled = enabled;
        this.onClick = function0;
        this.changed = changed;
    }

    /**
     * Although this field is declared after the constructor, it is still assigned there.
     */
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Unlike the lambdas that pass a constant, this keeps the caller's changed bits and ORs in
        // 1 to force recomposition.
        TextSwitchEntityKt.TextSwitchEntity(this.modifier, this.text, this.checked, this.textStyle, this.color, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
