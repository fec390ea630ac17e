/*
 * Composable body for the achievement list screen. Each invocation reads the toolbar state from
 * the view model and the list state passed in. It then builds or reuses three function references
 * bound to the view model, targeting onToolbarEndIconClicked, onAchievementClicked and
 * onBackClicked, so UI events go straight back to the view model. All five values are passed to
 * AchievementListScreenKt.AchievementListContent. When the check fails, nothing is emitted and b0
 * is called instead.
 */
package ru.galnelio.feature_achievements.mvvm.achievementList;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import ru.galnelio.feature_achievements.model.AchievementListScreenState;
import ru.galnelio.feature_achievements.model.AchievementListToolbarState;

public final class AchievementListScreenContent implements Function2 {

    /**
     * Receiver of all three function references and the source of the toolbar state; it is passed
     * to i(...) before each reference is reused or rebuilt.
     */
    public final AchievementListViewModel viewModel;

    /**
     * Read on every invocation; the constructor takes a MutableState, but only reading is needed
     * here.
     */
    public final State achievementsListState;

    public AchievementListScreenContent(AchievementListViewModel viewModel, MutableState achievementsListState) {
        this.viewModel = viewModel;
        this.achievementsListState = achievementsListState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        // Unboxing requires a non-null Integer. For example, changed 2 gives (2 & 3) == 2, so
        // false is passed together with bit 0 equal to 0.
        int changed = (Integer) obj2;
        boolean shouldExecute = (changed & 3) != 2;
        int skipFlag = changed & 1;
        GapComposer $composer2 = (GapComposer) $composer;
        if ($composer2.Y(skipFlag, shouldExecute)) {
            OpaqueKey opaqueKey = ComposerKt.a;
            AchievementListViewModel achievementListViewModel = viewModel;
            // The view model's toolbarState must be a SnapshotMutableStateImpl, or this cast
            // throws ClassCastException.
            AchievementListToolbarState toolbarState = (AchievementListToolbarState) ((SnapshotMutableStateImpl) achievementListViewModel.toolbarState)
                    .getValue();
            AchievementListScreenState achievementListState = (AchievementListScreenState) achievementsListState.getValue();
            Composer.Companion companion = Composer.a;

            // Function references are remembered until the view model changes
            boolean cmp$iv = $composer2.i(achievementListViewModel);
            // A new reference is built when i(...) returned true or T() returned
            // Composer.Companion.b; otherwise the object from T() is reused as is.
            Object it$iv = $composer2.T();
            remembered1: {
                if (!cmp$iv) {
                    companion.getClass();
                    if (it$iv != Composer.Companion.b) {
                        break remembered1;
                    }
                }
                // The leading int is the arity, 0 here for the no-argument
                // onToolbarEndIconClicked, and the name and JVM signature identify the target
                // method.
                AchievementListScreenKt$AchievementListScreen$3$1$1 reference = new AchievementListScreenKt$AchievementListScreen$3$1$1(0,
                        achievementListViewModel, AchievementListViewModel.class, "onToolbarEndIconClicked", "onToolbarEndIconClicked()V", 0);
                $composer2.t0(reference);
                it$iv = reference;
            }
            // The stored object must implement both KFunction and Function0, since a reused value
            // goes through the same casts.
            Function0 onToolbarEndIconClicked = (Function0) (KFunction) it$iv;

            boolean cmp$iv2 = $composer2.i(achievementListViewModel);
            Object it$iv2 = $composer2.T();
            remembered2: {
                if (!cmp$iv2) {
                    companion.getClass();
                    if (it$iv2 != Composer.Companion.b) {
                        break remembered2;
                    }
                }
                // Arity 1 matches onAchievementClicked(J)V, which takes one long, so the resulting
                // Function1 is called with a single long argument.
                AchievementListScreenKt$AchievementListScreen$3$2$1 reference = new AchievementListScreenKt$AchievementListScreen$3$2$1(1,
                        achievementListViewModel, AchievementListViewModel.class, "onAchievementClicked", "onAchievementClicked(J)V", 0);
                $composer2.t0(reference);
                it$iv2 = reference;
            }
            Function1 onAchievementClicked = (Function1) (KFunction) it$iv2;

            boolean cmp$iv3 = $composer2.i(achievementListViewModel);
            Object it$iv3 = $composer2.T();
            remembered3: {
                if (!cmp$iv3) {
                    companion.getClass();
                    if (it$iv3 != Composer.Companion.b) {
                        break remembered3;
                    }
                }
                // The third block follows the same pattern for the no-argument onBackClicked.
                AchievementListScreenKt$AchievementListScreen$3$3$1 reference = new AchievementListScreenKt$AchievementListScreen$3$3$1(0,
                        achievementListViewModel, AchievementListViewModel.class, "onBackClicked", "onBackClicked()V", 0);
                $composer2.t0(reference);
                it$iv3 = reference;
            }
            // Passes 0 as the callee's changed argument rather than forwarding this invocation's
            // changed value.
            AchievementListScreenKt.AchievementListContent(toolbarState, achievementListState, onToolbarEndIconClicked, onAchievementClicked, (Function0) (KFunction) it$iv3, $composer2, 0);
        } else {
            $composer2.b0();
        }
        // Unit.a is returned in both branches, because Function2 requires an Object result.
        return Unit.a;
    }
}
