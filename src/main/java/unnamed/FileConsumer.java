/*
 * Adapts a static helper to a Consumer: each consumed object is cast to File and passed to Tf.a,
 * and non-File input throws ClassCastException.
 */
package unnamed;

import io.appmetrica.analytics.coreapi.internal.backport.Consumer;
import io.appmetrica.analytics.impl.Tf;

import java.io.File;

public final class FileConsumer implements Consumer {
    @Override // io.appmetrica.analytics.coreapi.internal.backport.Consumer
    public final void consume(Object obj) {
        Tf.a((File) obj);
    }
}
