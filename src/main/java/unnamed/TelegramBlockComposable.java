/*
 * Captures the arguments of a Telegram block call so it can run again with a new Composer,
 * forwarding the modifier, block, enabled flag and click callback unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_post.ui.block.TelegramBlockKt;
import ru.galnelio.feature_post.ui.model.TelegramBlockUi;

public final class TelegramBlockComposable implements Function2 {
    public final Modifier modifier;
    public final TelegramBlockUi block;
    public final boolean enabled;
    public final Function0<Unit> onClick;
    /**
     * The caller's changed flags. invoke ORs in 1 first, so a value of 0 reaches the callee as
     * updateChangedFlags(1).
     */
    public final int changed;
    /**
     * Passed to TelegramBlock as its final argument exactly as received, without going through
     * updateChangedFlags as changed does.
     */
    public final int defaults;

    public TelegramBlockComposable(Modifier modifier, TelegramBlockUi telegramBlockUi, boolean z, Function0<Unit> function0, int i, int i2) {
        this.modifier = modifier;
        this.block = telegramBlockUi;
        this.enabled = z;
        this.onClick = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TelegramBlockKt.TelegramBlock(this.modifier, block, this.enabled, onClick, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
