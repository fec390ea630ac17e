/*
 * Delivers one PlaybackException to a media3 listener, with kind choosing the step. Kind 0 stores
 * the error in a MediaMetricsListener's o field. Kinds 1 and 3 call O on a Player.Listener. Kind 2
 * and any other value call Q.
 */
package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;

public final class PlayerErrorEvent implements ListenerSet.Event {
    public final int kind;
    public final PlaybackException error;

    public PlayerErrorEvent(int kind, PlaybackException error) {
        this.kind = kind;
        this.error = error;
    }

    /**
     * This constructor always sets kind 0, the MediaMetricsListener case.
     */
    public PlayerErrorEvent(AnalyticsListener.EventTime eventTime, PlaybackException error) {
        this.kind = 0;
        this.error = error;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                ((MediaMetricsListener) ((AnalyticsListener) listener)).o = this.error;
                return;
            case 1: {
                PlaybackException error = this.error;
                ((Player.Listener) listener).O(error);
                return;
            }
            case 2: {
                PlaybackException error = this.error;
                ((Player.Listener) listener).Q(error);
                return;
            }
            case 3: {
                PlaybackException error = this.error;
                ((Player.Listener) listener).O(error);
                return;
            }
            default: {
                PlaybackException error = this.error;
                ((Player.Listener) listener).Q(error);
                return;
            }
        }
    }
}
