/*
 * Click action for a media item: invoke passes the item's itemId to the stored callback and
 * returns Unit. Every selector value takes the same path, whether it is one of 0 to 8 or any
 * other. Branches 2 to 8 and the default also read MediaBlockKt.spacing, which does not change the
 * call. The itemId is read from the item at click time, not at construction.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.galnelio.core_common.compose.media.MediaItemState;
import ru.galnelio.feature_post.ui.block.MediaBlockKt;

public final class MediaItemClickAction implements Function0 {

    /**
     * Only chooses a case label; all nine cases and the default call the callback with the same
     * argument.
     */
    public final int selector;
    public final Function1 callback;
    public final MediaItemState item;

    public MediaItemClickAction(final Function1 function1, final MediaItemState item, final int selector) {
        this.selector = selector;
        // Receives itemId typed as Object, so any type check happens inside the callback.
        this.callback = function1;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            default: {
                final Arrangement.SpacedAligned spacing = MediaBlockKt.spacing;
                // Reading this static field makes sure MediaBlockKt is initialized before the
                // callback runs.
                this.callback.invoke(this.item.itemId);
                return Unit.INSTANCE;
            }
            case 8: {
                final Arrangement.SpacedAligned spacing2 = MediaBlockKt.spacing;
                this.callback.invoke(this.item.itemId);
                return Unit.INSTANCE;
            }
            case 7: {
                final Arrangement.SpacedAligned spacing3 = MediaBlockKt.spacing;
                this.callback.invoke(this.item.itemId);
                return Unit.INSTANCE;
            }
            case 6: {
                final Arrangement.SpacedAligned spacing4 = MediaBlockKt.spacing;
                this.callback.invoke(this.item.itemId);
                return Unit.INSTANCE;
            }
            case 5: {
                final Arrangement.SpacedAligned spacing5 = MediaBlockKt.spacing;
                this.callback.invoke(this.item.itemId);
                return Unit.INSTANCE;
            }
            case 4: {
                final Arrangement.SpacedAligned spacing6 = MediaBlockKt.spacing;
                this.callback.invoke(this.item.itemId);
                return Unit.INSTANCE;
            }
            case 3: {
                final Arrangement.SpacedAligned spacing7 = MediaBlockKt.spacing;
                this.callback.invoke(this.item.itemId);
                return Unit.INSTANCE;
            }
            case 2: {
                final Arrangement.SpacedAligned spacing8 = MediaBlockKt.spacing;
                this.callback.invoke(this.item.itemId);
                return Unit.INSTANCE;
            }
            case 1: {
                this.callback.invoke(this.item.itemId);
                return Unit.INSTANCE;
            }
            case 0: {
                this.callback.invoke(this.item.itemId);
                return Unit.INSTANCE;
            }
        }
    }
}
