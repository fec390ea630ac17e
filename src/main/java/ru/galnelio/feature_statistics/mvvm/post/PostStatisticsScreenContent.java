/*
 * Composable body of the post statistics screen, called by Compose with a composer and change
 * flags. When the flags say the group must run, it reads the current toolbar state and screen
 * state from the two State holders. It then remembers a back callback bound to the view model's
 * onBackClicked and passes all three to PostStatisticsContent. Otherwise the composer skips the
 * group.
 */
package ru.galnelio.feature_statistics.mvvm.post;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_statistics.mvvm.components.StatisticsToolbarState;
import ru.galnelio.feature_statistics.mvvm.model.StatisticsState;

/**
 * Composable lambda rendering the post statistics content.
 */
public final class PostStatisticsScreenContent implements Function2 {
    public final PostStatisticsViewModel vm;

    public final State toolbarState$delegate;

    public final State state$delegate;

    public PostStatisticsScreenContent(PostStatisticsViewModel vm, MutableState toolbarState, MutableState state) {
        this.vm = vm;
        this.toolbarState$delegate = toolbarState;
        this.state$delegate = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The low two bits equal 2 when nothing changed. Any other value, such as 0 or 3, makes
        // the body run. The lowest bit is passed separately as the force flag.
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.Y(forceFlag, shouldRun)) {
            OpaqueKey key = ComposerKt.a;
            // Reading getValue inside the composable scope subscribes it, so a change to either
            // state recomposes this body.
            StatisticsToolbarState toolbarState = (StatisticsToolbarState) toolbarState$delegate.getValue();
            StatisticsState state = (StatisticsState) this.state$delegate.getValue();
            PostStatisticsViewModel viewModel = vm;
            boolean viewModelChanged = gapComposer.i(viewModel);
            Object onBackClicked = gapComposer.T();
            // Recreate the back callback only when the view model changed or nothing is remembered yet
            remember: {
                if (!viewModelChanged) {
                    if (onBackClicked != Composer.Companion.b) {
                        break remember;
                    }
                }
                // The callback wraps the view model's onBackClicked and is stored with t0, so the
                // next composition reuses it instead of allocating a new one.
                onBackClicked = new PostStatisticsScreenKt$PostStatisticsScreen$3$1$1(0, viewModel, PostStatisticsViewModel.class,
                        "onBackClicked", "onBackClicked()V", 0);
                gapComposer.t0(onBackClicked);
            }
            PostStatisticsScreenKt.PostStatisticsContent(toolbarState, state, (Function0) onBackClicked, gapComposer, 0);
        } else {
            gapComposer.b0();
        }
        return Unit.INSTANCE;
    }
}
