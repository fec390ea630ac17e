/*
 * Replays one of six composable calls for Compose, chosen by kind, from five stored slots:
 * firstArg, secondArg, fourthArg and fifthArg hold objects, and thirdArg holds a Function. Kinds 0
 * to 3 and the default branch cast the slots and hand them to a screen composable with a constant
 * changed mask. Kind 4 emits a top-start Box layout node inline, wiring in a remembered position
 * callback, its content lambda and a text context menu provider. Constructors fill slots by role
 * rather than by position, so each branch reads the slots in its own order.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_achievements.model.AchievementListScreenState;
import ru.galnelio.feature_achievements.model.AchievementListToolbarState;
import ru.galnelio.feature_achievements.mvvm.achievementList.AchievementListScreenKt;
import ru.galnelio.feature_gallery.mvvm.GalleryScreenKt;
import ru.galnelio.feature_gallery.mvvm.model.GalleryState;
import ru.galnelio.feature_subscriptions_impl.model.PlusMoreUiStrings;
import ru.galnelio.feature_subscriptions_impl.model.SubscriptionUi$PeriodType;
import ru.galnelio.feature_subscriptions_impl.mvvm.giftPlus.GiftPlusScreenKt;
import ru.galnelio.feature_subscriptions_impl.mvvm.giftPlus.GiftPlusViewModel;
import ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.component.PlusMorePricingSectionKt;
import ru.galnelio.osnova.mvvm.companies.CompaniesScreenKt;
import ru.galnelio.osnova.mvvm.companies.CompaniesViewModel;

public final class ScreenInvoker implements Function2 {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    /**
     * The only slot typed as a Function. Its role differs by kind: a callback for kinds 0, 1, 3
     * and the default, page content for kind 2, and the content lambda for kind 4.
     */
    public final Function thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;

    /**
     * Fixes kind 4; the slots are read back in this same order when the Box is built.
     */
    public ScreenInvoker(Modifier modifier, MutableState mutableState, ComposableLambdaImpl composableLambdaImpl, BasicTextContextMenuProvider basicTextContextMenuProvider, Function0 callback) {
        this.kind = 4;
        this.firstArg = modifier;
        this.secondArg = mutableState;
        this.thirdArg = composableLambdaImpl;
        this.fourthArg = basicTextContextMenuProvider;
        this.fifthArg = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        // The slots are read once into locals and each branch then casts them, so a slot holding
        // the wrong type for its kind fails with ClassCastException only when invoked.
        Object fifth = this.fifthArg;
        Object fourth = this.fourthArg;
        Function third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (kind) {
            case 0: {
                AchievementListToolbarState achievementListToolbarState = (AchievementListToolbarState) first;
                AchievementListScreenState achievementListScreenState = (AchievementListScreenState) second;
                Function0 firstCallback = (Function0) fifth;
                Function1 secondCallback = (Function1) fourth;
                Function0 thirdCallback = (Function0) third;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Kind 0 reads the slots as first, second, fifth, fourth, third, the order its
                // constructor takes them in, so the callee gets the callbacks as they were passed.
                // The mask is a constant 1 sent through updateChangedFlags, not a stored value.
                AchievementListScreenKt.AchievementListContent(achievementListToolbarState, achievementListScreenState, firstCallback, secondCallback, thirdCallback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                CompaniesViewModel.UiState uiState = (CompaniesViewModel.UiState) first;
                Function0 firstCallback = (Function0) fifth;
                Function1 secondCallback = (Function1) fourth;
                Function1 thirdCallback = (Function1) second;
                Function1 fourthCallback = (Function1) third;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Kind 1 passes first, fifth, fourth, second, third, again the order its
                // constructor takes them in.
                CompaniesScreenKt.CompaniesContent(uiState, firstCallback, secondCallback, thirdCallback, fourthCallback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier modifier = (Modifier) first;
                GalleryState galleryState = (GalleryState) second;
                PagerState pagerState = (PagerState) fifth;
                Function2 pageContent = (Function2) third;
                Function1 callback = (Function1) fourth;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Kind 2 comes from the general constructor, whose order (firstArg, secondArg,
                // fifthArg, thirdArg, fourthArg) equals MediaPager's: modifier, gallery state,
                // pager state, page content, callback.
                GalleryScreenKt.MediaPager(modifier, galleryState, pagerState, pageContent, callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                GiftPlusViewModel giftPlusViewModel = (GiftPlusViewModel) first;
                Function0 firstCallback = (Function0) fifth;
                Function1 secondCallback = (Function1) fourth;
                Function0 thirdCallback = (Function0) third;
                Function0 fourthCallback = (Function0) second;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Kind 3 also follows its constructor's order: view model, then fifth, fourth,
                // third and second.
                GiftPlusScreenKt.GiftPlusScreen(giftPlusViewModel, firstCallback, secondCallback, thirdCallback, fourthCallback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                Modifier modifier = (Modifier) first;
                MutableState mutableState = (MutableState) second;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) third;
                BasicTextContextMenuProvider basicTextContextMenuProvider = (BasicTextContextMenuProvider) fourth;
                Function0 callback = (Function0) fifth;
                Composer composer = (Composer) composerArg;
                int number = ((Number) changedArg).intValue();
                // shouldRun is false only when the low two bits are exactly 2, so 2 and 6 give
                // false while 0, 1 and 3 give true. The composer then decides, together with the
                // low bit kept in number.
                boolean shouldRun = (number & 3) != 2;
                number &= 1;
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.shouldExecute(shouldRun, number)) {
                    OpaqueKey key = (OpaqueKey) ComposerKt.getInvocation();
                    // remembered callback that reports layout position into the state
                    Object onPositioned = gapComposer.rememberedValue();
                    // On first composition the slot holds the Empty marker, so a StateCallback for
                    // the state is created and stored. Later passes reuse that instance, which
                    // keeps the modifier's callback identical across recompositions.
                    if (onPositioned == Composer.Companion.getEmpty()) {
                        onPositioned = new StateCallback(mutableState, 7);
                        gapComposer.updateRememberedValue(onPositioned);
                    }
                    Modifier positionedModifier = OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, (Function1) onPositioned);
                    Alignment.Companion.getClass();
                    // Box measuring with top-start alignment and propagateMinConstraints set to
                    // true.
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), true);
                    // The setter takes an int, so the long key is folded:
                    // Long.hashCode(0x0000000100000002L) is 1 ^ 2 = 3.
                    int compoundKeyHash = Long.hashCode(gapComposer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = gapComposer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(gapComposer, positionedModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // A new layout node is created only while inserting; otherwise the existing
                    // node at this position is reused. The endNode below must pair with this
                    // start.
                    gapComposer.startReusableNode();
                    if (gapComposer.getInserting()) {
                        gapComposer.createNode(constructor);
                    } else {
                        gapComposer.useNode();
                    }
                    // Node properties are applied in this order: measure policy, resolved
                    // composition locals, key hash, the deactivated-node check, then the
                    // materialized modifier.
                    ComposeJvmAliases.set(gapComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeJvmAliases.set(gapComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposeJvmAliases.set(gapComposer, compoundKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposeJvmAliases.reconcile(gapComposer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposeJvmAliases.set(gapComposer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                    BoxScopeInstance instance = BoxScopeInstance.INSTANCE;
                    // Children are emitted inside the node before endNode closes it: first the
                    // content lambda with changed 0, then the provider's b call with the callback.
                    composableLambdaImpl.invoke(gapComposer, Integer.valueOf(0));
                    basicTextContextMenuProvider.b(6, gapComposer, callback);
                    gapComposer.endNode();
                } else {
                    // When skipped, the composer jumps past this group so the slot table stays
                    // aligned for the next pass.
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                PlusMoreUiStrings plusMoreUiStrings = (PlusMoreUiStrings) first;
                SubscriptionUi$PeriodType periodType = (SubscriptionUi$PeriodType) second;
                Function0 firstCallback = (Function0) fifth;
                Function0 secondCallback = (Function0) third;
                Modifier modifier = (Modifier) fourth;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Default branch: strings, period type, fifth, third, fourth, matching the general
                // constructor's order. The mask here is the constant 24577 rather than 1.
                PlusMorePricingSectionKt.PlusMorePricingSection(plusMoreUiStrings, periodType, firstCallback, secondCallback, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(24577));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fills the slots in the order first, second, fifth, third, fourth, the order in which kinds 2
     * and the default branch pass them on. It is the only constructor that takes a kind, so it
     * builds those branches.
     */
    public ScreenInvoker(Object firstArg, Object secondArg, Object fifthArg, Function thirdArg, Object fourthArg, int changed, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fifthArg = fifthArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    public ScreenInvoker(AchievementListToolbarState achievementListToolbarState, AchievementListScreenState achievementListScreenState, Function0 fifthArg, Function1 fourthArg, Function0 thirdArg, int changed) {
        this.kind = 0;
        this.firstArg = achievementListToolbarState;
        this.secondArg = achievementListScreenState;
        this.fifthArg = fifthArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
    }

    public ScreenInvoker(GiftPlusViewModel giftPlusViewModel, Function0 fifthArg, Function1 fourthArg, Function0 thirdArg, Function0 secondArg, int changed) {
        this.kind = 3;
        this.firstArg = giftPlusViewModel;
        this.fifthArg = fifthArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
    }

    public ScreenInvoker(CompaniesViewModel.UiState uiState, Function0 fifthArg, Function1 fourthArg, Function1 secondArg, Function1 thirdArg, int changed) {
        this.kind = 1;
        this.firstArg = uiState;
        this.fifthArg = fifthArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }
}
