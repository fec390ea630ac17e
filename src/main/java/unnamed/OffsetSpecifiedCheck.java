/*
 * Wraps an OffsetProvider as a Function0 that reports whether its packed offset differs from a
 * fixed sentinel pattern. The provider is queried on each call, so the answer follows its current
 * offset.
 */
package unnamed;

import androidx.compose.foundation.text.selection.OffsetProvider;

import kotlin.jvm.functions.Function0;

public final class OffsetSpecifiedCheck implements Function0 {
    public final int mode;
    public final OffsetProvider provider;

    public OffsetSpecifiedCheck(OffsetProvider offsetProvider, int i) {
        this.mode = i;
        this.provider = offsetProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Masking clears some bits of the packed value before the comparison, so values
                // differing only in those bits give the same answer.
                return Boolean.valueOf((this.provider.a() & 9223372034707292159L) != 9205357640488583168L);
            default:
                return Boolean.valueOf((this.provider.a() & 9223372034707292159L) != 9205357640488583168L);
        }
    }
}
