/*
 * Runs one of two boolean notifications chosen by id: id 0 reports value to the audio listener
 * held by an EventDispatcher target, and any other id passes the target, cast to Sb, with value to
 * Sb.a.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import io.appmetrica.analytics.impl.Sb;

public final class BooleanCallRunnable implements Runnable {

    public final int id;

    public final Object target;

    public final boolean value;

    public BooleanCallRunnable(int id, Object target, boolean value) {
        this.id = id;
        this.target = target;
        this.value = value;
    }

    public final void run() {
        int id = this.id;
        boolean value = this.value;
        Object target = this.target;
        switch (id) {
            case 0:
                // For id 0 the target must be an AudioRendererEventListener.EventDispatcher, or
                // the cast throws ClassCastException before any listener is reached.
                AudioRendererEventListener listener = ((AudioRendererEventListener.EventDispatcher) target).listener;
                String utilConstant = Util.a;
                listener.onSkipSilenceEnabledChanged(value);
                return;
            default:
                Sb.a((Sb) target, value);
                return;
        }
    }
}
