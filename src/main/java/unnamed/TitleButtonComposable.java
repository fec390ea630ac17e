/*
 * Captures a title button's arguments so the call can be repeated with a new Composer. invoke
 * forwards every stored field unchanged to TitleButtonEntityKt.TitleButton.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.entities.TitleButtonEntityKt;
import ru.galnelio.core_utils.text.Text;

public final class TitleButtonComposable implements Function2 {
    public final Modifier modifier;
    public final Text text;
    /**
     * Nullable, and forwarded as is, so a null icon reaches the callee unchanged.
     */
    public final Integer icon;
    /**
     * Colours are kept as packed long values, the JVM form of a Compose Color.
     */
    public final long backgroundColor;
    public final TextStyle textStyle;
    public final long contentColor;
    public final Function0<Unit> onClick;

    /**
     * The final int is discarded, and invoke always uses updateChangedFlags(1) whatever was
     * passed.
     */
    public TitleButtonComposable(Modifier modifier, Text text, Integer num, long j, TextStyle textStyle, long j2, Function0 function0, int i) {
        this.modifier = modifier;
        this.text = text;
        this.icon = num;
        this.backgroundColor = j;
        this.textStyle = textStyle;
        this.contentColor = j2;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        TitleButtonEntityKt.TitleButton(this.modifier, text, this.icon, backgroundColor, textStyle, contentColor, onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
