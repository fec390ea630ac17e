/*
 * Builds the post statistics screen inside a ComposeView in two nested composable stages that
 * share this one class. Kind 0 is the outer content: it wraps a new kind 1 instance in
 * ComposeTheme. Kind 1 gets a PostStatisticsViewModel through a Hilt factory whose creation
 * callback is tied to the fragment. It also remembers a navigate-up action tied to the ComposeView
 * and passes both to PostStatisticsScreen. Both kinds skip their body, and call skipToGroupEnd,
 * when the composer says there is no need to run it.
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
import kotlin.reflect.KProperty;

import ru.galnelio.core_theme.ThemeKt;
import ru.galnelio.feature_statistics.mvvm.post.PostStatisticsFragment;
import ru.galnelio.feature_statistics.mvvm.post.PostStatisticsScreenKt;
import ru.galnelio.feature_statistics.mvvm.post.PostStatisticsViewModel;

public final class PostStatisticsComposable implements Function2 {

    public final PostStatisticsFragment fragment;

    public final ComposeView composeView;

    /**
     * Kind 0 is the themed wrapper and any other value is the screen body; the wrapper always
     * builds the body with 1.
     */
    public final int kind;

    public PostStatisticsComposable(PostStatisticsFragment postStatisticsFragment, ComposeView composeView, int i) {

        this.kind = i;
        this.fragment = postStatisticsFragment;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        int k = this.kind;
        PostStatisticsFragment statisticsFragment = this.fragment;
        Composer composer = (Composer) obj;

        ComposeView composeView = this.composeView;

        OpaqueKey key;

        switch (k) {
            case 0: {
                KProperty[] properties = PostStatisticsFragment.PROPERTIES;
                // Here the second argument is cast to Integer rather than Number, so it must be a
                // boxed int.
                int intValue = ((Integer) obj2).intValue();
                boolean shouldCompose = false;
                // Bits 0 and 1 equal to 2 leave shouldCompose false: flags 6 give 6 & 3 = 2, while
                // flags 7 give 3 and set it true. shouldExecute still receives bit 0 and makes the
                // final choice.
                if ((intValue & 3) != 2) {
                    shouldCompose = true;
                }

                GapComposer gapComposer3 = (GapComposer) composer;
                boolean composing = gapComposer3.shouldExecute(shouldCompose, intValue & 1);

                if (composing) {
                    key = (OpaqueKey) ComposerKt.getInvocation();
                    // Each composition builds a new kind 1 instance holding the same fragment and
                    // view.
                    PostStatisticsComposable themedContent = new PostStatisticsComposable(statisticsFragment, composeView, 1);

                    // rememberComposableLambda keeps one lambda for this call site across
                    // recompositions and points it at the new instance, so ComposeTheme keeps
                    // receiving the same Function2 object.
                    ThemeKt.ComposeTheme(null, (Function2) ComposableLambdaKt.rememberComposableLambda(1643647591, true, themedContent, gapComposer3, 54), gapComposer3, 48, 1);
                } else {
                    // When the body is skipped, skipToGroupEnd moves the composer past this
                    // group's stored slots so later groups stay aligned.
                    gapComposer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                KProperty[] properties2 = PostStatisticsFragment.PROPERTIES;
                int intValue2 = ((Integer) obj2).intValue();
                boolean shouldCompose2 = false;
                if ((intValue2 & 3) != 2) {
                    shouldCompose2 = true;
                }
                GapComposer gapComposer4 = (GapComposer) composer;
                boolean composing2 = gapComposer4.shouldExecute(shouldCompose2, intValue2 & 1);
                if (composing2) {
                    key = (OpaqueKey) ComposerKt.getInvocation();
                    // remembered extras callback, recreated when the fragment changes
                    boolean fragmentChanged = gapComposer4.changedInstance(statisticsFragment);
                    Object nextSlot = gapComposer4.rememberedValue();
                    // A new CaseDispatchFunction is made only when i returns true or the slot
                    // holds Composer.Companion.getEmpty(). Otherwise the stored callback is reused.
                    if (fragmentChanged || nextSlot == Composer.Companion.getEmpty()) {
                        // The callback is created once and then stored in the slot, so later
                        // passes with the same fragment reuse it.
                        nextSlot = new CaseDispatchFunction(18, statisticsFragment);
                        gapComposer4.updateRememberedValue(nextSlot);
                    }

                    Function1 cb = (Function1) nextSlot;

                    // The owner comes from the nearest LocalViewModelStoreOwner, and having none
                    // stops composition with IllegalStateException instead of creating a view
                    // model without a store.
                    ViewModelStoreOwner lifecycleOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(gapComposer4, 0);

                    if (lifecycleOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // The Hilt factory is built for the same owner that the view model lookup
                    // below uses.
                    HiltViewModelFactory viewModelFactory = HiltViewModelKt.createHiltViewModelFactory(lifecycleOwner, gapComposer4, 0);

                    MutableCreationExtras extras;
                    // Owners that supply default creation extras have them combined with cb. Other
                    // owners start from CreationExtras.Empty.INSTANCE.
                    if (lifecycleOwner instanceof HasDefaultViewModelProviderFactory) {
                        // The callback is added on top of the owner's own default extras, so those
                        // extras still reach the factory.
                        extras = HiltViewModelExtensions.withCreationCallback(((HasDefaultViewModelProviderFactory) lifecycleOwner).getDefaultViewModelCreationExtras(), cb);
                    } else {
                        extras = HiltViewModelExtensions.withCreationCallback(CreationExtras.Empty.INSTANCE, cb);
                    }

                    // The view model is looked up by class in the owner's store with a null key,
                    // so later compositions get the instance already stored. The creation callback
                    // matters only when an instance is first built.
                    PostStatisticsViewModel viewModel = (PostStatisticsViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(PostStatisticsViewModel.class), lifecycleOwner, null, viewModelFactory, extras, gapComposer4, 0, 0);

                    // remembered navigate-up action, recreated when the view changes
                    boolean viewChanged = gapComposer4.changedInstance(composeView);
                    Object navigateSlot = gapComposer4.rememberedValue();
                    if (viewChanged || navigateSlot == Composer.Companion.getEmpty()) {
                        navigateSlot = new NavigateUpAction(composeView, 5);
                        gapComposer4.updateRememberedValue(navigateSlot);
                    }

                    Function0 function0 = (Function0) navigateSlot;

                    // The screen receives only the view model and the remembered action, with 0 as
                    // its changed mask.
                    PostStatisticsScreenKt.PostStatisticsScreen(viewModel, function0, gapComposer4, 0);
                } else {
                    gapComposer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
