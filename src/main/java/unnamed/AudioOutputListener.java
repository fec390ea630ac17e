/*
 * Holds a DefaultAudioSink while serving as an AudioOutputProvider listener, declaring no callback
 * methods of its own.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioOutputProvider;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

public final class AudioOutputListener implements AudioOutputProvider.Listener {
    public final DefaultAudioSink sink;

    public AudioOutputListener(DefaultAudioSink defaultAudioSink) {
        this.sink = defaultAudioSink;
    }
}
