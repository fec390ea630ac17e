/*
 * Builds the statistics screen in two stages, chosen by the type code. Type 0 applies the app
 * theme and nests a type 1 instance as the theme's content. Type 1 gets the statistics view model
 * through Hilt and renders the screen with it. Both stages follow the Compose skip check on the
 * changed-flags argument, so an unchanged group keeps its previous output. The view model is
 * scoped to the current ViewModelStoreOwner, with a creation callback built from the fragment
 * placed into its creation extras. The screen also receives an up-navigation action built from the
 * Compose view.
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
import kotlin.reflect.KClass;

import ru.galnelio.core_theme.ThemeKt;
import ru.galnelio.feature_statistics.mvvm.BlogStatisticsFragment;
import ru.galnelio.feature_statistics.mvvm.BlogStatisticsScreenKt;
import ru.galnelio.feature_statistics.mvvm.BlogStatisticsViewModel;

public final class BlogStatisticsComposable implements Function2 {
    public final int type;
    public final BlogStatisticsFragment fragment;
    public final ComposeView composeView;

    public BlogStatisticsComposable(BlogStatisticsFragment blogStatisticsFragment, ComposeView composeView, int i) {
        this.type = i;
        this.fragment = blogStatisticsFragment;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int type = this.type;
        ComposeView composeView = this.composeView;
        BlogStatisticsFragment blogStatisticsFragment = this.fragment;
        Composer composer = (Composer) o;
        // The second invoke argument is the changed-flags integer from the composer. It is unboxed
        // here, so it must be a non-null Integer.
        int i = (Integer) o1;
        switch (type) {
            case 0:
                int kPropertyArr = BlogStatisticsFragment.$stable;
                // shouldExecute gets false only when the low two bits are exactly 2. For example,
                // i = 2 gives false and i & 1 = 0, so the group may be skipped, while i = 0, 1 or
                // 3 gives true.
                boolean shouldRun = (i & 3) != 2;
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.shouldExecute(shouldRun, i & 1)) {
                    OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
                    // The theme's content is a remembered composable lambda that wraps a new type
                    // 1 instance with the same fragment and view. As a result, the screen body
                    // always composes inside ComposeTheme.
                    ThemeKt.ComposeTheme(null, (Function2) ComposableLambdaKt.rememberComposableLambda(-383839253, true, new BlogStatisticsComposable(blogStatisticsFragment, composeView, 1), gapComposer, 54), gapComposer, 48, 1);
                } else {
                    // skipToGroupEnd keeps what the group emitted last time instead of re-running
                    // the theme call.
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Type 1, and any value other than 0, composes the screen body itself.
            default:
                int kPropertyArr2 = BlogStatisticsFragment.$stable;
                boolean shouldRun2 = (i & 3) != 2;
                GapComposer gapComposer2 = (GapComposer) composer;
                if (gapComposer2.shouldExecute(shouldRun2, i & 1)) {
                    OpaqueKey opaqueKey2 = (OpaqueKey) ComposerKt.getInvocation();
                    boolean fragmentChanged = gapComposer2.changedInstance(blogStatisticsFragment);
                    Object value = gapComposer2.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    // remembered creation callback, rebuilt when the fragment changes
                    if (fragmentChanged || value == Composer.Companion.getEmpty()) {
                        value = new CreationCallback(9, blogStatisticsFragment);
                        gapComposer2.updateRememberedValue(value);
                    }
                    // The remembered value is either the one just stored or the one kept from an
                    // earlier composition; both are used as the creation callback.
                    Function1 function1 = (Function1) value;
                    LocalViewModelStoreOwner.INSTANCE.getClass();
                    // getCurrent returns null when no owner is provided in this composition. In
                    // that case composition fails with an IllegalStateException instead of
                    // creating a view model with no store.
                    ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(gapComposer2, 0);
                    if (viewModelStoreOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    HiltViewModelFactory hiltViewModelFactoryA = HiltViewModelKt.createHiltViewModelFactory(viewModelStoreOwner, gapComposer2, 0);
                    // When the owner offers default creation extras, the callback is added on top
                    // of them, so those extras are kept. Otherwise it starts from the empty
                    // extras.
                    MutableCreationExtras mutableCreationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? HiltViewModelExtensions.withCreationCallback(((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras(), function1) : HiltViewModelExtensions.withCreationCallback(CreationExtras.Empty.INSTANCE, function1);
                    KClass kClassA = Reflection.getOrCreateKotlinClass(BlogStatisticsViewModel.class);
                    // The owner's store hands back any BlogStatisticsViewModel it already holds.
                    // The Hilt factory and the callback extras only take effect when no instance
                    // exists yet.
                    BlogStatisticsViewModel blogStatisticsViewModel = (BlogStatisticsViewModel) ViewModelKt.viewModel(kClassA, viewModelStoreOwner, null, hiltViewModelFactoryA, mutableCreationExtras, gapComposer2, 0, 0);
                    // A new up-navigation action is stored only when the composeView check returns
                    // true or the slot holds Composer.Companion.getEmpty(). Otherwise the stored one is
                    // reused, so the screen gets the same lambda across recompositions.
                    boolean remember2 = gapComposer2.changedInstance(composeView);
                    Object navigateUp = gapComposer2.rememberedValue();
                    if (remember2 || navigateUp == Composer.Companion.getEmpty()) {
                        navigateUp = new NavigateUpAction(composeView, 1);
                        gapComposer2.updateRememberedValue(navigateUp);
                    }
                    Function0 function0 = (Function0) navigateUp;
                    // The screen receives the view model and the navigation lambda that was kept
                    // or created above.
                    BlogStatisticsScreenKt.BlogStatisticsScreen(blogStatisticsViewModel, function0, gapComposer2, 0);
                } else {
                    // When the group is skipped, no view model lookup or screen call happens on
                    // this pass.
                    gapComposer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
