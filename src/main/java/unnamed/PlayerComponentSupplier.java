/*
 * Supplies one media player component per instance, chosen by a type code set at construction.
 * Case 0 returns what AudioManagerCompat.a gives for the context. The other cases give a renderers
 * factory, a media source factory, a track selector or a bandwidth meter. Cases 1 to 3 build a new
 * object on every get() call, while the bandwidth meter case returns a single process-wide
 * instance.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;

public final class PlayerComponentSupplier implements Supplier {
    public final int type;
    public final Context context;

    public PlayerComponentSupplier(Context context, int i) {
        this.type = i;
        this.context = context;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.type) {
            case 0:
                return AudioManagerCompat.a(this.context);
            case 1:
                Context context = this.context;
                return new DefaultRenderersFactory(context);
            case 2:
                Context context2 = this.context;
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                // The media source factory reads containers with the default extractors and loads
                // data through a DefaultDataSource factory bound to the context.
                DefaultDataSource.Factory factory = new DefaultDataSource.Factory(context2);
                return new DefaultMediaSourceFactory(factory, extractorsFactory);
            case 3:
                return new DefaultTrackSelector(this.context);
            // Any type above 3 takes this branch and receives the shared bandwidth meter.
            default:
                Context context3 = this.context;
                ImmutableList immutableList = DefaultBandwidthMeter.p;
                DefaultBandwidthMeter defaultBandwidthMeter;
                // lazily creates the shared bandwidth meter instance
                synchronized (DefaultBandwidthMeter.class) {
                    if (DefaultBandwidthMeter.v == null) {
                        DefaultBandwidthMeter.Builder builder = new DefaultBandwidthMeter.Builder(context3);
                        DefaultBandwidthMeter.v = new DefaultBandwidthMeter(builder.a, builder.b, builder.c, builder.d, builder.e);
                    }
                    defaultBandwidthMeter = DefaultBandwidthMeter.v;
                }
                return defaultBandwidthMeter;
        }
    }
}
