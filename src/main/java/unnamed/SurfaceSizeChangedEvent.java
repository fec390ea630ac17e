/*
 * Listener event that tells a player listener the surface size is now the width and height
 * captured when the event was created.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class SurfaceSizeChangedEvent implements ListenerSet.Event {
    public final int width;
    public final int height;

    public SurfaceSizeChangedEvent(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onSurfaceSizeChanged(this.width, this.height);
    }
}
