/*
 * Carries one decoder-initialized report and delivers it to a renderer listener when run. Variant
 * 0 casts the dispatcher to an audio renderer event dispatcher and calls F on its listener. Other
 * variants cast it to a video one and call D. Both pass the timestamp, duration and decoder name
 * in that order.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class RendererEventRunnable implements Runnable {
    public final int variant;
    /**
     * Must be the audio dispatcher for variant 0 and the video one for any other variant, or run
     * throws ClassCastException.
     */
    public final Object dispatcher;
    public final String decoderName;
    public final long initializedTimestampMs;
    public final long initializationDurationMs;

    /**
     * Variant comes last here, and the listener call reorders the values to timestamp, duration,
     * name.
     */
    public RendererEventRunnable(Object dispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs, int variant) {
        this.variant = variant;
        this.dispatcher = dispatcher;
        this.decoderName = decoderName;
        this.initializedTimestampMs = initializedTimestampMs;
        this.initializationDurationMs = initializationDurationMs;
    }

    public final void run() {
        int kind = this.variant;
        long duration = this.initializationDurationMs;
        String name = this.decoderName;
        Object target = this.dispatcher;
        long timestamp = this.initializedTimestampMs;
        switch (kind) {
            case 0:
                String utilValue = Util.a;
                ((AudioRendererEventListener.EventDispatcher) target).listener.F(timestamp, duration, name);
                return;
            default:
                String utilValue2 = Util.a;
                ((VideoRendererEventListener.EventDispatcher) target).listener.D(timestamp, duration, name);
                return;
        }
    }
}
