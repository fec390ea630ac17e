/*
 * A Compose restart callback that keeps every argument of one EditorMedia call and calls
 * EditorMedia again with them when it is invoked with a Composer and an int. It follows the usual
 * Compose pattern for recomposition lambdas: the stored changed mask gets its lowest bit set and
 * passes through updateChangedFlags before the call. It holds no mutable state, so each invoke
 * repeats the same call with the same captured values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.feature_editor_ui.component.editorBlocks.EditorMediaKt;
import ru.galnelio.feature_post.ui.model.MediaBlockUi;

public final class EditorMediaRenderer implements Function2 {

    public final Modifier modifier;

    public final String text;

    public final ImmutableList items;
    public final MediaBlockUi mediaBlock;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final int index;

    public final boolean thirdFlag;

    public final boolean fourthFlag;

    public final Function0 firstAction;

    public final Function1 firstHandler;
    public final Function0 secondAction;
    public final Function0 thirdAction;

    public final Function0 fourthAction;
    public final Function1 secondHandler;
    public final Function1 thirdHandler;

    public final Function0 fifthAction;
    public final Function1 fourthHandler;
    /**
     * The $changed bit mask from the first composition, kept so that later recompositions can
     * rebuild it.
     */
    public final int changed;

    public EditorMediaRenderer(Modifier modifier, String text, ImmutableList items, MediaBlockUi mediaBlock, boolean firstFlag, boolean secondFlag, int index, boolean thirdFlag, boolean fourthFlag, Function0 firstAction, Function1 firstHandler, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function1 secondHandler, Function1 thirdHandler, Function0 fifthAction, Function1 fourthHandler, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.items = items;
        this.mediaBlock = mediaBlock;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.index = index;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.firstAction = firstAction;
        this.firstHandler = firstHandler;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.fifthAction = fifthAction;
        this.fourthHandler = fourthHandler;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting bit 0 marks the call as forced; for example a stored mask of 6 becomes 7 before
        // updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The arguments are passed in the same order the constructor received them, with the
        // current Composer and the recomputed flags at the end.
        EditorMediaKt.EditorMedia(this.modifier, this.text, this.items, this.mediaBlock, this.firstFlag, this.secondFlag, this.index, this.thirdFlag, this.fourthFlag, this.firstAction, this.firstHandler, this.secondAction, this.thirdAction, this.fourthAction, this.secondHandler, this.thirdHandler, this.fifthAction, this.fourthHandler, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
