/*
 * ListenerSet event for media3 listeners, whose behaviour is chosen by which constructor was used.
 * The constructor that takes an AnalyticsListener.EventTime sets mode 0, and the list-only
 * constructor sets mode 1, which casts each listener to Player.Listener and passes it the stored
 * list through h.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import java.util.List;

public final class ListenerEventInvoker implements ListenerSet.Event {
    public final int mode;
    public final List list;

    /**
     * The eventTime argument is accepted but not stored.
     */
    public ListenerEventInvoker(AnalyticsListener.EventTime eventTime, List list) {
        this.mode = 0;
        this.list = list;
    }

    public ListenerEventInvoker(List list) {
        this.mode = 1;
        this.list = list;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.mode) {
            // In mode 0, the stored list and the event time are not used. The getClass call only
            // dereferences the listener, so a null listener throws NullPointerException.
            case 0:
                ((AnalyticsListener) obj).getClass();
                return;
            default:
                // In this mode, every listener in the set must be a Player.Listener, or the cast
                // throws ClassCastException.
                List list = this.list;
                ((Player.Listener) obj).h(list);
                return;
        }
    }
}
