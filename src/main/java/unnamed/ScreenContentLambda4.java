package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.FillParentRetryPlaceholderKt;

/**
 * Recompose callback of FillParentRetryPlaceholder: calls it again with the captured arguments and
 * the caller's changed flags with the force bit set.
 */
public final class ScreenContentLambda4 implements Function2 {
    public final Modifier modifier;
    public final String message;
    public final String retryText;
    public final Function0 onRetry;
    public final int changed;
    public final int kind;

    public ScreenContentLambda4(Modifier modifier, String message, String retryText, Function0 onRetry, int changed, int kind) {
        this.modifier = modifier;
        this.message = message;
        this.retryText = retryText;
        this.onRetry = onRetry;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        FillParentRetryPlaceholderKt.FillParentRetryPlaceholder(this.modifier, this.message, this.retryText, this.onRetry, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
