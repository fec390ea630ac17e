/*
 * Delivers one load-error event to media source listeners through the media3 Consumer interface.
 * The load info, media data, error and cancel flag are fixed at construction, so every listener
 * that receives this consumer sees the same values.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.io.IOException;

public final class MediaLoadEventConsumer implements Consumer {
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;
    public final IOException error;
    public final boolean wasCanceled;

    public MediaLoadEventConsumer(MediaSourceEventListener.EventDispatcher eventDispatcher, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        this.dispatcher = eventDispatcher;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    /**
     * windowIndex and mediaPeriodId are read from the dispatcher when accept runs, not captured.
     * The listener must be a MediaSourceEventListener, or the cast throws ClassCastException.
     */
    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object listener) {
        ((MediaSourceEventListener) listener).onLoadError(this.dispatcher.windowIndex, this.dispatcher.mediaPeriodId, this.loadEventInfo, this.mediaLoadData, this.error, this.wasCanceled);
    }
}
