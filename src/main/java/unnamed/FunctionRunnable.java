/*
 * Wraps a Kotlin no-argument function as a Runnable so it can be posted to a handler or executor.
 * The kind code selects a branch, but every branch ends by invoking the same stored function.
 */
package unnamed;

import android.os.Handler;

import androidx.compose.ui.Actual_androidKt;
import androidx.compose.ui.viewinterop.AndroidViewHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FunctionRunnable implements Runnable {
    public final int kind;
    public final Function0 action;

    public FunctionRunnable(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Function0 action = this.action;
        // Whatever the function returns is discarded because run is void. An exception thrown by
        // the function propagates to whoever runs this task.
        switch (kind) {
            case 0:
                Handler handler = Actual_androidKt.a;
                action.invoke();
                return;
            case 1:
                action.invoke();
                return;
            case 2:
                action.invoke();
                return;
            case 3:
                Function1 callback = AndroidViewHolder.A;
                action.invoke();
                return;
            case 4:
                action.invoke();
                return;
            case 5:
                action.invoke();
                return;
            // Kinds above 5, and negative kinds, land here and behave the same as the others.
            default:
                action.invoke();
                return;
        }
    }
}
