/*
 * Supplier whose kind picks what each get builds: a new single-thread executor wrapped as a
 * listening executor, a random URL-safe base64 string, or a new DefaultLoadControl. Any other kind
 * throws IllegalStateException, and every call builds a new object.
 */
package unnamed;

import android.util.Base64;

import androidx.media3.datasource.DataSourceBitmapLoader;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;

public final class ServiceSupplier implements Supplier {
    public final int kind;

    public ServiceSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Supplier supplier = DataSourceBitmapLoader.e;
                // Each call creates a new executor, so repeated calls never share a thread.
                return MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
            case 1:
                // Twelve random bytes from the shared source encode to exactly 16 characters; flag
                // 10 is URL_SAFE plus NO_WRAP, so no '+', '/' or trailing newline appears.
                byte[] nonceBytes = new byte[12];
                DefaultPlaybackSessionManager.i.nextBytes(nonceBytes);
                return Base64.encodeToString(nonceBytes, 10);
            case 2:
                return new DefaultLoadControl();
            default:
                throw new IllegalStateException();
        }
    }
}
