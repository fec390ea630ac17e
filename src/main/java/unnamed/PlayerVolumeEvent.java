package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

// Listener event: casts to Player.Listener and calls r(float) with the volume; both variants do the same.
public final class PlayerVolumeEvent implements ListenerSet.Event {
    public final int variant;
    public final float volume;

    /**
     * The variant does not change behaviour.
     */
    public PlayerVolumeEvent(int i, float f) {
        this.variant = i;
        this.volume = f;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ((Player.Listener) obj).r(this.volume);
                return;
            default:
                ((Player.Listener) obj).r(this.volume);
                return;
        }
    }
}
