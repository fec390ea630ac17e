/*
 * Adapts a Recomposer to a no-argument Kotlin function: invoke calls recomposer.J() and returns
 * Unit. Both switch branches run the same code, so the kind value passed to the constructor never
 * changes the outcome.
 */
package unnamed;

import androidx.compose.runtime.Recomposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecomposerCloseAction implements Function0 {
    public final Recomposer recomposer;
    public final int kind;

    /**
     * Holds the given Recomposer; every invoke acts on this same instance, so repeated calls
     * repeat J() on it.
     */
    public RecomposerCloseAction(Recomposer recomposer, int kind) {
        this.kind = kind;
        this.recomposer = recomposer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Recomposer recomposer = this.recomposer;
        switch (kind) {
            case 0: {
                Recomposer.Companion companion = Recomposer.z;
                recomposer.J();
                return Unit.INSTANCE;
            }
            default: {
                Recomposer.Companion companion2 = Recomposer.z;
                recomposer.J();
                return Unit.INSTANCE;
            }
        }
    }
}
