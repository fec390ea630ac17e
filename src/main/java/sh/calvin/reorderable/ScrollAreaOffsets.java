/*
 * Immutable pair of start and end offsets with field-by-field equality, a matching hash and a
 * readable toString.
 */
package sh.calvin.reorderable;

import unnamed.Utils2;

public final class ScrollAreaOffsets {
    public final float start;
    public final float end;

    public ScrollAreaOffsets(float start2, float end2) {
        this.start = start2;
        this.end = end2;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 * hash(start) + hash(end) with int wraparound; start=0f, end=0f gives 0,
        // while -0f gives a different hash because its bit pattern differs.
        return Float.hashCode(this.end) + (Float.hashCode(this.start) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScrollAreaOffsets(start=");
        sb.append(this.start);
        sb.append(", end=");
        return Utils2.appendFloatAndChar(sb, this.end, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrollAreaOffsets)) {
            return false;
        }
        ScrollAreaOffsets scrollAreaOffsets = (ScrollAreaOffsets) obj;
        // Float.compare keeps equals consistent with the hash: NaN equals NaN, but 0.0f and -0.0f
        // are unequal.
        return Float.compare(this.start, scrollAreaOffsets.start) == 0 && Float.compare(this.end, scrollAreaOffsets.end) == 0;
    }
}
