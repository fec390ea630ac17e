/*
 * media3 Consumer that delivers one load event to each MediaSourceEventListener it is applied to.
 * It passes the dispatcher's a and b fields first, then the captured LoadEventInfo and
 * MediaLoadData. Variant 0 calls the listener's c method and any other value calls S.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class LoadEventDispatch implements Consumer {

    public final int variant;
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData mediaLoadData;

    @Override
    public final void accept(final Object o) {
        switch (variant) {
            case 0: {
                final MediaSourceEventListener mediaSourceEventListener = (MediaSourceEventListener) o;
                final MediaSourceEventListener.EventDispatcher dispatcher = this.dispatcher;
                // The dispatcher is read into a local once, so both a and b come from the same
                // instance in a single call.
                mediaSourceEventListener.c(dispatcher.a, dispatcher.b, loadInfo, mediaLoadData);
                return;
            }
            default: {
                final MediaSourceEventListener mediaSourceEventListener2 = (MediaSourceEventListener) o;
                final MediaSourceEventListener.EventDispatcher dispatcher2 = this.dispatcher;
                mediaSourceEventListener2.S(dispatcher2.a, dispatcher2.b, loadInfo, mediaLoadData);
                return;
            }
        }
    }

    /**
     * The captured objects are shared, so every listener this consumer is applied to receives the
     * same LoadEventInfo and MediaLoadData instances.
     */
    public LoadEventDispatch(final MediaSourceEventListener.EventDispatcher dispatcher, final LoadEventInfo loadInfo, final MediaLoadData mediaLoadData, final int variant) {
        this.variant = variant;
        this.dispatcher = dispatcher;
        this.loadInfo = loadInfo;
        this.mediaLoadData = mediaLoadData;
    }
}
