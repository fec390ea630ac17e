/*
 * Holds the arguments of one of ten composable calls and replays that call when Compose invokes it
 * with a composer, as a restart lambda does. The kind field picks the callee in invoke. The three
 * Object slots, the callback slot and the boolean are cast to that callee's parameter types, so
 * the stored objects must match the kind or invoke throws ClassCastException. The two int slots
 * usually carry the caller's changed mask and a trailing int passed on untouched, though kind 3
 * uses them differently. Each constructor's parameter order mirrors the argument order of the
 * callees it suits.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.ComposeView;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.galnelio.core_common.compose.AsyncImageKt;
import ru.galnelio.core_common.compose.Placeholder;
import ru.galnelio.core_common.compose.bottomSheet.BottomSheetItemKt;
import ru.galnelio.core_common.compose.bottomSheet.composeWrapper.BottomSheetLifecycleKt;
import ru.galnelio.core_common.compose.embed.LinkEmbedKt;
import ru.galnelio.core_common.compose.embed.LinkEmbedState;
import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.core_common.compose.size.ContentSize;
import ru.galnelio.core_utils.file.FileSource;
import ru.galnelio.feature_post.ui.block.EmbedBlockKt;
import ru.galnelio.feature_post.ui.block.LinkBlockKt;
import ru.galnelio.feature_post.ui.block.MediaBlockKt;
import ru.galnelio.feature_post.ui.block.UnsupportedBlockKt;
import ru.galnelio.feature_post.ui.component.DatesMenuKt;
import ru.galnelio.feature_post.ui.component.DatesMenuState;
import ru.galnelio.feature_post.ui.model.EmbedBlockUi;
import ru.galnelio.feature_post.ui.model.LinkBlockUi;
import ru.galnelio.feature_post.ui.model.MediaBlockUi;
import ru.galnelio.feature_reaction.component.ReactionsMenuKt;

public final class BlockComposableWrapper implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 8 pick specific composables, and any other value falls
     * through to UnsupportedBlock.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Passed to every callee, at the position that callee's signature needs: third for most kinds,
     * fourth for kinds 0, 3 and the default branch, and first for kind 8.
     */
    public final boolean flag;
    public final Object callback;
    /**
     * For most kinds this is the changed mask of the original call; kind 3 instead stores a plain
     * int argument for DatesMenu here.
     */
    public final int changedFirst;
    /**
     * For most kinds this is the callee's final int argument, passed through as is; kind 3 keeps
     * its changed mask here.
     */
    public final int changedSecond;

    /**
     * Fixes kind 8. The parameters follow ReactionsMenu's argument order, with the flag first, so
     * nothing is reordered later.
     */
    public BlockComposableWrapper(boolean flag, ImmutableList immutableList, Alignment alignment, Function1 third, Function0 callback, int changedFirst, int changedSecond) {
        this.kind = 8;
        this.flag = flag;
        this.first = immutableList;
        this.second = alignment;
        this.third = third;
        this.callback = callback;
        this.changedFirst = changedFirst;
        this.changedSecond = changedSecond;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                // Every branch casts the fields in the same order: first, second, third, then
                // callback. Only the target types differ.
                Modifier modifier = (Modifier) this.first;
                FileSource fileSource = (FileSource) this.second;
                Placeholder placeholder = (Placeholder) this.third;
                ContentScale contentScale = (ContentScale) this.callback;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The incoming changed value is only unboxed. The mask comes from the stored
                // changedFirst with its low bit set, which Compose's restart lambdas use to force
                // the call; for example, a stored 6 becomes 7 before updateChangedFlags adjusts
                // it.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFirst | 1);
                int defaults = this.changedSecond;
                AsyncImageKt.loadFileImage(modifier, fileSource, placeholder, this.flag, contentScale, composer, changed, defaults);
                // Every branch returns Unit.INSTANCE, because Function2 must yield a value.
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) this.first;
                Function0 onClick = (Function0) this.second;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.third;
                Function3 function3 = (Function3) this.callback;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFirst | 1);
                int defaults = this.changedSecond;
                BottomSheetItemKt.BottomSheetItem(modifier, onClick, this.flag, composableLambdaImpl, function3, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                ViewGroup viewGroup = (ViewGroup) this.first;
                ComposeView composeView = (ComposeView) this.second;
                SheetState sheetState = (SheetState) this.third;
                // Here the callback slot holds a ComposableLambdaImpl rather than a click handler,
                // so that slot's role depends on the kind.
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.callback;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFirst | 1);
                int defaults = this.changedSecond;
                BottomSheetLifecycleKt.BottomSheetLifecycle(viewGroup, composeView, this.flag, sheetState, composableLambdaImpl, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            case 3: {
                Modifier modifier = (Modifier) this.first;
                DatesMenuState datesMenuState = (DatesMenuState) this.second;
                Alignment alignment = (Alignment) this.third;
                Function0 onClick = (Function0) this.callback;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The roles of the int fields swap here. changedSecond supplies the changed mask
                // and changedFirst becomes DatesMenu's third argument, so kind 3 has no trailing
                // int argument.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedSecond | 1);
                int datesValue = this.changedFirst;
                DatesMenuKt.DatesMenu(modifier, datesMenuState, datesValue, this.flag, alignment, onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                Modifier modifier = (Modifier) this.first;
                EmbedBlockUi embedBlockUi = (EmbedBlockUi) this.second;
                ContentSize contentSize = (ContentSize) this.third;
                Function0 onClick = (Function0) this.callback;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFirst | 1);
                int defaults = this.changedSecond;
                EmbedBlockKt.EmbedBlock(modifier, embedBlockUi, this.flag, contentSize, onClick, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            case 5: {
                Modifier modifier = (Modifier) this.first;
                LinkBlockUi linkBlockUi = (LinkBlockUi) this.second;
                Function0 firstCallback = (Function0) this.third;
                Function0 secondCallback = (Function0) this.callback;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFirst | 1);
                int defaults = this.changedSecond;
                // The two Function0 callbacks go over in the order third, then callback. Swapping
                // them at construction swaps their roles in LinkBlock; kinds 6 and 7 work the same
                // way.
                LinkBlockKt.LinkBlock(modifier, linkBlockUi, this.flag, firstCallback, secondCallback, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            case 6: {
                Modifier modifier = (Modifier) this.first;
                LinkEmbedState linkEmbedState = (LinkEmbedState) this.second;
                Function0 firstCallback = (Function0) this.third;
                Function0 secondCallback = (Function0) this.callback;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFirst | 1);
                int defaults = this.changedSecond;
                LinkEmbedKt.LinkEmbed(modifier, linkEmbedState, this.flag, firstCallback, secondCallback, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            case 7: {
                Modifier modifier = (Modifier) this.first;
                MediaBlockUi mediaBlockUi = (MediaBlockUi) this.second;
                Function1 firstCallback = (Function1) this.third;
                Function1 secondCallback = (Function1) this.callback;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFirst | 1);
                int defaults = this.changedSecond;
                MediaBlockKt.MediaBlock(modifier, mediaBlockUi, this.flag, firstCallback, secondCallback, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            case 8: {
                ImmutableList immutableList = (ImmutableList) this.first;
                Alignment alignment = (Alignment) this.second;
                Function1 onSelect = (Function1) this.third;
                Function0 onDismiss = (Function0) this.callback;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFirst | 1);
                int defaults = this.changedSecond;
                // Unlike the other branches, the flag leads the argument list.
                ReactionsMenuKt.ReactionsMenu(this.flag, immutableList, alignment, onSelect, onDismiss, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 8 lands here, so an unknown kind still calls UnsupportedBlock
            // and needs String values in second and third.
            default: {
                Modifier modifier = (Modifier) this.first;
                String firstText = (String) this.second;
                String secondText = (String) this.third;
                Function0 onClick = (Function0) this.callback;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFirst | 1);
                int defaults = this.changedSecond;
                UnsupportedBlockKt.UnsupportedBlock(modifier, firstText, secondText, this.flag, onClick, composer, changed, defaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor whose order (first, second, flag, third, callback) matches callees that
     * take the flag third, such as kinds 1, 2, 4, 5, 6 and 7. Any kind can be given, because
     * nothing checks it against the argument types.
     */
    public BlockComposableWrapper(Object first, Object second, boolean flag, Object third, Function callback, int changedFirst, int changedSecond, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.callback = callback;
        this.changedFirst = changedFirst;
        this.changedSecond = changedSecond;
    }

    /**
     * Fixes kind 3 and mirrors DatesMenu's order. The int after the state is stored in
     * changedFirst as an ordinary argument, and the trailing int in changedSecond is the changed
     * mask.
     */
    public BlockComposableWrapper(Modifier modifier, DatesMenuState datesMenuState, int changedFirst, boolean flag, Alignment alignment, Function0 callback, int changedSecond) {
        this.kind = 3;
        this.first = modifier;
        this.second = datesMenuState;
        this.changedFirst = changedFirst;
        this.flag = flag;
        this.third = alignment;
        this.callback = callback;
        this.changedSecond = changedSecond;
    }

    /**
     * Variant with the flag in fourth place, matching loadFileImage (kind 0) and UnsupportedBlock
     * (the default branch). The caller still chooses the kind.
     */
    public BlockComposableWrapper(Modifier modifier, Object second, Object third, boolean flag, Object callback, int changedFirst, int changedSecond, int kind) {
        this.kind = kind;
        this.first = modifier;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.callback = callback;
        this.changedFirst = changedFirst;
        this.changedSecond = changedSecond;
    }
}
