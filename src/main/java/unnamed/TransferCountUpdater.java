/*
 * Media3 listener event that adds two deltas to running totals kept in a MediaMetricsListener.
 * durationDelta goes into map i and bytesDelta into map h, both under the key that c.c derives
 * from the event time's b field and media period id. Events without a media period id change
 * nothing.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.HashMap;

public final class TransferCountUpdater implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int bytesDelta;
    public final long durationDelta;

    public TransferCountUpdater(final AnalyticsListener.EventTime eventTime, final int bytesDelta, final long durationDelta, final long durationDelta2) {
        this.eventTime = eventTime;
        this.bytesDelta = bytesDelta;
        this.durationDelta = durationDelta;
    }

    @Override
    public final void invoke(final Object o) {
        // The listener must be a MediaMetricsListener; any other AnalyticsListener throws
        // ClassCastException.
        final MediaMetricsListener mediaMetricsListener = (MediaMetricsListener)(AnalyticsListener)o;
        final HashMap bytesTotals = mediaMetricsListener.h;
        final HashMap durationTotals = mediaMetricsListener.i;
        final MediaSource.MediaPeriodId mediaPeriodId = this.eventTime.d;
        if (mediaPeriodId != null) {
            // Adds the deltas to the running totals kept per session key
            final String sessionKey = mediaMetricsListener.c.c(this.eventTime.b, mediaPeriodId);
            final Long previousDuration = (Long)durationTotals.get(sessionKey);
            final Long previousBytes = (Long)bytesTotals.get(sessionKey);
            final HashMap hashMap = durationTotals;
            final String key = sessionKey;
            long longValue;
            // A missing key starts from 0, so the first event for a key stores the delta itself:
            // durationDelta 250 gives 250, and a later 100 makes it 350.
            if (previousDuration == null) {
                longValue = 0L;
            }
            else {
                longValue = previousDuration;
            }
            hashMap.put(key, longValue + this.durationDelta);
            final HashMap hashMap2 = bytesTotals;
            final String key2 = sessionKey;
            long bytesValue;
            if (previousBytes == null) {
                bytesValue = 0L;
            }
            else {
                bytesValue = previousBytes;
            }
            // bytesDelta is an int widened to long before the addition, so the total can grow past
            // the int range.
            hashMap2.put(key2, bytesValue + this.bytesDelta);
        }
    }
}
