/*
 * Function0 bound to a NavController. By type, it either computes a boolean from the controller
 * and passes it to the controller's OnBackPressedCallback, or builds a new NavInflater on each
 * call.
 */
package unnamed;

public final class NavControllerCallback implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final androidx.navigation.NavController controller;

    public NavControllerCallback(androidx.navigation.NavController controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override
    public final java.lang.Object invoke() {
        java.lang.Object result;
        int i = this.type;
        androidx.navigation.NavController navController = this.controller;
        switch (i) {
            case 0:
                androidx.activity.OnBackPressedCallback backCallback = navController.f;
                boolean enabled;
                // The value is true only when field g is set and a() exceeds 1, so with g set and
                // a() returning 1 it is false.
                if (navController.g) {
                    enabled = navController.a() > 1;
                } else {
                    enabled = false;
                }
                backCallback.f(enabled);
                result = kotlin.Unit.INSTANCE;
                break;
            default:
                return new androidx.navigation.NavInflater(navController.a, navController.b.t);
        }
        return result;
    }
}
