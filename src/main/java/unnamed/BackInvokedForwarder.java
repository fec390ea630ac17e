/*
 * Adapts the platform OnBackInvokedCallback to one of three receivers chosen by kind: a
 * MaterialBackHandler, an OnBackInvokedInput or a plain Runnable. The target must have the type
 * that matches kind, or onBackInvoked fails with a ClassCastException.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import androidx.navigationevent.OnBackInvokedInput;

import com.google.android.material.motion.MaterialBackHandler;

public final class BackInvokedForwarder implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackInvokedForwarder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onBackInvoked() {
        switch (this.kind) {
            case 0:
                ((MaterialBackHandler) this.target).c();
                return;
            case 1:
                ((OnBackInvokedInput) this.target).a();
                return;
            // Any kind other than 0 or 1 lands here.
            default:
                ((Runnable) this.target).run();
                return;
        }
    }
}
