/*
 * Supplies the Compose content of a donation registration screen from one Function2 class whose
 * variant picks the body. Variant 0 is the outer lambda: it applies ComposeTheme and passes it a
 * remembered instance of this same class with variant 1 as content. Variant 1 creates a
 * NavHostController and remembers an AchievementsNavigationAction built from that controller, the
 * fragment and the ComposeView. It hands that object to NavHost as the graph builder, with
 * "register_number" as the start route. The fragment and view references are passed on unchanged
 * to the inner instance.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.navigation.compose.NavHostKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_theme.ThemeKt;
import ru.galnelio.feature_donation.mvvm.donationRegistration.DonationRegistrationFragment;

public final class DonationRegistrationContent implements Function2 {
    /**
     * Selects the body in invoke: 0 builds the themed wrapper, and every other value builds the
     * navigation host.
     */
    public final int variant;
    public final DonationRegistrationFragment fragment;
    public final ComposeView composeView;

    public DonationRegistrationContent(DonationRegistrationFragment fragment, ComposeView composeView, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.variant) {
            case 0:
                composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int fragmentFlag = DonationRegistrationFragment.initialFlag;
                GapComposer gapComposer = (GapComposer) composer;
                // Compose skip check: the low two bits of the changed flags equal 2 when no
                // argument changed, so a value of 2 makes the first argument false and the body
                // may be skipped; bit 0 is passed as the force flag.
                if (gapComposer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
                    // Wraps the navigation content (variant 1) in the app theme
                    ThemeKt.ComposeTheme(null, (Function2) ComposableLambdaKt.rememberComposableLambda(391809965, true, new DonationRegistrationContent(this.fragment, this.composeView, 1), gapComposer, 54), gapComposer, 48, 1);
                } else {
                    // Skipping still has to close the group so the composer's slot table stays
                    // aligned with the previous composition.
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int fragmentFlag2 = DonationRegistrationFragment.initialFlag;
                GapComposer gapComposer2 = (GapComposer) composer;
                if (gapComposer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    OpaqueKey opaqueKey2 = (OpaqueKey) ComposerKt.getInvocation();
                    // An empty navigator array adds no extra navigators, and the controller is
                    // remembered across recompositions.
                    NavHostController navHostController = NavHostControllerKt.rememberNavController(new Navigator[0], gapComposer2, 0);
                    DonationRegistrationFragment donationRegistrationFragment = this.fragment;
                    ComposeView composeView = this.composeView;
                    // The non-short-circuit | makes sure changedInstance runs for all three
                    // inputs, so each one's value is compared and recorded on every pass.
                    boolean changed = gapComposer2.changedInstance(navHostController) | gapComposer2.changedInstance(donationRegistrationFragment) | gapComposer2.changedInstance(composeView);
                    Object remembered = gapComposer2.rememberedValue();
                    // Recreates the graph builder when an input changed or nothing is remembered yet
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new AchievementsNavigationAction(navHostController, donationRegistrationFragment, composeView);
                        gapComposer2.updateRememberedValue(remembered);
                    }
                    // The remembered builder is passed as the graph-building lambda; the null
                    // slots and the trailing int values go to NavHost unchanged.
                    NavHostKt.NavHost(navHostController, "register_number", null, null, null, null, null, null, null, null, (Function1) remembered, gapComposer2, 48, 0, 1020);
                } else {
                    gapComposer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
