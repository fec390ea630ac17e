/*
 * Holds the arguments of one of two composable calls so they can be replayed later with a
 * Composer. The constructor chosen fixes variant, and invoke dispatches on it to IconButtonKt.a
 * for variant 0 or MediaItemKt.MediaItemContent for variant 1. Fields state, shape and content are
 * typed Object because they hold different types per variant, and invoke casts them back to the
 * types that variant's constructor took. The flags argument is cast to Integer but its value is
 * not used.
 */
package unnamed;

import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.media.MediaItemKt;
import ru.galnelio.core_common.compose.media.MediaItemState;

public final class ComposableButtonContent implements Function2 {
    /**
     * Set to 0 or 1 by the constructors and never changed; any value other than 0 takes the
     * MediaItemContent branch.
     */
    public final int variant;
    public final Modifier modifier;
    /**
     * IconButtonColors for variant 0, MediaItemState for variant 1; shape likewise holds a Shape
     * or a ContentScale, and content a ComposableLambdaImpl or a Function0.
     */
    public final Object state;
    public final Object shape;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function content;
    public final int changedFlags;
    public final int changedFlags2;

    public ComposableButtonContent(final Modifier modifier, final MediaItemState state, final ContentScale shape, final boolean enabled, final Function0 onClick, final Function0 content, final int changedFlags, final int changedFlags2) {
        this.variant = 1;
        this.modifier = modifier;
        this.state = state;
        this.shape = shape;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    public ComposableButtonContent(final Function0 onClick, final Modifier modifier, final boolean enabled, final IconButtonColors state, final Shape shape, final ComposableLambdaImpl content, final int changedFlags, final int changedFlags2) {
        this.variant = 0;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.state = state;
        this.shape = shape;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(final Object obj, final Object flags) {
        switch (this.variant) {
            case 0: {
                final IconButtonColors state = (IconButtonColors)this.state;
                final Shape shape = (Shape)this.shape;
                final ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl)this.content;
                final Composer composer = (Composer)obj;
                ((Integer)flags).getClass();
                // changedFlags has its low bit set before it goes through updateChangedFlags,
                // while changedFlags2 is forwarded as stored; for example changedFlags 6 becomes 7
                // before the update.
                IconButtonKt.a(this.onClick, this.modifier, this.enabled, state, shape, composableLambdaImpl, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), this.changedFlags2);
                return Unit.INSTANCE;
            }
            default: {
                final MediaItemState state2 = (MediaItemState)this.state;
                final ContentScale contentScale = (ContentScale)this.shape;
                final Function0 content = (Function0)this.content;
                final Composer composer2 = (Composer)obj;
                ((Integer)flags).getClass();
                MediaItemKt.MediaItemContent(this.modifier, state2, contentScale, this.enabled, this.onClick, content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), this.changedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
