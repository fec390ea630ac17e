/*
 * Applies e to a jsoup Tag with a value picked by variant from a fixed table. Variants 0 and 7 use
 * 256, 1 uses 512, and 2, 4 and 5 use 4. Variants 3, 6 and 8 use 0, 9 uses 8, 10 uses 2, 11 uses
 * 64, and any other value uses 128. Apart from 0, each value has exactly one bit set. The argument
 * must be a Tag, or the cast throws ClassCastException.
 */
package unnamed;

import java.util.function.Consumer;

import org.jsoup.parser.Tag;
import org.jsoup.parser.TagSet;

public final class TagSetFlagSetter implements Consumer {

    /**
     * Fixed at construction, so one instance always passes the same value to every tag it is
     * given.
     */
    public final int variant;

    public TagSetFlagSetter(int variant) {
        this.variant = variant;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int variant = this.variant;
        Tag tag = (Tag) obj;
        switch (variant) {
            case 0: {
                TagSet tagSet = TagSet.d;
                // Variant 7 passes the same value as this case, so the two behave identically.
                tag.e(256);
                return;
            }
            case 1: {
                TagSet tagSet = TagSet.d;
                tag.e(512);
                return;
            }
            case 2: {
                TagSet tagSet = TagSet.d;
                tag.e(4);
                return;
            }
            case 3: {
                TagSet tagSet = TagSet.d;
                // Variants 6 and 8 also pass 0.
                tag.e(0);
                return;
            }
            case 4: {
                TagSet tagSet = TagSet.d;
                tag.e(4);
                return;
            }
            case 5: {
                TagSet tagSet = TagSet.d;
                tag.e(4);
                return;
            }
            case 6: {
                TagSet tagSet = TagSet.d;
                tag.e(0);
                return;
            }
            case 7: {
                TagSet tagSet = TagSet.d;
                tag.e(256);
                return;
            }
            case 8: {
                TagSet tagSet = TagSet.d;
                tag.e(0);
                return;
            }
            case 9: {
                TagSet tagSet = TagSet.d;
                tag.e(8);
                return;
            }
            case 10: {
                TagSet tagSet = TagSet.d;
                tag.e(2);
                return;
            }
            case 11: {
                TagSet tagSet = TagSet.d;
                tag.e(64);
                return;
            }
            default: {
                TagSet tagSet = TagSet.d;
                tag.e(128);
                return;
            }
        }
    }
}
