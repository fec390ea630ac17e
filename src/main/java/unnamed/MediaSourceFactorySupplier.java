/*
 * A Guava Supplier that produces a value on each get by passing the stored class and Media3
 * DataSource.Factory to DefaultMediaSourceFactory.e. Kind 0, kind 1 and every other value make the
 * same call.
 */
package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.google.common.base.Supplier;

public final class MediaSourceFactorySupplier implements Supplier {
    public final int kind;
    public final Class mediaItemClass;
    public final DataSource.Factory dataSourceFactory;

    public MediaSourceFactorySupplier(final Class mediaItemClass, final DataSource.Factory dataSourceFactory, final int kind) {
        this.kind = kind;
        this.mediaItemClass = mediaItemClass;
        this.dataSourceFactory = dataSourceFactory;
    }
    
    @Override
    public final Object get() {
        switch (this.kind) {
            default: {
                return DefaultMediaSourceFactory.e(this.mediaItemClass, this.dataSourceFactory);
            }
            case 1: {
                return DefaultMediaSourceFactory.e(this.mediaItemClass, this.dataSourceFactory);
            }
            case 0: {
                return DefaultMediaSourceFactory.e(this.mediaItemClass, this.dataSourceFactory);
            }
        }
    }
}
