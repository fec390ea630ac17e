/*
 * A zero-argument callback that calls f() on the held navigation controller and, only when that
 * returns false, calls f() on the controller found from the Compose view. Every value of the
 * stored type code takes this same path, and each call returns Unit.
 */
package unnamed;

import androidx.compose.ui.platform.ComposeView;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galnelio.feature_achievements.mvvm.AchievementsFragment;

public final class AchievementsNavigateUpAction implements Function0 {
    public final int type;
    public final ComposeView composeView;
    public final NavHostController navController;

    /**
     * Only the type code, the controller and the view are stored. The fragment argument is not
     * kept, so later calls never touch it.
     */
    public AchievementsNavigateUpAction(AchievementsFragment achievementsFragment, NavHostController navHostController, ComposeView composeView, int i) {
        this.type = i;
        this.navController = navHostController;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        ComposeView composeView = this.composeView;
        NavController navController = this.navController;
        switch (i) {
            case 0:
                int kPropertyArr = AchievementsFragment.$stable;
                // The view's controller is looked up again on every invoke, before the held
                // controller is tried.
                NavController viewNavController = Navigation.findNavController(composeView);
                // The fallback runs only on a false result. For example, if navController.f()
                // returns true, viewNavController.f() is never called.
                if (!navController.f()) {
                    viewNavController.f();
                }
                return Unit.INSTANCE;
            case 1:
                int kPropertyArr2 = AchievementsFragment.$stable;
                NavController viewNavController2 = Navigation.findNavController(composeView);
                if (!navController.f()) {
                    viewNavController2.f();
                }
                return Unit.INSTANCE;
            default:
                int kPropertyArr3 = AchievementsFragment.$stable;
                NavController viewNavController3 = Navigation.findNavController(composeView);
                if (!navController.f()) {
                    viewNavController3.f();
                }
                return Unit.INSTANCE;
        }
    }
}
