/*
 * Hands one stored audio track configuration to the AudioRendererEventListener held in the
 * dispatcher's b field, calling that listener's m or j method depending on the variant. The
 * listener is read when run executes, not when the runnable is built.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioEventRunnable implements Runnable {

    public final int variant;

    public final AudioRendererEventListener.EventDispatcher eventDispatcher;

    public final AudioSink.AudioTrackConfig audioTrackConfig;

    public AudioEventRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, AudioSink.AudioTrackConfig audioTrackConfig, int i) {
        this.variant = i;
        this.eventDispatcher = eventDispatcher;
        this.audioTrackConfig = audioTrackConfig;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Variant 0 calls m and any other value calls j, both with the same stored config; b must
        // be non-null by then or the call throws NullPointerException.
        switch (this.variant) {
            case 0:
                AudioRendererEventListener audioRendererEventListener = this.eventDispatcher.b;
                String str = Util.a;
                audioRendererEventListener.m(this.audioTrackConfig);
                break;
            default:
                AudioRendererEventListener audioRendererEventListener2 = this.eventDispatcher.b;
                String str2 = Util.a;
                audioRendererEventListener2.j(this.audioTrackConfig);
                break;
        }
    }
}
