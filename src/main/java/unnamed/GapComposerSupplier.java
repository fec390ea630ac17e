/*
 * Returns the result of o() on the stored GapComposer each time it is invoked.
 */
package unnamed;

import androidx.compose.runtime.GapComposer;

import kotlin.jvm.functions.Function0;

public final class GapComposerSupplier implements Function0 {
    public final GapComposer composer;
    public final int v;


    public GapComposerSupplier(GapComposer composer, int v) {
        this.v = v;
        this.composer = composer;
    }


    @Override
    public final Object invoke() {
        // Both branches make the same call, so v does not change the result.
        switch (this.v) {
            case 0:
                return this.composer.o();
            default:
                return this.composer.o();
        }
    }
}
