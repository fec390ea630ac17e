/*
 * Composes one editor block as a lazy list item. When the composer decides to run, invoke emits a
 * Box layout node directly: it builds the padded modifier, creates or reuses the node, sets the
 * node's properties, then composes the block and an AnimatedVisibility overlay inside it before
 * closing the node. Three remembered slots are read in a fixed order, one for the offset lambda
 * and two for the slide lambdas. That order must hold on every run, because the composer matches
 * slots by position.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.animation.core.VisibilityThresholdsKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.IntOffset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_editor_ui.component.editorBlocks.EditorBlockUiKt;
import ru.galnelio.feature_editor_ui.mvvm.ComposableSingletons$EditorScreenKt;
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockCallbacks;
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockUi;

// Lazy list item: the editor block inside a padded Box, offset by offsetState, with an overlay animated by transitionState.
public final class EditorBlockAnimatedItem implements Function2 {
    public final LazyItemScope scope;
    public final PaddingValues padding;
    public final EditorBlockUi block;
    /**
     * Captured by the offset lambda built below; passing a different State object causes that
     * lambda to be rebuilt.
     */
    public final State offsetState;
    public final boolean editable;
    public final EditorBlockCallbacks callbacks;
    public final MutableTransitionState transitionState;

    public EditorBlockAnimatedItem(LazyItemScope lazyItemScope, PaddingValues paddingValues, EditorBlockUi editorBlockUi,
                                   State state, boolean z, EditorBlockCallbacks editorBlockCallbacks,
                                   MutableTransitionState mutableTransitionState) {
        this.scope = lazyItemScope;
        this.padding = paddingValues;
        this.block = editorBlockUi;
        this.offsetState = state;
        this.editable = z;
        this.callbacks = editorBlockCallbacks;
        this.transitionState = mutableTransitionState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The low two flag bits decide whether parameters count as changed, and any value except 2
        // does. So 2 gives false, while 0, 1 or 3 give true. Bit 0 goes to shouldExecute
        // separately.
        boolean z = (intValue & 3) != 2;
        int i = intValue & 1;
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.shouldExecute(z, i)) {
            OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
            Modifier.Companion companion = Modifier.Companion;
            // The modifier chain starts from the scope's modifier and then adds the padding from
            // this item's PaddingValues.
            Modifier modifier = PaddingKt.padding(LazyItemScope.a(this.scope, companion, 2), this.padding);
            // Children of the Box are placed at the top-start corner unless they set their own
            // alignment, as the overlay below does.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(gapComposer.getCompositeKeyHashCode());
            CompositionLocalMap map = gapComposer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(gapComposer, modifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Emits the Box layout node.
            gapComposer.startReusableNode();
            // On first composition the node is created with the UI node constructor. On later runs
            // the existing node is reused, and the setters below update it.
            if (gapComposer.getInserting()) {
                gapComposer.createNode(constructor);
            } else {
                gapComposer.useNode();
            }
            // Each setter stores one value on the node, and the modifier is set last, after the
            // measure policy, composition locals, key hash and deactivation check.
            ComposeJvmAliases.set(gapComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeJvmAliases.set(gapComposer, map, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeJvmAliases.set(gapComposer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeJvmAliases.reconcile(gapComposer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeJvmAliases.set(gapComposer, materialized, ComposeUiNode.Companion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            State state = this.offsetState;
            // changed records this State object in its own slot and reports whether it differs
            // from the object stored on the previous run.
            boolean changed = gapComposer.changed(state);
            Object offset = gapComposer.rememberedValue();
            // The offset lambda is rebuilt only when offsetState differs (changed) or the slot
            // holds Composer.Companion.getEmpty(). Otherwise the stored StateOffsetFunction is reused.
            if (changed || offset == Composer.Companion.getEmpty()) {
                offset = new StateOffsetFunction(state, 0);
                gapComposer.updateRememberedValue(offset);
            }
            Modifier offsetModifier = OffsetKt.a(companion, (Function1) offset);
            // Only the block gets the offset modifier, so the offset moves the block and not the
            // Box; flags 0 are passed.
            EditorBlockUiKt.EditorBlock(this.block, offsetModifier, this.editable, this.callbacks, gapComposer, 0);
            // The overlay is placed at the center-end of the Box instead of the top-start default.
            Modifier alignedModifier = boxScope.align(companion, Alignment.Companion.getCenterEnd());
            EnterTransition enterTransition = EnterExitTransitionKt.c(null, 3);
            Object enterOffset = gapComposer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The slide lambdas capture nothing from this item. They are created once, when the
            // slot holds Composer.Companion.getEmpty(), and reused after that.
            if (enterOffset == empty) {
                // Kept in the second remembered slot and read back from that same position on
                // every later run.
                enterOffset = new SlideOffsetFunction(11);
                gapComposer.updateRememberedValue(enterOffset);
            }
            Function1 enterOffsetFunction = (Function1) enterOffset;
            IntOffset.Companion intOffsetCompanion = IntOffset.b;
            long enterThreshold = VisibilityThresholdsKt.a();
            // enterTransition.b receives a transition made from an animation spec and the
            // remembered enter lambda. The exit transition below follows the same steps with its
            // own lambda.
            EnterTransition enterTransition1 = enterTransition.b(EnterExitTransitionKt.i(AnimationSpecKt.b(0.0F, 400.0F,
                    new IntOffset(enterThreshold), 1), enterOffsetFunction));
            ExitTransition exitTransition = EnterExitTransitionKt.d(null, 3);
            Object exitOffset = gapComposer.rememberedValue();
            if (exitOffset == empty) {
                // Third remembered slot, with the same create-once rule as the enter lambda.
                exitOffset = new SlideOffsetFunction(12);
                gapComposer.updateRememberedValue(exitOffset);
            }
            Function1 exitOffsetFunction = (Function1) exitOffset;
            long exitThreshold = VisibilityThresholdsKt.a();
            ExitTransition exitTransition1 = exitTransition.b(EnterExitTransitionKt.j(AnimationSpecKt.b(0.0F, 400.0F,
                    new IntOffset(exitThreshold), 1), exitOffsetFunction));
            ComposableLambdaImpl content = ComposableSingletons$EditorScreenKt.c;
            // Receives the transition state, the center-end modifier, both transitions and shared
            // content taken from ComposableSingletons$EditorScreenKt.
            AnimatedVisibilityKt.b(this.transitionState, alignedModifier, enterTransition1, exitTransition1, null, content,
                    gapComposer, 200064);
            // Closes the node opened by startReusableNode. Every call in between, including
            // EditorBlock and the overlay, becomes a child of the Box.
            gapComposer.endNode();
        } else {
            // When the composer decides not to run, the whole group is skipped and keeps its
            // previous node and slots.
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
