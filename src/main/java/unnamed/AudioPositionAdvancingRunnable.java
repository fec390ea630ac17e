/*
 * Wraps an audio renderer event dispatcher and a time value as a Runnable, so the listener call
 * can be posted and run later with the time that was captured.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioPositionAdvancingRunnable implements Runnable {
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final long eventTime;

    public AudioPositionAdvancingRunnable(AudioRendererEventListener.EventDispatcher dispatcher, long eventTime) {
        this.dispatcher = dispatcher;
        this.eventTime = eventTime;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AudioRendererEventListener audioRendererEventListener = this.dispatcher.b;
        String str = Util.a;
        // The listener comes from the dispatcher's field b, and it gets the time stored at
        // construction, not a time read when the task runs.
        audioRendererEventListener.y(this.eventTime);
    }
}
