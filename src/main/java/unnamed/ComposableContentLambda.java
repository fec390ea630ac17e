/*
 * Stores a target and a changed value so that one of three composables can be called later with
 * the Composer supplied to invoke. The first constructor stores its three values as given. The
 * second takes a Modifier and two int candidates and keeps one of them as changed, chosen by
 * variant. Variant 1 calls BoxKt.Box, 2 calls NoTopicIcon and 3 calls ViewsCountWithIndicator, and
 * each returns Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_editor_ui.component.NoTopicIconKt;
import ru.galnelio.osnova.view.widget.postMenu.views.PostViewsButtonKt;

/**
 * Composable callback taking a Composer and a boxed Integer. Variant picks the call: 1–3 treat
 * target as a Modifier; any other value does nothing.
 */
public final class ComposableContentLambda implements Function2 {
    public final int variant;
    public final Object target;
    public final int changed;

    public ComposableContentLambda(int changed, int variant, Object target) {
        this.variant = variant;
        this.target = target;
        this.changed = changed;
    }

    public ComposableContentLambda(Modifier target, int changed, int other, int variant) {
        this.variant = variant;
        this.target = target;
        // Variant 3 keeps the first int and any other variant the second: (mod, 5, 7, 3) stores 5,
        // while (mod, 5, 7, 1) stores 7.
        switch (variant) {
            case 3:
                this.changed = changed;
                break;
            default:
                this.changed = other;
                break;
        }
    }

    @Override
    public final Object invoke(final Object obj, final Object flags) {
        final int variant = this.variant;
        final int changed = this.changed;
        // target is cast only in the branch taken, so for variants outside 1 to 3 it may hold any
        // type, or null.
        final Object target = this.target;
        switch (variant) {
            case 1: {
                final Modifier modifier2 = (Modifier)target;
                final Composer composer2 = (Composer)obj;
                ((Integer)flags).intValue();
                // The low bit of changed is forced on here, while variant 3 passes changed
                // unmodified alongside updateChangedFlags(1).
                BoxKt.Box(modifier2, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 0x1));
                return Unit.INSTANCE;
            }
            case 2: {
                final Modifier modifier3 = (Modifier)target;
                final Composer composer3 = (Composer)obj;
                ((Integer)flags).getClass();
                NoTopicIconKt.NoTopicIcon(modifier3, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 0x1));
                return Unit.INSTANCE;
            }
            case 3: {
                final Modifier modifier4 = (Modifier)target;
                final Composer composer4 = (Composer)obj;
                ((Integer)flags).getClass();
                // Here changed is the first argument rather than the flags, and the composer comes
                // before the modifier, unlike the other branches.
                PostViewsButtonKt.ViewsCountWithIndicator(changed, RecomposeScopeImplKt.updateChangedFlags(1), composer4, modifier4);
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
