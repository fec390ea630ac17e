/*
 * Composes the show-more block for a ShowMoreView in two nested layers. Variant 0 wraps the
 * content in the app theme and passes a remembered composable lambda built from a second instance
 * with variant 1. Variant 1 draws a full-width, clickable show-more element. Both layers first
 * test the changed flags and skip their group when the composer allows it.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_theme.ThemeKt;
import ru.galnelio.osnova.view.widget.blocks.showMore.ShowMoreKt;
import ru.galnelio.osnova.view.widget.blocks.showMore.ShowMoreView;

public final class ShowMoreContent implements Function2 {
    public final int variant;
    public final ShowMoreView view;

    public ShowMoreContent(ShowMoreView view, int variant) {
        this.variant = variant;
        this.view = view;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        GapComposer gapComposer;
        boolean shouldCompose;
        ShowMoreView showMoreView;
        Object obj;

        switch (variant) {
            case 0:
                gapComposer = (GapComposer) o;
                int intValue = ((Integer) o2).intValue();
                // Only the low two bits count: a changed value of 2 gives 2 & 3 == 2, so
                // shouldCompose is false and the composer may skip, while values such as 0, 1 or 3
                // make it true.
                shouldCompose = (intValue & 3) != 2;

                if (gapComposer.shouldExecute(shouldCompose, intValue & 1)) {
                    OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();

                    // Themed wrapper around the clickable content (variant 1).
                    ThemeKt.ComposeTheme(
                            null,
                            (Function2) ComposableLambdaKt.rememberComposableLambda(-1725112251, true, new ShowMoreContent(view, 1), gapComposer, 54),
                            gapComposer,
                            48,
                            1);
                } else {
                    // When skipping, skipToGroupEnd keeps the composer's group position in step
                    // with the previous composition.
                    gapComposer.skipToGroupEnd();
                }

                return Unit.INSTANCE;

            default:
                gapComposer = (GapComposer) o;
                int intValue2 = ((Integer) o2).intValue();
                shouldCompose = (intValue2 & 3) != 2;

                if (gapComposer.shouldExecute(shouldCompose, intValue2 & 1)) {
                    OpaqueKey opaqueKey2 = (OpaqueKey) ComposerKt.getInvocation();

                    Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                    showMoreView = view;

                    // changedInstance compares the view by reference, so a new ShowMoreView
                    // instance leads to a new click action.
                    boolean viewChanged = gapComposer.changedInstance(view);
                    obj = gapComposer.rememberedValue();

                    // Remembers the click action until the view changes.
                    if (viewChanged || obj == Composer.Companion.getEmpty()) {
                        obj = new ActionDispatcher(26, showMoreView);
                        gapComposer.updateRememberedValue(obj);
                    }
                    // The remembered action becomes the click handler of clickable on a full-width
                    // modifier, and showMore receives 0 as its flags.
                    ShowMoreKt.showMore(ComposeJvmAliases.clickable(modifier, (Function0) obj), gapComposer, 0);
                } else {
                    gapComposer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
        }
    }
}
