/*
 * Guava Predicate with three tests chosen by variant: 0 accepts map entries with a non-null key, 1
 * accepts non-null strings, and any other value accepts InternalFrame objects whose b is
 * "com.apple.iTunes" and whose c is "iTunSMPB".
 */
package unnamed;

import androidx.media3.extractor.GaplessInfoHolder;
import androidx.media3.extractor.metadata.id3.InternalFrame;

import com.google.common.base.Predicate;

import java.util.Map;
import java.util.regex.Pattern;

public final class MetadataFilter implements Predicate {

    public final int variant;

    public MetadataFilter(int variant) {
        this.variant = variant;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        switch (variant) {
            case 0:
                return ((Map.Entry) obj).getKey() != null;
            case 1:
                // A non-null argument that is not a String throws ClassCastException from the cast
                // instead of returning false.
                return (String) obj != null;
            default: {
                InternalFrame frame = (InternalFrame) obj;
                Pattern pattern = GaplessInfoHolder.c;
                // equals is called on the frame's fields, so a null b throws NullPointerException;
                // c is compared only when b matches.
                return frame.b.equals("com.apple.iTunes") && frame.c.equals("iTunSMPB");
            }
        }
    }
}
