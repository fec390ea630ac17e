package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.lazy.layout.IntervalList$Interval;
import androidx.compose.foundation.pager.PagerIntervalContent;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_editor_ui.component.NoTopicIconKt;
import ru.galnelio.osnova.view.widget.postMenu.views.PostViewsButtonKt;

/**
 * Composable callback taking a Composer and a boxed Integer. Variant picks the call: 0–3 treat
 * target as a Modifier, and any other value treats it as a PagerLazyLayoutItemProvider.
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

    /**
     * Variant 3 keeps the second argument as changed and every other variant keeps the third, so
     * the two ints mean different things depending on variant.
     */
    public ComposableContentLambda(Modifier target, int changed, int other, int variant) {
        this.variant = variant;
        this.target = target;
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
        final Object target = this.target;
        switch (variant) {
            case 0: {
                final Modifier modifier = (Modifier)target;
                final Composer composer = (Composer)obj;
                ((Integer)flags).getClass();
                AndroidCursorHandle_androidKt.b(RecomposeScopeImplKt.a(1), changed, composer, modifier);
                return Unit.a;
            }
            case 1: {
                final Modifier modifier2 = (Modifier)target;
                final Composer composer2 = (Composer)obj;
                ((Integer)flags).intValue();
                // The low bit of changed is forced on here, while variants 0 and 3 pass changed
                // unmodified alongside a(1).
                BoxKt.a(modifier2, composer2, RecomposeScopeImplKt.a(changed | 0x1));
                return Unit.a;
            }
            case 2: {
                final Modifier modifier3 = (Modifier)target;
                final Composer composer3 = (Composer)obj;
                ((Integer)flags).getClass();
                NoTopicIconKt.NoTopicIcon(modifier3, composer3, RecomposeScopeImplKt.a(changed | 0x1));
                return Unit.a;
            }
            case 3: {
                final Modifier modifier4 = (Modifier)target;
                final Composer composer4 = (Composer)obj;
                ((Integer)flags).getClass();
                PostViewsButtonKt.ViewsCountWithIndicator(changed, RecomposeScopeImplKt.a(1), composer4, modifier4);
                return Unit.a;
            }
            default: {
                final PagerLazyLayoutItemProvider pagerLazyLayoutItemProvider = (PagerLazyLayoutItemProvider)target;
                final Composer composer5 = (Composer)obj;
                final int intValue = (Integer)flags;
                final GapComposer gapComposer = (GapComposer)composer5;
                // Composes the page item at index "changed", or skips when the composer allows it
                final boolean shouldCompose = gapComposer.Y(intValue & 0x1, (intValue & 0x3) != 0x2);
                if (shouldCompose) {
                    final OpaqueKey key = ComposerKt.a;
                    // The interval is found by the global index, but the item receives changed
                    // minus interval.a; changed 7 with interval.a 5 passes 2.
                    final IntervalList$Interval interval = pagerLazyLayoutItemProvider.b.e().b(changed);
                    ((PagerIntervalContent)interval.c).b.invoke(pagerLazyLayoutItemProvider.d, changed - interval.a, gapComposer, 0);
                } else {
                    gapComposer.b0();
                }
                return Unit.a;
            }
        }
    }
}
