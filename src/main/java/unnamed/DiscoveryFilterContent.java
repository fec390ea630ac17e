/*
 * Compose content for the discovery filter screen, split by kind into two nested levels. Kind 0
 * wraps everything in ComposeTheme and supplies a remembered kind-1 copy of this class, built from
 * the same fragment and view, as the themed content. Kind 1 reads the fragment's view model and
 * keeps a filter callback and a navigate-up action in composition memory, rebuilding each only
 * when the object it captures changes, then renders DiscoveryFilterScreen with them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_theme.ThemeKt;
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.DiscoveryFilterFragment;
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.DiscoveryFilterScreenKt;
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.DiscoveryFilterViewModel;

public final class DiscoveryFilterContent implements Function2 {
    public final ComposeView view;
    public final int kind;
    public final DiscoveryFilterFragment fragment;

    public DiscoveryFilterContent(DiscoveryFilterFragment fragment, ComposeView composeView, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.view = composeView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeView composeView = this.view;
        DiscoveryFilterFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // shouldExecute's first argument is true unless the low two bits equal 2: for
                // intValue 2 it is false, for 0, 1 or 3 it is true; bit 0 is passed as the second
                // argument.
                int intValue = (Integer) obj2;
                int defaultState = DiscoveryFilterFragment.DEFAULT_STATE;
                GapComposer gapComposer = (GapComposer) composer;
                // skips the body when the inputs did not change
                if (gapComposer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    OpaqueKey key = (OpaqueKey) ComposerKt.getInvocation();
                    // The kind-1 content goes through rememberComposableLambda with a fixed key,
                    // so recompositions reuse one remembered lambda instead of a fresh instance
                    // each pass.
                    ThemeKt.ComposeTheme(null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1620049585, true, new DiscoveryFilterContent(fragment, composeView, 1), gapComposer, 54), gapComposer, 48, 1);
                } else {
                    // Skipping leaves the content already emitted for this group in place.
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                int defaultState2 = DiscoveryFilterFragment.DEFAULT_STATE;
                GapComposer gapComposer2 = (GapComposer) composer2;
                if (gapComposer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    OpaqueKey key2 = (OpaqueKey) ComposerKt.getInvocation();
                    // The view model is fetched from the fragment on every run of the body and is
                    // not itself remembered.
                    DiscoveryFilterViewModel viewModel = (DiscoveryFilterViewModel) fragment.viewModel.getValue();
                    // remembered callbacks are recreated only when their captured object changes
                    boolean fragmentChanged = gapComposer2.changedInstance(fragment);
                    Object filterCallback = gapComposer2.rememberedValue();
                    // A new callback is built and stored only when the fragment changed or the
                    // stored value is Composer.Companion.getEmpty(); otherwise the stored one is reused.
                    if (fragmentChanged || filterCallback == Composer.Companion.getEmpty()) {
                        // The new filter callback captures the fragment, which is why a fragment
                        // change forces it to be rebuilt.
                        filterCallback = new CaseDispatchFunction2(21, fragment);
                        gapComposer2.updateRememberedValue(filterCallback);
                    }
                    // Same remember pattern for the navigate-up action, but keyed on the
                    // ComposeView instance rather than the fragment.
                    boolean viewChanged = gapComposer2.changedInstance(composeView);
                    Object navigateUp = gapComposer2.rememberedValue();
                    if (viewChanged || navigateUp == Composer.Companion.getEmpty()) {
                        navigateUp = new NavigateUpAction(composeView, 2);
                        gapComposer2.updateRememberedValue(navigateUp);
                    }
                    // The remembered slots are read positionally, so the filter callback must be
                    // read before the navigate-up action on every pass, matching the order they
                    // were stored in.
                    DiscoveryFilterScreenKt.DiscoveryFilterScreen(viewModel, (Function1) filterCallback, (Function0) navigateUp, gapComposer2, 0);
                } else {
                    gapComposer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
