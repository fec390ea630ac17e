/*
 * Wraps each runnable in a new, unstarted thread that always has the same fixed name; the caller
 * starts the thread.
 */
package unnamed;

import androidx.media3.common.util.Util;

import java.util.concurrent.ThreadFactory;

public final class AudioTrackReleaseThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        // Reads the field so Util is initialized.
        String utilConstant = Util.a;
        return new Thread(runnable, "ExoPlayer:AudioTrackReleaseThread");
    }
}
