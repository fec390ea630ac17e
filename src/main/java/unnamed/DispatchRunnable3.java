/*
 * Defers one of two calls into a Runnable that can be posted and run later. Kind 0 saves a
 * CrashlyticsCore, a timestamp and a message; run builds a
 * com.google.firebase.crashlytics.internal.common.e from all three and passes it to the core's
 * o.b.a. Kind 1 saves a video EventDispatcher, an output object and a timestamp; run passes the
 * timestamp and output to C on the dispatcher's listener. The target and payload slots change type
 * with kind, and run casts them back.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class DispatchRunnable3 implements Runnable {

    public final Object payload;

    public final Object target;

    public final long timestamp;

    public final int kind;

    public DispatchRunnable3(CrashlyticsCore core, long timestamp, String message) {
        this.kind = 0;
        this.target = core;
        this.timestamp = timestamp;
        this.payload = message;
    }

    @Override
    public void run() {
        int k = this.kind;
        long j = this.timestamp;
        Object utilData = this.payload;
        Object utilTarget = this.target;

        // The constructors set only 0 or 1, so the default branch is the EventDispatcher path.
        switch (k) {
            case 0: {
                ((CrashlyticsCore) utilTarget).o.b.a(new com.google.firebase.crashlytics.internal.common.e((CrashlyticsCore) utilTarget, j, (String) utilData));
                break;
            }
            default: {
                VideoRendererEventListener listener = ((VideoRendererEventListener.EventDispatcher) utilTarget).b;
                String str = Util.a;
                listener.C(j, utilData);
            }
        }
    }

    /**
     * Sets kind 1, and its target and payload slots hold different types from those of the
     * CrashlyticsCore constructor.
     */
    public DispatchRunnable3(VideoRendererEventListener.EventDispatcher eventDispatcher, Object output, long timestamp) {
        this.kind = 1;
        this.target = eventDispatcher;
        this.payload = output;
        this.timestamp = timestamp;
    }
}
