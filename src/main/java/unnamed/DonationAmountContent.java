/*
 * Builds the composable content of the donation amount screen hosted in a ComposeView. Mode 0
 * wraps the content in ComposeTheme and nests a mode 1 instance. Any other mode obtains a
 * DonationAmountViewModel through a Hilt factory on the current ViewModelStoreOwner and renders
 * DonationAmountScreen with it. Three callbacks are cached in consecutive remembered slots, two
 * built from the fragment and one from the ComposeView, and each is rebuilt only when its source
 * instance changes. Composition fails with IllegalStateException when no owner is provided.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.hilt.lifecycle.viewmodel.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.lifecycle.HiltViewModelExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import ru.galnelio.core_theme.ThemeKt;
import ru.galnelio.feature_donation.mvvm.donationAmount.DonationAmountFragment;
import ru.galnelio.feature_donation.mvvm.donationAmount.DonationAmountScreenKt;
import ru.galnelio.feature_donation.mvvm.donationAmount.DonationAmountViewModel;

public final class DonationAmountContent implements Function2 {
    /**
     * 0 selects the themed wrapper; any other value runs the screen body.
     */
    public final int mode;
    /**
     * Source of both DonationAmountLambda callbacks; a different instance between compositions
     * forces them to be recreated.
     */
    public final DonationAmountFragment fragment;
    /**
     * Used only to build the NavigateUpAction passed as the screen's third argument.
     */
    public final ComposeView composeView;

    public DonationAmountContent(DonationAmountFragment donationAmountFragment, ComposeView composeView, int mode) {
        this.mode = mode;
        this.fragment = donationAmountFragment;
        this.composeView = composeView;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int mode = this.mode;
        ComposeView composeView = this.composeView;
        DonationAmountFragment donationAmountFragment = this.fragment;
        boolean execute = false;
        Composer composer = (Composer) composerObject;
        int intValue = (Integer) changedObject;
        switch (mode) {
            case 0:
                // Wraps the screen content in the app theme
                int properties = DonationAmountFragment.$stable;
                // Execution is requested unless the two low bits equal 2. For example, flags 6
                // give 6 & 3 = 2 and allow a skip, while flags 0 give 0 and request a run.
                if ((intValue & 3) != 2) {
                    execute = true;
                }
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.shouldExecute(execute, intValue & 1)) {
                    OpaqueKey key = (OpaqueKey) ComposerKt.getInvocation();
                    // The nested mode 1 instance carries the same fragment and view, so both
                    // branches act on one pair of objects.
                    ThemeKt.ComposeTheme(null, (Function2) ComposableLambdaKt.rememberComposableLambda(-442993458, true, new DonationAmountContent(donationAmountFragment, composeView, 1), gapComposer, 54), gapComposer, 48, 1);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                int properties2 = DonationAmountFragment.$stable;
                if ((intValue & 3) != 2) {
                    execute = true;
                }
                GapComposer gapComposer2 = (GapComposer) composer;
                if (gapComposer2.shouldExecute(execute, intValue & 1)) {
                    OpaqueKey key2 = (OpaqueKey) ComposerKt.getInvocation();
                    // The creation callback is rebuilt only when the fragment differs or the
                    // cached slot holds Composer.Companion.getEmpty(). Otherwise the stored instance is
                    // reused.
                    boolean fragmentChanged = gapComposer2.changedInstance(donationAmountFragment);
                    // rememberedValue reads slots by position, so the three cached callbacks must
                    // be read in this fixed order on every pass; moving one would hand it another
                    // callback's slot.
                    Object cachedCreationCallback = gapComposer2.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (fragmentChanged || cachedCreationCallback == Composer.Companion.getEmpty()) {
                        cachedCreationCallback = new DonationAmountLambda(donationAmountFragment, 0);
                        gapComposer2.updateRememberedValue(cachedCreationCallback);
                    }
                    Function1 creationCallback = (Function1) cachedCreationCallback;
                    LocalViewModelStoreOwner.INSTANCE.getClass();
                    // The owner comes from the composition local, so the view model is scoped to
                    // whichever owner encloses this content.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(gapComposer2, 0);
                    if (owner != null) {
                        HiltViewModelFactory factory = HiltViewModelKt.createHiltViewModelFactory(owner, gapComposer2, 0);
                        // Owners with a default factory contribute their default creation extras;
                        // others start from CreationExtras.Empty. Either way, the creation
                        // callback is attached through withCreationCallback for use when the view
                        // model is first created.
                        MutableCreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? HiltViewModelExtensions.withCreationCallback(((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras(), creationCallback) : HiltViewModelExtensions.withCreationCallback(CreationExtras.Empty.INSTANCE, creationCallback);
                        // The key argument is null, so the class alone identifies the view model
                        // in the owner's store, and later compositions get back the same instance.
                        DonationAmountViewModel donationAmountViewModel = (DonationAmountViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(DonationAmountViewModel.class), owner, null, factory, extras, gapComposer2, 0, 0);
                        boolean fragmentChanged2 = gapComposer2.changedInstance(donationAmountFragment);
                        Object cachedScreenCallback = gapComposer2.rememberedValue();
                        // Same rule as the first slot: rebuilt when the fragment differs or when
                        // the slot holds companion.b.
                        if (fragmentChanged2 || cachedScreenCallback == companion.b) {
                            cachedScreenCallback = new DonationAmountLambda(donationAmountFragment, 1);
                            gapComposer2.updateRememberedValue(cachedScreenCallback);
                        }
                        Function1 screenCallback = (Function1) cachedScreenCallback;
                        // changedInstance compares by identity, so a new ComposeView rebuilds the
                        // navigate-up action even if nothing else changed.
                        boolean viewChanged = gapComposer2.changedInstance(composeView);
                        Object cachedNavigateUp = gapComposer2.rememberedValue();
                        if (viewChanged || cachedNavigateUp == companion.b) {
                            cachedNavigateUp = new NavigateUpAction(composeView, 3);
                            gapComposer2.updateRememberedValue(cachedNavigateUp);
                        }
                        DonationAmountScreenKt.DonationAmountScreen(donationAmountViewModel, screenCallback, (Function0) cachedNavigateUp, gapComposer2, 0);
                    } else {
                        // Reached when LocalViewModelStoreOwner has no value at this point;
                        // nothing is rendered and the composition fails.
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                } else {
                    // Skipping leaves the remembered slots untouched, so the cached callbacks
                    // survive to the next executing pass.
                    gapComposer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
