/*
 * Supplies the Compose content for the nickname editor as two nested stages within one class. The
 * outer stage passes ComposeTheme a remembered composable lambda built from a new inner-stage
 * instance that holds the same fragment and view. The inner stage fetches the view model from the
 * current ViewModelStoreOwner, remembers two callbacks, one capturing the fragment and one the
 * ComposeView, and hands all three to NicknameEditorScreen.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import ru.galnelio.core_theme.ThemeKt;
import ru.galnelio.feature_nickname.mvvm.NicknameEditorFragment;
import ru.galnelio.feature_nickname.mvvm.NicknameEditorScreenKt;
import ru.galnelio.feature_nickname.mvvm.NicknameEditorViewModel;

// Compose content of NicknameEditorFragment. variant 0 wraps variant 1 in ComposeTheme; variant 1 obtains the NicknameEditorViewModel and shows NicknameEditorScreen.
public final class NicknameEditorContent implements Function2 {
    public final int variant;
    public final NicknameEditorFragment fragment;
    public final ComposeView view;

    /**
     * variant is the last constructor argument; both stages share the same fragment and view.
     */
    public NicknameEditorContent(NicknameEditorFragment nicknameEditorFragment, ComposeView composeView, int i) {
        this.variant = i;
        this.fragment = nicknameEditorFragment;
        this.view = composeView;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        NicknameEditorViewModel nicknameEditorViewModel;
        boolean changed;
        Object obj3;
        // z starts false and becomes true only when the low two flag bits are not 2. So flags of 2
        // let shouldExecute skip, while 0, 1 or 3 report the parameters as changed.
        boolean z = false;
        int i = this.variant;
        ComposeView view = this.view;
        NicknameEditorFragment nicknameEditorFragment = this.fragment;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                int i2 = NicknameEditorFragment.$stable;
                if ((intValue & 3) != 2) {
                    z = true;
                }
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.shouldExecute(z, intValue & 1)) {
                    OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
                    // Each run builds a new variant-1 instance and passes it to
                    // rememberComposableLambda, and ComposeTheme receives the result as its
                    // content.
                    ThemeKt.ComposeTheme(null, (Function2) ComposableLambdaKt.rememberComposableLambda(1349329930, true, new NicknameEditorContent(nicknameEditorFragment, view, 1), gapComposer, 54), gapComposer, 48, 1);
                } else {
                    // A skipped run keeps the previously composed theme content.
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                int i3 = NicknameEditorFragment.$stable;
                if ((intValue & 3) != 2) {
                    z = true;
                }
                GapComposer gapComposer2 = (GapComposer) composer;
                if (gapComposer2.shouldExecute(z, intValue & 1)) {
                    OpaqueKey opaqueKey2 = (OpaqueKey) ComposerKt.getInvocation();
                    // The owner comes from LocalViewModelStoreOwner in the current composition. If
                    // none is provided, composition fails with the exception below instead of
                    // creating a view model.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(gapComposer2, 0);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Creation extras come from the owner's defaults when it implements
                    // HasDefaultViewModelProviderFactory, and otherwise from
                    // CreationExtras.Empty.
                    nicknameEditorViewModel = (NicknameEditorViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(NicknameEditorViewModel.class), owner,
                            null, null, owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() :
                                    CreationExtras.Empty.INSTANCE, gapComposer2, 0, 0);
                    // Each callback is rebuilt only when the object it captures differs, or when
                    // the slot holds Composer.Companion.getEmpty(). This one captures the fragment.
                    changed = gapComposer2.changedInstance(nicknameEditorFragment);
                    // This is the first of two slots read in a fixed order, and the second holds
                    // the view-based callback. The order must stay the same on every run.
                    obj3 = gapComposer2.rememberedValue();
                    if (changed || obj3 == Composer.Companion.getEmpty()) {
                        // Built with 24 and the fragment, then stored in the slot and passed to
                        // the screen as its second argument.
                        NicknameResultSender resultSender = new NicknameResultSender(24, nicknameEditorFragment);
                        gapComposer2.updateRememberedValue(resultSender);
                        obj3 = resultSender;
                    }
                    Function0 function0 = (Function0) obj3;
                    // Same rule as the callback above, but this one captures the ComposeView
                    // instance.
                    changed = gapComposer2.changedInstance(view);
                    obj3 = gapComposer2.rememberedValue();
                    if (changed || obj3 == Composer.Companion.getEmpty()) {
                        // Built with the view and 4, then remembered and passed to the screen as
                        // its third argument.
                        NavigateUpAction navigateUpAction = new NavigateUpAction(view, 4);
                        gapComposer2.updateRememberedValue(navigateUpAction);
                        obj3 = navigateUpAction;
                    }
                    // The screen receives the view model, the fragment callback and the view
                    // callback, in that order, with flags 0.
                    NicknameEditorScreenKt.NicknameEditorScreen(nicknameEditorViewModel, function0, (Function0) obj3, gapComposer2, 0);
                } else {
                    // A skipped run leaves the view model lookup and both remembered callbacks as
                    // they were.
                    gapComposer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
