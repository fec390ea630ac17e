/*
 * FirebaseApp background-state listener. On every change it calls o() on the app, and only when
 * background is true does it pass n.get() to BackgroundDetector.a().a.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.firebase.FirebaseApp;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FirebaseBackgroundListener implements FirebaseApp.BackgroundStateChangeListener {
    public final FirebaseApp app;

    public FirebaseBackgroundListener(FirebaseApp firebaseApp) {
        this.app = firebaseApp;
    }

    @Override
    public final void onBackgroundStateChanged(boolean background) {
        FirebaseApp firebaseApp = this.app;
        AtomicBoolean atomicBoolean = FirebaseApp.j;
        firebaseApp.o();
        // A switch to the foreground runs only o(), and BackgroundDetector is left untouched.
        if (background) {
            BackgroundDetector.a().a(firebaseApp.n.get());
        }
    }
}
