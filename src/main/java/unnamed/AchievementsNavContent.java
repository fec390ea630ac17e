/*
 * Builds the Compose content for the achievements screen in two stages, chosen by the variant
 * field. Variant 0 wraps the app theme around a fresh copy of this class built with variant 1.
 * Variant 1 creates a navigation controller and picks the start route from the fragment's current
 * parameter. It then hands four remembered transition lambdas and a remembered graph builder to
 * NavHost. Both stages run their body only when the composer says they must, and otherwise skip to
 * the end of their group.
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

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_theme.ThemeKt;
import ru.galnelio.feature_achievements.model.AchievementsFragmentParam;
import ru.galnelio.feature_achievements.mvvm.AchievementsFragment;
import ru.galnelio.feature_achievements.mvvm.Screen;

/**
 * A Compose content lambda taking a Composer and a changed-flags Integer and always returning
 * Unit.
 */
public final class AchievementsNavContent implements Function2 {

    /**
     * 0 selects the themed wrapper. Any other value selects the navigation host body, and the
     * wrapper always passes 1.
     */
    public final int variant;
    public final AchievementsFragment fragment;
    public final ComposeView composeView;

    public AchievementsNavContent(AchievementsFragment achievementsFragment, ComposeView composeView, int variant) {
        this.variant = variant;
        this.fragment = achievementsFragment;
        this.composeView = composeView;
    }

    /**
     * The changed bits decide whether the body may be skipped. Execution is forced unless the low
     * two bits equal exactly 2: changed = 2 gives execute false, while 0, 1 or 3 give true.
     * shouldExecute then makes the final call with bit 0.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        boolean execute = false;
        ComposeView composeView = this.composeView;
        AchievementsFragment achievementsFragment = this.fragment;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                int stable = AchievementsFragment.$stable;
                if ((intValue & 3) != 2) {
                    execute = true;
                }
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.shouldExecute(execute, intValue & 1)) {
                    OpaqueKey key = (OpaqueKey) ComposerKt.getInvocation();
                    // The inner lambda captures the same fragment and view with variant 1, so the
                    // themed content is this class's own navigation body. The key and flag numbers
                    // are passed to the Compose runtime as they stand.
                    ThemeKt.ComposeTheme(null, (Function2) ComposableLambdaKt.rememberComposableLambda(2108475502, true, new AchievementsNavContent(achievementsFragment, composeView, 1), gapComposer, 54), gapComposer, 48, 1);
                } else {
                    // When skipping, the composer must still move past this group, or later slot
                    // reads would fall out of step.
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                int stable = AchievementsFragment.$stable;
                if ((intValue & 3) != 2) {
                    execute = true;
                }
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.shouldExecute(execute, intValue & 1)) {
                    OpaqueKey key = (OpaqueKey) ComposerKt.getInvocation();
                    // The controller is remembered by the composer, so recompositions keep the
                    // same instance and its back stack.
                    NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], gapComposer, 0);
                    // The parameter is read on every execution of this body. List maps to
                    // ACHIEVEMENT_LIST, Achievement to ACHIEVEMENT_VIEWER and New to
                    // NEW_ACHIEVEMENT, and any other subtype throws NoWhenBranchMatchedException.
                    AchievementsFragmentParam achievementsFragmentParam = (AchievementsFragmentParam) achievementsFragment.param.getValue();
                    Screen.Destination destination = null;
                    if (achievementsFragmentParam instanceof AchievementsFragmentParam.List) {
                        destination = Screen.Destination.ACHIEVEMENT_LIST;
                    } else if (achievementsFragmentParam instanceof AchievementsFragmentParam.Achievement) {
                        destination = Screen.Destination.ACHIEVEMENT_VIEWER;
                    } else if (!(achievementsFragmentParam instanceof AchievementsFragmentParam.New)) {
                        throw new NoWhenBranchMatchedException();
                    } else {
                        destination = Screen.Destination.NEW_ACHIEVEMENT;
                    }
                    // The destination's path becomes NavHost's start route, so the screen opened
                    // first follows the fragment parameter.
                    String route = destination.getPath();
                    // Each of the four transitions is created only when the read value equals
                    // Composer.Companion.getEmpty(). Otherwise the stored instance is reused. In order,
                    // enter, exit, pop enter and pop exit use LambdaSwitch variants 7, 8, 9 and
                    // 10.
                    Object enterValue = gapComposer.rememberedValue();
                    Composer.Companion.getClass();
                    if (enterValue == Composer.Companion.getEmpty()) {
                        enterValue = new LambdaSwitch(7);
                        gapComposer.updateRememberedValue((LambdaSwitch) enterValue);
                    }
                    Function1 enterTransition = (Function1) enterValue;
                    // rememberedValue reads the next slot in sequence, so these five reads must
                    // keep this order. Swapping two of them would hand a stored lambda to the
                    // wrong transition on recomposition.
                    Object exitValue = gapComposer.rememberedValue();
                    if (exitValue == Composer.Companion.getEmpty()) {
                        exitValue = new LambdaSwitch(8);
                        gapComposer.updateRememberedValue((LambdaSwitch) exitValue);
                    }
                    Function1 exitTransition = (Function1) exitValue;
                    Object popEnterValue = gapComposer.rememberedValue();
                    if (popEnterValue == Composer.Companion.getEmpty()) {
                        popEnterValue = new LambdaSwitch(9);
                        gapComposer.updateRememberedValue((LambdaSwitch) popEnterValue);
                    }
                    Function1 popEnterTransition = (Function1) popEnterValue;
                    Object popExitValue = gapComposer.rememberedValue();
                    if (popExitValue == Composer.Companion.getEmpty()) {
                        popExitValue = new LambdaSwitch(10);
                        gapComposer.updateRememberedValue((LambdaSwitch) popExitValue);
                    }
                    Function1 popExitTransition = (Function1) popExitValue;
                    // The graph builder is recreated when the fragment, controller or view changes
                    boolean changed = gapComposer.changedInstance(achievementsFragment) | gapComposer.changedInstance(navController) | gapComposer.changedInstance(composeView);
                    Object builderValue = gapComposer.rememberedValue();
                    // The builder is also created on the first composition, when its slot is still
                    // empty.
                    if (changed || builderValue == Composer.Companion.getEmpty()) {
                        // Variant 0 of AchievementsNavigationAction receives the fragment,
                        // controller and view. It is passed to NavHost as the graph-building
                        // function.
                        builderValue = new AchievementsNavigationAction(achievementsFragment, navController, composeView, 0);
                        gapComposer.updateRememberedValue((AchievementsNavigationAction) builderValue);
                    }
                    // Nulls leave those NavHost parameters at their defaults. The trailing
                    // integers are the composer flags and default mask, passed unchanged.
                    NavHostKt.NavHost(navController, route, null, null, null, enterTransition, exitTransition, popEnterTransition, popExitTransition, null, (Function1) builderValue, gapComposer, 115015680, 0, 540);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
