/*
 * Runnable that reports one DRM session event to a listener. It uses the dispatcher's stored
 * values a and b as arguments. Kind 0 calls the listener's v method, and any other kind calls n.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;

public final class DrmSessionEventRunnable
implements Runnable {
    public final int kind;
    public final DrmSessionEventListener.EventDispatcher dispatcher;
    public final DrmSessionEventListener listener;

    public DrmSessionEventRunnable(DrmSessionEventListener.EventDispatcher eventDispatcher, DrmSessionEventListener drmSessionEventListener, int n) {
        this.kind = n;
        this.dispatcher = eventDispatcher;
        this.listener = drmSessionEventListener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                DrmSessionEventListener.EventDispatcher eventDispatcher = this.dispatcher;
                // The values are read when run executes, not when the task is built.
                int n = eventDispatcher.a;
                MediaSource.MediaPeriodId mediaPeriodId = eventDispatcher.b;
                this.listener.n(n, mediaPeriodId);
                return;
            }
            // Kind 0 leaves the switch and reaches the v call below.
            case 0: 
        }
        DrmSessionEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        int n = eventDispatcher.a;
        MediaSource.MediaPeriodId mediaPeriodId = eventDispatcher.b;
        this.listener.v(n, mediaPeriodId);
    }
}
