/*
 * A Callable that runs one of five background jobs chosen by kind, with target and argument cast
 * to the types that job needs. The jobs are: write a remote-config container to a file as UTF-8
 * text, decode a bitmap from bytes, read and decode a bitmap from a Uri, save remote-config fetch
 * settings to shared preferences, or load a Lottie composition from an asset. A mismatch between
 * kind and the stored objects ends in a ClassCastException. Kinds 0 and 3 return null; the others
 * return a Bitmap or a LottieResult.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.media3.datasource.BitmapUtil;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceBitmapLoader;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultDataSource;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigSharedPrefsClient;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class MultiTaskCallable implements Callable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiTaskCallable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() throws IOException {
        LottieResult result;
        switch (this.kind) {
            case 0:
                ConfigCacheClient configCacheClient = (ConfigCacheClient) this.target;
                ConfigContainer configContainer = (ConfigContainer) this.argument;
                ConfigStorageClient configStorageClient = configCacheClient.b;
                // Locking the storage client serialises writes that go through this lock. The
                // stream is closed in finally even when the write throws.
                synchronized (configStorageClient) {
                    // Mode 0 is Context.MODE_PRIVATE, so any existing file contents are replaced
                    // rather than appended to.
                    FileOutputStream openFileOutput = configStorageClient.a.openFileOutput(configStorageClient.b, 0);
                    try {
                        // Writes the string form of the container's a field, encoded as UTF-8.
                        openFileOutput.write(configContainer.a.toString().getBytes("UTF-8"));
                    } finally {
                        openFileOutput.close();
                    }
                }
                return null;
            case 1:
                DataSourceBitmapLoader dataSourceBitmapLoader = (DataSourceBitmapLoader) this.target;
                byte[] data = (byte[]) this.argument;
                boolean shareBitmap = dataSourceBitmapLoader.d;
                int length = data.length;
                int maximumOutputDimension = dataSourceBitmapLoader.c;
                Bitmap bitmap = BitmapUtil.a(data, length, maximumOutputDimension);
                // Bitmap.asShared exists only from API 31. On older devices, or when sharing is
                // off, the decoded bitmap is returned as is.
                if (!shareBitmap || Build.VERSION.SDK_INT < 31) {
                    return bitmap;
                }
                return bitmap.asShared();
            case 2:
                final DataSourceBitmapLoader dataSourceBitmapLoader2 = (DataSourceBitmapLoader) this.target;
                final Uri uri = (Uri) this.argument;
                DataSource dataSource = dataSourceBitmapLoader2.b.a();
                DefaultDataSource defaultDataSource;
                Bitmap decodedBitmap;
                try {
                    int maximumOutputDimension2 = dataSourceBitmapLoader2.c;
                    boolean shareBitmap2 = dataSourceBitmapLoader2.d;
                    // The spec starts at position 0 with length -1, meaning read until the source
                    // reports the end.
                    DataSpec dataSpec = new DataSpec(uri, 0L, 1, null, Collections.EMPTY_MAP, 0L, -1L, null, 0);
                    defaultDataSource = (DefaultDataSource) dataSource;
                    defaultDataSource.l(dataSpec);
                    byte[] buffer = new byte[1024];
                    int bytesRead = 0;
                    int totalRead = 0;
                    // Reads until the source returns -1. Whenever the buffer fills it doubles, for
                    // example from 1024 to 2048 once 1024 bytes are in, so a resource of unknown
                    // size still fits.
                    while (bytesRead != -1) {
                        if (totalRead == buffer.length) {
                            buffer = Arrays.copyOf(buffer, buffer.length * 2);
                        }
                        bytesRead = defaultDataSource.read(buffer, totalRead, buffer.length - totalRead);
                        if (bytesRead != -1) {
                            totalRead += bytesRead;
                        }
                    }
                    // Trims the buffer to the bytes actually read. With 1500 bytes in a 2048-byte
                    // buffer, the copy is 1500 bytes long.
                    byte[] bytes = Arrays.copyOf(buffer, totalRead);
                    decodedBitmap = BitmapUtil.a(bytes, bytes.length, maximumOutputDimension2);
                    if (shareBitmap2 && Build.VERSION.SDK_INT >= 31) {
                        decodedBitmap = decodedBitmap.asShared();
                    }
                } catch (Throwable error) {
                    ((DefaultDataSource) dataSource).close();
                    throw error;
                }
                defaultDataSource.close();
                return decodedBitmap;
            case 3:
                FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) this.target;
                FirebaseRemoteConfigSettings firebaseRemoteConfigSettings = (FirebaseRemoteConfigSettings) this.argument;
                ConfigSharedPrefsClient configSharedPrefsClient = firebaseRemoteConfig.h;
                // Both settings are written together in one synchronous commit while the client's
                // b lock is held.
                synchronized (configSharedPrefsClient.b) {
                    configSharedPrefsClient.a.edit().putLong("fetch_timeout_in_seconds", firebaseRemoteConfigSettings.a).putLong("minimum_fetch_interval_in_seconds", firebaseRemoteConfigSettings.b).commit();
                }
                return null;
            default:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.target;
                String assetName = (String) this.argument;
                // When m is set, the key is "asset_" followed by the name, for example
                // "asset_anim.json"; otherwise null is passed as the key.
                if (lottieAnimationView.m) {
                    Context context = lottieAnimationView.getContext();
                    HashMap hashMap = LottieCompositionFactory.a;
                    StringBuilder sb = new StringBuilder();
                    sb.append("asset_");
                    sb.append(assetName);
                    result = LottieCompositionFactory.b(context, assetName, sb.toString());
                } else {
                    result = LottieCompositionFactory.b(lottieAnimationView.getContext(), assetName, null);
                }
                return result;
        }
    }
}
