/*
 * Returns CollectionsKt.K applied to the stored Decoder.Factory each time it is invoked. Both
 * kinds take the same path, so kind has no effect on the result.
 */
package unnamed;

import coil3.decode.Decoder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class DecoderFactoryProvider implements Function0 {
    public final int kind;
    public final Decoder.Factory factory;

    public DecoderFactoryProvider(Decoder.Factory factory, int kind) {
        this.kind = kind;
        this.factory = factory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CollectionsKt.K(this.factory);
            default:
                return CollectionsKt.K(this.factory);
        }
    }
}
