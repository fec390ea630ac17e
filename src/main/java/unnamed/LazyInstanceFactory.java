/*
 * No-argument factory whose invoke builds one of several values from the stored Context, chosen by
 * kind, and returns it as Object, so callers must cast to the type that matches their kind.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.DataStoreFile;

import com.google.firebase.sessions.FirebaseSessionsComponent;

import java.io.File;

import kotlin.jvm.functions.Function0;

import ru.galnelio.osnova.view.widget.media.PhotoView;
import ru.galnelio.osnova.view.widget.media.VideoView;

public final class LazyInstanceFactory implements Function0 {
    public final int kind;
    public final Context context;

    public LazyInstanceFactory(final Context context, final int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Context context = this.context;
        // Kinds 0 and 1 give Files, 2 a boxed Float, 3 a PhotoView, and any other value, negatives
        // included, a VideoView.
        switch (kind) {
            default: {
                return new VideoView(context, 0);
            }
            case 3: {
                return new PhotoView(context, null);
            }
            case 2: {
                // Float division of the display height in pixels: 1920 pixels gives 1280.0f.
                return context.getResources().getDisplayMetrics().heightPixels / 1.5f;
            }
            case 1: {
                // The File from DataStoreFile.a is passed to Companion.c before it is returned, so
                // that call runs on every invocation of this kind.
                final File sessionFile = DataStoreFile.a(context, "firebaseSessions/sessionDataStore.data");
                FirebaseSessionsComponent.MainModule.Companion.c(sessionFile);
                return sessionFile;
            }
            case 0: {
                final File configsFile = DataStoreFile.a(context, "firebaseSessions/sessionConfigsDataStore.data");
                FirebaseSessionsComponent.MainModule.Companion.c(configsFile);
                return configsFile;
            }
        }
    }
}
