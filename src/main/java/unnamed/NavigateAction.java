/*
 * Turns a NavHostController into no-argument navigation actions chosen by kind. Kinds 1 to 3 pass
 * the route of Screen.EditQuiz, Screen.EditPerson or Screen.EditButton to NavController.e. Kind 0
 * and every value above 3 call h() on the controller. Each branch returns Unit, so a caller can
 * use these directly as click or back callbacks.
 */
package unnamed;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galnelio.feature_donation.mvvm.donationRegistration.DonationRegistrationFragment;
import ru.galnelio.feature_editor_ui.mvvm.EditorFragment;
import ru.galnelio.feature_editor_ui.navigation.Screen;

public final class NavigateAction implements Function0 {

    public final NavHostController navController;

    /**
     * Values 0 to 3 pick their own branch, and any other value falls through to default, which
     * does what kind 0 does.
     */
    public final int kind;

    public NavigateAction(NavHostController navHostController, int kind) {
        this.kind = kind;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        int k = this.kind;
        NavController localNavHostController = this.navController;

        switch (k) {
            case 0: {
                int defaultValue = DonationRegistrationFragment.initialFlag;
                ((NavController) localNavHostController).h();
                return Unit.INSTANCE;
            }
            case 1: {
                int defaultValue2 = EditorFragment.defaultValue;
                // The route comes from the Screen singleton, so changing it there changes where
                // this kind navigates.
                NavController.e(localNavHostController, Screen.EditQuiz.INSTANCE.route);
                return Unit.INSTANCE;
            }
            case 2: {
                int defaultValue3 = EditorFragment.defaultValue;
                NavController.e(localNavHostController, Screen.EditPerson.INSTANCE.route);
                return Unit.INSTANCE;
            }
            case 3: {
                int defaultValue4 = EditorFragment.defaultValue;
                NavController.e(localNavHostController, Screen.EditButton.INSTANCE.route);
                return Unit.INSTANCE;
            }
            default: {
                int defaultValue5 = EditorFragment.defaultValue;
                ((NavController) localNavHostController).h();
                return Unit.INSTANCE;
            }
        }
    }
}
