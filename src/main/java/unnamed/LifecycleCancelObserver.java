/*
 * Lifecycle observer for a ComponentActivity whose behavior is picked by kind. Kind 0 cancels
 * pending input events on the window's decor view when ON_STOP arrives. Any other kind passes the
 * activity, owner and event to the static ComponentActivity.c.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleCancelObserver implements LifecycleEventObserver {
    public final int kind;
    public final ComponentActivity activity;

    public LifecycleCancelObserver(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (kind) {
            case 0:
                int activityFlag = ComponentActivity.a;
                // Only ON_STOP takes effect here; every other event returns without doing
                // anything.
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = this.activity.getWindow();
                    // peekDecorView returns null if the decor view has not been created yet, and
                    // then nothing is cancelled; a null window is handled the same way.
                    View peekDecorView = window != null ? window.peekDecorView() : null;
                    if (peekDecorView != null) {
                        peekDecorView.cancelPendingInputEvents();
                        return;
                    }
                    return;
                }
                return;
            default:
                ComponentActivity.c(this.activity, lifecycleOwner, event);
                return;
        }
    }
}
