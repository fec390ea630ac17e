/*
 * ListenerSet event that delivers the stored PlaybackParameters to a Player.Listener through
 * onPlaybackParametersChanged. Both kind branches make the same call, so kind does not change the
 * behavior. The listener must be a Player.Listener or the cast throws.
 */
package unnamed;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlaybackParametersEvent implements ListenerSet.Event {
    public final int kind;
    public final PlaybackParameters parameters;

    public PlaybackParametersEvent(PlaybackParameters parameters, int kind) {
        this.kind = kind;
        this.parameters = parameters;
    }

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 0:
                ((Player.Listener) listener).onPlaybackParametersChanged(this.parameters);
                return;
            default:
                ((Player.Listener) listener).onPlaybackParametersChanged(this.parameters);
                return;
        }
    }
}
