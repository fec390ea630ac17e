/*
 * A restart lambda that renders either NavHostKt.a or ProMoreScreenKt.ProMoreContent again with
 * the values captured at construction. Four Object slots and four function slots are shared by all
 * kinds. Kinds 0 to 2 read a NavHostController, a NavGraph, a Modifier, an Alignment and four
 * Function1 values. Any other kind reads three ImmutableLists, a String, two Function1 values and
 * two Function0 values. Every branch builds its flags from the stored changedFlags with the low
 * bit set, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.ProMoreScreenKt;

public final class NavHostComposable2 implements Function2 {
    /**
     * Kinds 0, 1 and 2 have identical branches, so any of them gives the same NavHost call; any
     * other value selects ProMoreContent.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    /**
     * Declared as the base Function type so these slots can hold Function1 values for the
     * navigation kinds and Function0 values for the pro-more kind; each branch casts them to the
     * type it needs.
     */
    public final Function thirdCallback;
    public final Function fourthCallback;
    /**
     * The caller's changed mask; each branch ORs in 1 before calling updateChangedFlags, so 4
     * becomes 5.
     */
    public final int changedFlags;

    public NavHostComposable2(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg,
                              Function1 firstCallback, Function1 secondCallback, Function thirdCallback,
                              Function fourthCallback, int changedFlags, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // These casts require the object slots to be filled in NavHost order; building
                // with kind 0 but pro-more values throws ClassCastException here.
                NavHostController navHostController = (NavHostController) this.firstArg;
                NavGraph navGraph = (NavGraph) this.secondArg;
                Modifier modifier = (Modifier) this.thirdArg;
                Alignment alignment = (Alignment) this.fourthArg;
                Function1 function1 = (Function1) this.thirdCallback;
                Function1 function12 = (Function1) this.fourthCallback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The two Function1 fields become the fifth and sixth arguments and the cast
                // function slots the seventh and eighth, so the constructor's parameter order
                // carries straight through to NavHostKt.a.
                NavHostKt.a(navHostController, navGraph, modifier, alignment, this.firstCallback, this.secondCallback, function1, function12, composer, flags);
                return Unit.INSTANCE;
            case 1:
                NavHostController navHostController2 = (NavHostController) this.firstArg;
                NavGraph navGraph2 = (NavGraph) this.secondArg;
                Modifier modifier2 = (Modifier) this.thirdArg;
                Alignment alignment2 = (Alignment) this.fourthArg;
                Function1 function13 = (Function1) this.thirdCallback;
                Function1 function14 = (Function1) this.fourthCallback;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                NavHostKt.a(navHostController2, navGraph2, modifier2, alignment2, this.firstCallback, this.secondCallback, function13, function14, composer2, flags2);
                return Unit.INSTANCE;
            case 2:
                NavHostController navHostController3 = (NavHostController) this.firstArg;
                NavGraph navGraph3 = (NavGraph) this.secondArg;
                Modifier modifier3 = (Modifier) this.thirdArg;
                Alignment alignment3 = (Alignment) this.fourthArg;
                Function1 function15 = (Function1) this.thirdCallback;
                Function1 function16 = (Function1) this.fourthCallback;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                NavHostKt.a(navHostController3, navGraph3, modifier3, alignment3, this.firstCallback, this.secondCallback, function15, function16, composer3, flags3);
                return Unit.INSTANCE;
            default:
                // In this branch the object slots hold three lists and a String, and the function
                // slots hold two Function1 callbacks followed by two Function0 actions, in the
                // order ProMoreContent takes them.
                ImmutableList firstList = (ImmutableList) this.firstArg;
                ImmutableList secondList = (ImmutableList) this.secondArg;
                ImmutableList thirdList = (ImmutableList) this.thirdArg;
                String string = (String) this.fourthArg;
                Function0 function0 = (Function0) this.thirdCallback;
                Function0 function02 = (Function0) this.fourthCallback;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Unlike the other branches, this one has no return of its own and reaches the
                // shared return after the switch.
                ProMoreScreenKt.ProMoreContent(firstList, secondList, thirdList, string, this.firstCallback, this.secondCallback, function0, function02, composer4, flags4);
        }
        return Unit.INSTANCE;
    }
}
