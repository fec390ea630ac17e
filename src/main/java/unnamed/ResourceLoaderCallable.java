/*
 * Wraps one of several blocking loads behind Callable, chosen by selector. 0 reads a
 * ConfigStorageClient's file and parses it as JSON into a ConfigContainer. 1 passes a
 * ByteArrayInputStream to LottieCompositionFactory.d with a null second argument. 2 gets the
 * "firebase" entry from a RemoteConfigComponent. 3 returns the stored AssetFileDescriptor as is,
 * and 4 calls U.e on the payload. Any other value calls p() on a y0 payload. The payload's runtime
 * class must match the selector, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;

import com.airbnb.lottie.LottieCompositionFactory;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import io.appmetrica.analytics.impl.U;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResourceLoaderCallable implements Callable {

    public final int selector;
    public final Object payload;

    public ResourceLoaderCallable(final int selector, final Object o) {
        this.selector = selector;
        this.payload = o;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.selector) {
            default: {
                return ((io.appmetrica.analytics.impl.y0)this.payload).p();
            }
            case 4: {
                return U.e((U)this.payload);
            }
            case 3: {
                return (AssetFileDescriptor)this.payload;
            }
            case 2: {
                return ((RemoteConfigComponent)this.payload).get("firebase");
            }
            case 1: {
                final ByteArrayInputStream byteArrayInputStream = (ByteArrayInputStream)this.payload;
                return LottieCompositionFactory.d(byteArrayInputStream, null);
            }
            case 0: {
                final ConfigStorageClient configStorageClient = (ConfigStorageClient)this.payload;
                // Holding the client's monitor keeps this read from overlapping other code that
                // synchronizes on the same client.
                synchronized (configStorageClient) {
                    FileInputStream openFileInput = null;
                    try {
                        openFileInput = configStorageClient.context.openFileInput(configStorageClient.fileName);
                        final int available = openFileInput.available();
                        // The buffer is sized from available() and filled by a single read call.
                        final byte[] array = new byte[available];
                        openFileInput.read(array, 0, available);
                        final String s = new String(array, "UTF-8");
                        return ConfigContainer.copyOf(new JSONObject(s));
                    }
                    catch (final JSONException | FileNotFoundException ex) {
                        return null;
                    }
                    finally {
                        if (openFileInput != null) {
                            openFileInput.close();
                        }
                    }
                }
            }
        }
    }
}
