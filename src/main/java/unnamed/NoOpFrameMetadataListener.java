/*
 * Implements VideoFrameMetadataListener with an empty callback, so every frame-metadata
 * notification passed to it is dropped without being recorded or forwarded.
 */
package unnamed;

import android.media.MediaFormat;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.video.VideoFrameMetadataListener;

public final class NoOpFrameMetadataListener implements VideoFrameMetadataListener {
    @Override // androidx.media3.exoplayer.video.VideoFrameMetadataListener
    public final void e(long presentationTime, long releaseTime, Format format, MediaFormat mediaFormat) {
    }
}
