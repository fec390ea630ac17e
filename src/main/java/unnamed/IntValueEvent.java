/*
 * Carries one int to either a set of Media3 listeners or a Guava function. As a ListenerSet.Event,
 * action 0 records the value on a MediaMetricsListener, and other actions report it as a repeat
 * mode to a Player.Listener. As a Function, apply returns the stored value whatever it is given.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;

import com.google.common.base.Function;

public final class IntValueEvent implements ListenerSet.Event, Function {
    public final int action;
    public final int value;

    public IntValueEvent(int value, int action) {
        this.action = action;
        this.value = value;
    }

    /**
     * Fixes action at 0 and keeps only value; the event time and both positions are not stored.
     */
    public IntValueEvent(AnalyticsListener.EventTime eventTime, int value, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
        this.action = 0;
        this.value = value;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.action) {
            case 0:
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                // getClass() serves as a null check that throws NullPointerException for a null
                // listener, and the following cast requires a MediaMetricsListener.
                analyticsListener.getClass();
                MediaMetricsListener mediaMetricsListener = (MediaMetricsListener) analyticsListener;
                int i = this.value;
                // Only value 1 sets v, and v is never cleared here, while l is overwritten on
                // every call.
                if (i == 1) {
                    mediaMetricsListener.v = true;
                }
                mediaMetricsListener.l = i;
                return;
            default:
                ((Player.Listener) obj).onRepeatModeChanged(this.value);
                return;
        }
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        int i = this.action;
        // The input is cast to Integer but otherwise ignored. Both branches return the stored
        // value boxed, so value 2 yields 2 for any input.
        Integer num = (Integer) obj;
        switch (i) {
            case 1:
                return Integer.valueOf(this.value);
            default:
                return Integer.valueOf(this.value);
        }
    }
}
