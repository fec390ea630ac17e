/*
 * Adapts three posting mechanisms to java.util.concurrent.Executor, chosen by kind. Kind 0 posts
 * to an android.os.Handler, kind 1 calls d on a media3 HandlerWrapper, and any other kind
 * schedules the runnable through a Choreographer frame callback. target must be the type its kind
 * expects, else execute throws ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.view.Choreographer;

import androidx.media3.common.util.HandlerWrapper;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {

    public final int kind;

    public final Object target;

    public HandlerExecutor(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((Handler) this.target).post(runnable);
                break;
            case 1:
                ((HandlerWrapper) this.target).d(runnable);
                break;
            default:
                ((Choreographer) this.target).postFrameCallback(new FrameCallbackRunnable(1, runnable));
                break;
        }
    }
}
