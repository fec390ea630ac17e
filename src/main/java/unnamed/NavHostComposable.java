/*
 * Stores the arguments of a NavHost call, from the controller and start destination string to the
 * transition functions. On each invoke it replays them into NavHostKt.b with the given Composer.
 * It returns Unit and keeps no mutable state.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavHostComposable implements Function2 {
    public final NavHostController navController;
    public final String startDestination;
    public final Modifier modifier;
    public final Alignment alignment;
    /**
     * The four transition functions and sizeTransform are passed in constructor order: enter,
     * exit, popEnter, popExit, then sizeTransform. All share the Function1 type, so the compiler
     * cannot catch a swap.
     */
    public final Function1 exitTransition;
    public final Function1 sizeTransform;
    /**
     * Passed through unchanged as the last argument, unlike changedFlags.
     */
    public final int defaultFlags;
    public final int changedFlags;
    public final Function1 popExitTransition;
    public final Function1 popEnterTransition;
    public final Function1 enterTransition;

    public NavHostComposable(final NavHostController navController, final String startDestination, final Modifier modifier, final Alignment alignment, final Function1 enterTransition, final Function1 exitTransition, final Function1 popEnterTransition, final Function1 popExitTransition, final Function1 sizeTransform, final int changedFlags, final int defaultFlags) {
        this.navController = navController;
        this.startDestination = startDestination;
        this.modifier = modifier;
        this.alignment = alignment;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.popEnterTransition = popEnterTransition;
        this.popExitTransition = popExitTransition;
        this.sizeTransform = sizeTransform;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // A first argument that is not a Composer fails here with ClassCastException.
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // The lowest bit is set before updateChangedFlags; StyledTextFieldLambda reads that same
        // bit, changed & 1, as its force flag. For example, changedFlags 6 becomes 7 before the
        // update.
        final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        final NavHostController navController = this.navController;
        final String startDestination = this.startDestination;
        final Modifier modifier = this.modifier;
        final Alignment alignment = this.alignment;
        final Function1 enterTransition = this.enterTransition;
        final Function1 exitTransition = this.exitTransition;
        final Function1 popEnterTransition = this.popEnterTransition;
        final Function1 popExitTransition = this.popExitTransition;
        final Function1 sizeTransform = this.sizeTransform;
        // The composer is passed after all stored values and before the two flag words.
        NavHostKt.b(navController, startDestination, modifier, alignment, enterTransition, exitTransition, popEnterTransition, popExitTransition, sizeTransform, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
