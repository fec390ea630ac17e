/*
 * Runs one of two DashMediaSource methods, picked by kind, on whatever thread executes it.
 */
package unnamed;

import androidx.media3.exoplayer.dash.DashMediaSource;

import java.io.IOException;

public final class DashSourceRunnable implements Runnable {
    public final int kind;
    public final DashMediaSource source;

    public DashSourceRunnable(DashMediaSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int ignored = DashMediaSource.Q;
        DashMediaSource dashMediaSource = this.source;
        switch (this.kind) {
            case 0:
                dashMediaSource.y();
                break;
            default:
                dashMediaSource.getClass();
                // Any Exception from w(false) is wrapped in an IOException and stored in the
                // source's C field instead of escaping run; an Error still propagates.
                try {
                    dashMediaSource.w(false);
                } catch (Exception e) {
                    dashMediaSource.C = new IOException(e);
                }
                break;
        }
    }
}
