/*
 * A ListenerSet event that gives one boolean to each Player.Listener, calling g for kind 0 and y
 * for any other kind.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlayerListenerEvent implements ListenerSet.Event {

    public final int kind;

    public final boolean value;

    /**
     * The parameters come in the order value, kind, the reverse of the field order.
     */
    public PlayerListenerEvent(boolean value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                ((Player.Listener) listener).g(this.value);
                break;
            default:
                ((Player.Listener) listener).y(this.value);
                break;
        }
    }
}
