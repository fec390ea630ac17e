/*
 * Delivers decoder counters to the video renderer listener held by an event dispatcher, in
 * Runnable form so it can be posted to run later. Type 0 calls s on the listener with the
 * counters. Any other type first enters and leaves the counters' monitor, then calls x with them.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoDecoderCountersRunnable implements Runnable {
    public final int type;
    public final VideoRendererEventListener.EventDispatcher eventDispatcher;
    public final DecoderCounters counters;

    public VideoDecoderCountersRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters counters, int i) {
        this.type = i;
        this.eventDispatcher = eventDispatcher;
        this.counters = counters;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                VideoRendererEventListener.EventDispatcher eventDispatcher = this.eventDispatcher;
                DecoderCounters decoderCounters = this.counters;
                // The listener is read from the dispatcher's field b when run executes, not when
                // the runnable is constructed.
                VideoRendererEventListener videoRendererEventListener = eventDispatcher.b;
                String str = Util.a;
                videoRendererEventListener.s(decoderCounters);
                break;
            default:
                VideoRendererEventListener.EventDispatcher eventDispatcher2 = this.eventDispatcher;
                DecoderCounters decoderCounters2 = this.counters;
                // Entering the counters' monitor, even with an empty block, means writes made
                // under that lock beforehand are visible to this thread before the listener reads
                // the counters.
                synchronized (decoderCounters2) {
                }
                VideoRendererEventListener videoRendererEventListener2 = eventDispatcher2.b;
                String str2 = Util.a;
                videoRendererEventListener2.x(decoderCounters2);
                break;
        }
    }
}
