/*
 * A Guava Supplier that yields a media-source factory or a track selector, chosen by mode. Mode 0
 * builds a new instance of the stored Class on each get, mode 1 returns the stored track selector,
 * and other modes return the stored factory as is.
 */
package unnamed;

import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.google.common.base.Supplier;

public final class MediaSourceFactorySupplier2 implements Supplier {
    public final int mode;
    public final Object value;

    public MediaSourceFactorySupplier2(int mode, Object value) {
        this.mode = mode;
        this.value = value;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.mode) {
            case 0:
                int ignored = DefaultMediaSourceFactory.k;
                try {
                    // The stored Class needs a public no-argument constructor. Any reflection or
                    // constructor failure is rethrown as IllegalStateException with the cause
                    // attached.
                    return (MediaSource.Factory) ((Class) this.value).getConstructor(new Class[0]).newInstance(new Object[0]);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            case 1:
                return (DefaultTrackSelector) this.value;
            default:
                return (MediaSource.Factory) this.value;
        }
    }
}
