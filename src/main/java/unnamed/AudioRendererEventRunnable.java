/*
 * Runs one of two AudioRendererEventListener callbacks for the stored DecoderCounters. Selector 0
 * reports audio disabled and any other value reports audio enabled. The call happens on whichever
 * thread runs the runnable.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioRendererEventRunnable implements Runnable {

    /**
     * Only 0 picks onAudioDisabled; every other value, negatives included, falls to the default
     * branch and picks onAudioEnabled.
     */
    public final int selector;
    public final AudioRendererEventListener.EventDispatcher eventDispatcher;
    public final DecoderCounters decoderCounters;

    public AudioRendererEventRunnable(final AudioRendererEventListener.EventDispatcher eventDispatcher, final DecoderCounters decoderCounters, final int selector) {
        this.selector = selector;
        this.eventDispatcher = eventDispatcher;
        this.decoderCounters = decoderCounters;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            default: {
                // The listener is read from the dispatcher when the runnable runs, not when it is
                // built.
                final AudioRendererEventListener listener = this.eventDispatcher.listener;
                final String ignored = Util.a;
                listener.onAudioEnabled(this.decoderCounters);
                return;
            }
            case 0: {
                final AudioRendererEventListener.EventDispatcher eventDispatcher = this.eventDispatcher;
                final DecoderCounters decoderCounters = this.decoderCounters;
                // takes the counters' lock once so their latest values are visible here
                synchronized (decoderCounters) {
                }
                final AudioRendererEventListener listener = eventDispatcher.listener;
                final String ignored = Util.a;
                listener.onAudioDisabled(decoderCounters);
                return;
            }
        }
    }
}
