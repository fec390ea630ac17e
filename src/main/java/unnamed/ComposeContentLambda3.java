/*
 * Re-invokes one of four composables with arguments captured at construction, so the Compose
 * runtime can restart that scope with the same inputs. Each constructor fixes mode and fills
 * shared untyped slots. invoke casts those slots back according to mode and forwards them with the
 * given Composer. Mode 0 lays out a flow row, mode 1 draws the GIF staggered grid, mode 2 shows a
 * player surface and mode 3 draws a reaction. Because the meaning of each slot depends on mode, a
 * constructor and its invoke branch must change together.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.media3.common.Player;
import androidx.media3.ui.compose.PlayerSurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.core_utils.file.FileSource;
import ru.galnelio.feature_reaction.component.ReactionKt;
import ru.galnelio.feature_reaction.component.ReactionStyle;
import ru.galnelio.feature_reaction.component.State;
import ru.galnelio.osnova.mvvm.gif.GifVerticalStaggeredGridKt;

public final class ComposeContentLambda3 implements Function2 {
    public final int mode;
    public final Modifier modifier;
    /**
     * firstArg through fifthArg are untyped slots whose types depend on mode, as set by the
     * matching constructor.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * In modes 0, 1 and 3 intArg is forwarded as a plain int argument. In mode 2 it supplies the
     * changed bits instead.
     */
    public final int intArg;
    public final Object fourthArg;
    public final Object fifthArg;
    /**
     * In modes 0 and 1 flags is the captured changed mask. In modes 2 and 3 it is passed as the
     * trailing extra mask.
     */
    public final int flags;

    /**
     * Mode 1 stores items, onLoadMore, onItemClick, onItemLongClick and gridState in slots one to
     * five.
     */
    public ComposeContentLambda3(Modifier modifier, ImmutableList items, Function0 onLoadMore, Function1 onItemClick, Function1 onItemLongClick, LazyStaggeredGridState gridState, int intArg, int flags) {
        this.mode = 1;
        this.modifier = modifier;
        this.firstArg = items;
        this.secondArg = onLoadMore;
        this.thirdArg = onItemClick;
        this.fourthArg = onItemLongClick;
        this.fifthArg = gridState;
        this.intArg = intArg;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        // Every constructor sets mode to a value from 0 to 3, and mode 3 is handled by the default
        // branch.
        switch (this.mode) {
            case 0: {
                Arrangement.Horizontal horizontalArrangement = (Arrangement.Horizontal) this.firstArg;
                Arrangement.Vertical verticalArrangement = (Arrangement.Vertical) this.secondArg;
                Alignment.Vertical verticalAlignment = (Alignment.Vertical) this.thirdArg;
                FlowRowOverflow overflow = (FlowRowOverflow) this.fourthArg;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.fifthArg;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // OR-ing in bit 0 before updateChangedFlags makes the restarted call run rather
                // than skip. For example, flags 4 becomes 5 before the update.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                FlowLayoutKt.b(this.modifier, horizontalArrangement, verticalArrangement, verticalAlignment, this.intArg, overflow, content, composer, changed);
                return unit;
            }
            case 1: {
                ImmutableList items = (ImmutableList) this.firstArg;
                Function0 onLoadMore = (Function0) this.secondArg;
                Function1 onItemClick = (Function1) this.thirdArg;
                Function1 onItemLongClick = (Function1) this.fourthArg;
                LazyStaggeredGridState gridState = (LazyStaggeredGridState) this.fifthArg;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                GifVerticalStaggeredGridKt.GifVerticalStaggeredGrid(this.modifier, items, onLoadMore, onItemClick, onItemLongClick, gridState, this.intArg, composer, changed);
                return unit;
            }
            case 2: {
                Player player = (Player) this.firstArg;
                Function1 createView = (Function1) this.secondArg;
                Function2 setVideoView = (Function2) this.thirdArg;
                Function2 clearVideoView = (Function2) this.fourthArg;
                Function1 update = (Function1) this.fifthArg;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Here the changed bits come from intArg, and flags goes last, matching what the
                // mode 2 constructor stored.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1);
                PlayerSurfaceKt.b(player, this.modifier, createView, setVideoView, clearVideoView, update, composer, changed, this.flags);
                return unit;
            }
            default: {
                State state = (State) this.firstArg;
                FileSource.External fileSource = (FileSource.External) this.secondArg;
                ReactionStyle reactionStyle = (ReactionStyle) this.thirdArg;
                Function0 onClick = (Function0) this.fourthArg;
                Function0 onLongClick = (Function0) this.fifthArg;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Only bit 0 is passed as the changed mask, and the captured flags are passed
                // last.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ReactionKt.drawReaction(this.modifier, state, fileSource, reactionStyle, this.intArg, onClick, onLongClick, composer, changed, this.flags);
                return unit;
            }
        }
    }

    /**
     * Mode 2 puts the player in the first slot, keeps modifier in its own field, and fills slots
     * two to five with the four view callbacks.
     */
    public ComposeContentLambda3(Player player, Modifier modifier, Function1 createView, Function2 setVideoView, Function2 clearVideoView, Function1 update, int intArg, int flags) {
        this.mode = 2;
        this.firstArg = player;
        this.modifier = modifier;
        this.secondArg = createView;
        this.thirdArg = setVideoView;
        this.fourthArg = clearVideoView;
        this.fifthArg = update;
        this.intArg = intArg;
        this.flags = flags;
    }

    /**
     * Mode 0 fills slots one to three with the two arrangements and the alignment, and puts
     * overflow and content in slots four and five.
     */
    public ComposeContentLambda3(Modifier modifier, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, Alignment.Vertical verticalAlignment, int intArg, FlowRowOverflow overflow, ComposableLambdaImpl content, int flags) {
        this.mode = 0;
        this.modifier = modifier;
        this.firstArg = horizontalArrangement;
        this.secondArg = verticalArrangement;
        this.thirdArg = verticalAlignment;
        this.intArg = intArg;
        this.fourthArg = overflow;
        this.fifthArg = content;
        this.flags = flags;
    }

    /**
     * Only the last int is kept, as flags. It becomes the final argument of drawReaction.
     */
    public ComposeContentLambda3(Modifier modifier, State state, FileSource.External fileSource, ReactionStyle reactionStyle, int intArg, Function0 onClick, Function0 onLongClick, int ignoredFlags, int flags) {
        this.mode = 3;
        this.modifier = modifier;
        this.firstArg = state;
        this.secondArg = fileSource;
        this.thirdArg = reactionStyle;
        this.intArg = intArg;
        this.fourthArg = onClick;
        this.fifthArg = onLongClick;
        this.flags = flags;
    }
}
