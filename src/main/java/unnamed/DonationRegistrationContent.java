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

/**
 * Composable body for the donation registration screen. Variant 0 wraps variant 1 in the app
 * theme, and any other variant builds the navigation host.
 */
public final class DonationRegistrationContent implements Function2 {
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
                // The call receives bit 0 of the incoming flags and whether the low two bits
                // differ from 2. When the call returns false, nothing is emitted and the else
                // branch runs instead.
                if (gapComposer.Y(intValue & 1, (intValue & 3) != 2)) {
                    OpaqueKey opaqueKey = ComposerKt.a;
                    // Wraps the navigation content (variant 1) in the app theme
                    ThemeKt.ComposeTheme(null, ComposableLambdaKt.b(391809965, new DonationRegistrationContent(this.fragment, this.composeView, 1), gapComposer), gapComposer, 48, 1);
                } else {
                    gapComposer.b0();
                }
                return Unit.a;
            default:
                composer = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int fragmentFlag2 = DonationRegistrationFragment.initialFlag;
                GapComposer gapComposer2 = (GapComposer) composer;
                if (gapComposer2.Y(intValue2 & 1, (intValue2 & 3) != 2)) {
                    OpaqueKey opaqueKey2 = ComposerKt.a;
                    // The navigation controller is created with no extra navigators passed in.
                    NavHostController navHostController = NavHostControllerKt.a(new Navigator[0], gapComposer2);
                    DonationRegistrationFragment donationRegistrationFragment = this.fragment;
                    ComposeView composeView = this.composeView;
                    // This uses a plain | rather than || so all three inputs are checked on every
                    // pass, not only up to the first change.
                    boolean changed = gapComposer2.i(navHostController) | gapComposer2.i(donationRegistrationFragment) | gapComposer2.i(composeView);
                    Object remembered = gapComposer2.T();
                    // Recreates the graph builder when an input changed or nothing is remembered yet
                    if (changed || remembered == Composer.Companion.b) {
                        remembered = new AchievementsNavigationAction(navHostController, donationRegistrationFragment, composeView);
                        gapComposer2.t0(remembered);
                    }
                    // The navigation graph starts at "register_number", and its builder is the
                    // remembered action object.
                    NavHostKt.b(navHostController, "register_number", null, null, null, null, null, null, (Function1) remembered, gapComposer2, 48, 1020);
                } else {
                    gapComposer2.b0();
                }
                return Unit.a;
        }
    }
}
