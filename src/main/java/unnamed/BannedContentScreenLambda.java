/*
 * Supplies the Compose content of the banned-content fragment as a two-argument composable lambda.
 * Kind 0 wraps a kind-1 instance, remembered by the composer, in ComposeTheme. Kind 1 obtains a
 * BannedContentViewModel through Hilt with a fragment-bound creation callback and renders
 * BannedContentScreen with a close callback tied to the compose view. Both kinds share the
 * fragment and compose view given to the constructor, and both return Unit.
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
import ru.galnelio.feature_notifications.bans.BannedContentFragment;
import ru.galnelio.feature_notifications.bans.BannedContentScreenKt;
import ru.galnelio.feature_notifications.bans.BannedContentViewModel;

public final class BannedContentScreenLambda implements Function2 {
    // 0 wraps the screen in the theme, any other value renders the screen itself.
    public final int kind;
    public final BannedContentFragment fragment;
    public final ComposeView composeView;

    public BannedContentScreenLambda(BannedContentFragment bannedContentFragment, ComposeView composeView, int i) {
        this.kind = i;
        this.fragment = bannedContentFragment;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeView composeView = this.composeView;
        int stable;
        switch (this.kind) {
            case 0:
                BannedContentFragment fragment = this.fragment;
                // obj2 carries the changed flags and obj is the composer.
                int intValue = ((Integer) obj2).intValue();
                stable = BannedContentFragment.$stable;
                GapComposer composer = (GapComposer) obj;
                // When the low two flag bits equal 2, as with flags 2 or 6, shouldExecute receives
                // false and the composer may skip the body; flags 0, 1 or 3 make it run.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
                    // The inner lambda is remembered under a fixed key, so recompositions of the
                    // theme reuse one wrapper object.
                    ThemeKt.ComposeTheme(null, (Function2) ComposableLambdaKt.rememberComposableLambda(369515686, true, new BannedContentScreenLambda(fragment, composeView, 1), composer, 54), composer, 48, 1);
                } else {
                    // Skipping keeps the previously composed theme and screen in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                BannedContentFragment fragment2 = this.fragment;
                int intValue2 = ((Integer) obj2).intValue();
                stable = BannedContentFragment.$stable;
                GapComposer composer2 = (GapComposer) obj;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    OpaqueKey opaqueKey2 = (OpaqueKey) ComposerKt.getInvocation();
                    boolean changed = composer2.changedInstance(fragment2);
                    Object remembered = composer2.rememberedValue();
                    // The callback is rebuilt only when the fragment is reported changed or the
                    // slot holds Composer.Companion.getEmpty(). Otherwise the stored one is reused across
                    // recompositions.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new FactoryCallbackLambda(5, fragment2);
                        composer2.updateRememberedValue(remembered);
                    }
                    Function1 function1 = (Function1) remembered;
                    // The store owner comes from the composition locals; without one the view
                    // model has no scope, so composition fails with an exception.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer2, 0);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // The Hilt factory is created for that same owner, so the view model lives in
                    // the owner's store.
                    HiltViewModelFactory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composer2, 0);
                    // Owners with default creation extras pass them on, and other owners start
                    // from CreationExtras.Empty.INSTANCE. Both get function1 attached.
                    MutableCreationExtras defaultViewModelCreationExtras = owner instanceof HasDefaultViewModelProviderFactory ? HiltViewModelExtensions.withCreationCallback(((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras(), function1) : HiltViewModelExtensions.withCreationCallback(CreationExtras.Empty.INSTANCE, function1);
                    // viewModel looks the instance up by class in the owner's store with no key,
                    // so later recompositions get the existing view model and the creation
                    // callback matters only when Hilt has to create one.
                    final BannedContentViewModel bannedContentViewModel = (BannedContentViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(BannedContentViewModel.class), owner, null, factory, defaultViewModelCreationExtras, composer2, 0, 0);
                    boolean changed2 = composer2.changedInstance(composeView);
                    Object remembered2 = composer2.rememberedValue();
                    // The close callback is remembered the same way, rebuilt only when the compose
                    // view instance changes or the slot is empty.
                    if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                        remembered2 = new ComposeViewLambda(composeView, 0);
                        composer2.updateRememberedValue(remembered2);
                    }
                    BannedContentScreenKt.BannedContentScreen(bannedContentViewModel, (Function0) remembered2, composer2, 0);
                } else {
                    // As in kind 0, a skip leaves the existing screen untouched without reading
                    // the view model again.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
