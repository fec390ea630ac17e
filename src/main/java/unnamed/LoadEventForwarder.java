/*
 * Media3 Consumer that replays one load event onto a MediaSourceEventListener. accept calls the
 * listener's s with the dispatcher's a and b, followed by the stored LoadEventInfo, MediaLoadData
 * and int.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class LoadEventForwarder implements Consumer {
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData mediaLoadData;
    public final int trackType;

    public LoadEventForwarder(MediaSourceEventListener.EventDispatcher dispatcher, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.dispatcher = dispatcher;
        this.loadInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.trackType = i;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // The dispatcher's fields are read when accept runs, not when the forwarder is built, so
        // each listener gets the values current at call time.
        MediaSourceEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        ((MediaSourceEventListener) obj).s(eventDispatcher.a, eventDispatcher.b, this.loadInfo, this.mediaLoadData, this.trackType);
    }
}
