/*
 * Adapts a FragmentedMp4Extractor to two callback interfaces: apply returns the given Track
 * unchanged, and c forwards each timestamp and buffer, together with the extractor's J field, to
 * CeaUtil.a.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.extractor.CeaUtil;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Track;

import com.google.common.base.Function;

public final class Mp4TrackCallbacks implements Function, ReorderingBufferQueue.OutputConsumer {
    public final FragmentedMp4Extractor extractor;

    public Mp4TrackCallbacks(FragmentedMp4Extractor extractor) {
        this.extractor = extractor;
    }

    @Override
    public Object apply(Object input) {
        Track track = (Track) input;
        // Throws NullPointerException if the extractor is null; otherwise the track is returned as
        // is.
        this.extractor.getClass();
        return track;
    }

    @Override
    public void c(long timeUs, ParsableByteArray buffer) {
        CeaUtil.a(timeUs, buffer, this.extractor.J);
    }
}
