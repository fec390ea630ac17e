/*
 * Immutable value holding four padding amounts, with field-by-field equality, a matching hash and
 * a readable toString.
 */
package sh.calvin.reorderable;

import unnamed.MiscUtils;
import unnamed.Utils2;

public final class AbsolutePixelPadding {
    public final float start;
    public final float end;
    public final float top;
    public final float bottom;

    static {
        // A Companion is created once when the class loads and is not stored anywhere.
        new Companion(0);
    }

    public AbsolutePixelPadding(float start2, float end2, float top2, float bottom2) {
        this.start = start2;
        this.end = end2;
        this.top = top2;
        this.bottom = bottom2;
    }

    @Override
    public final int hashCode() {
        // The hash is built in field order: start's hash times 31 is folded with end, that result
        // with top, and bottom's plain hash is added last, so swapping two fields usually changes
        // the hash.
        return Float.hashCode(this.bottom) + MiscUtils.combineFloatHash(this.top, MiscUtils.combineFloatHash(this.end, Float.hashCode(this.start) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AbsolutePixelPadding(start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", bottom=");
        // The final bottom value and the closing parenthesis are appended by the helper, which
        // also returns the finished string.
        return Utils2.appendFloatAndChar(sb, this.bottom, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbsolutePixelPadding)) {
            return false;
        }
        AbsolutePixelPadding absolutePixelPadding = (AbsolutePixelPadding) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(this.start, absolutePixelPadding.start) == 0 && Float.compare(this.end, absolutePixelPadding.end) == 0 && Float.compare(this.top, absolutePixelPadding.top) == 0 && Float.compare(this.bottom, absolutePixelPadding.bottom) == 0;
    }

    public static final class Companion {
        /**
         * The int argument is ignored; it only makes this public constructor distinct from the
         * private one it delegates to.
         */
        public Companion(int marker) {
            this();
        }

        private Companion() {
        }
    }
}
