/*
 * Packs the arguments of one of four composable pieces into six shared Object slots and replays
 * them when Compose calls invoke with a composer and a changed value. Each constructor fixes kind
 * 0 to 3 and fills the slots in its own order, and invoke casts the same slots back in that order,
 * so the two must change together. Kinds 0 and 2 forward to PlusMoreScreen and
 * RegisterNumberScreen. Kind 1 emits a column holding a padded, rounded SurfaceKt.a call and a
 * spacer. Kind 3 emits a padded box around a clipped card column that stacks a top bar box, an
 * optional fab box and a body box.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.core_theme.AppTheme;
import ru.galnelio.feature_donation.mvvm.donationRegistration.registerNumber.RegisterNumberScreenKt;
import ru.galnelio.feature_donation.mvvm.donationRegistration.registerNumber.model.RegisterNumberState;
import ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.PlusMoreScreenKt;
import ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.PlusMoreViewModel;

public final class ScreenContentLambda2 implements Function2 {
    /**
     * Set only by the constructors to 0, 1, 2 or 3; invoke treats any value other than 0 to 2 as
     * the kind-3 layout.
     */
    public final int kind;
    /**
     * The six slots are shared across kinds and typed Object, and which argument sits in which
     * slot depends on the constructor; for example, secondaryArg holds onColonAlphaChangeTimeout
     * for kind 1 but onBack for kind 2.
     */
    public final Object primaryArg;
    public final Object secondaryArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;

    /**
     * Kind 3 stores the slots in parameter order. fourthArg, the fab slot, may be null; invoke
     * then emits an empty replace group instead of the fab box.
     */
    public ScreenContentLambda2(PaddingValues primaryArg, PaddingValues secondaryArg, Function3 thirdArg, Function3 fourthArg, ComposableLambdaImpl fifthArg, PaddingValues sixthArg) {
        this.kind = 3;
        this.primaryArg = primaryArg;
        this.secondaryArg = secondaryArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
    }

    /**
     * Kind 1 puts onColonAlphaChangeTimeout in secondaryArg and the two alpha providers in
     * thirdArg and fourthArg; invoke reads the providers back as State.
     */
    public ScreenContentLambda2(MutableIntState maxHourLength, Transition.TransitionAnimationState hourAlphaProvider, Transition.TransitionAnimationState minuteAlphaProvider, ImmutableList selectedTime, Function1 onTimeChanged, Function0 onColonAlphaChangeTimeout) {
        this.kind = 1;
        this.primaryArg = maxHourLength;
        this.thirdArg = hourAlphaProvider;
        this.fourthArg = minuteAlphaProvider;
        this.fifthArg = selectedTime;
        this.sixthArg = onTimeChanged;
        this.secondaryArg = onColonAlphaChangeTimeout;
    }

    /**
     * Kind 2 puts state and the number callback in fifthArg and sixthArg, and the three
     * no-argument callbacks in secondaryArg through fourthArg.
     */
    public ScreenContentLambda2(Modifier modifier, RegisterNumberState state, Function1 onNumberTextChanged, Function0 onBack, Function0 onCountriesClick, Function0 onCodeTextChange, int changed) {
        this.kind = 2;
        this.primaryArg = modifier;
        this.fifthArg = state;
        this.sixthArg = onNumberTextChanged;
        this.secondaryArg = onBack;
        this.thirdArg = onCountriesClick;
        this.fourthArg = onCodeTextChange;
    }

    /**
     * Kind 0 puts openStore, its only one-argument callback, in sixthArg; the four no-argument
     * callbacks fill secondaryArg through fifthArg.
     */
    public ScreenContentLambda2(PlusMoreViewModel plusMoreViewModel, Function0 onPlusIntroSheetOpen, Function1 openStore, Function0 onManageSubscriptionsTap, Function0 onAutorenewalTap, Function0 onPlusActivateTap, int changed) {
        this.kind = 0;
        this.primaryArg = plusMoreViewModel;
        this.secondaryArg = onPlusIntroSheetOpen;
        this.sixthArg = openStore;
        this.thirdArg = onManageSubscriptionsTap;
        this.fourthArg = onAutorenewalTap;
        this.fifthArg = onPlusActivateTap;
    }

    /**
     * Casts composerArg to Composer and changedArg to Integer for every kind; kinds 1 and 3 also
     * cast the composer to GapComposer, so they need that concrete composer at runtime.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Object sixth = this.sixthArg;
        Object fifth = this.fifthArg;
        Object fourth = this.fourthArg;
        Object third = this.thirdArg;
        Object secondary = this.secondaryArg;
        Object primary = this.primaryArg;
        switch (kind) {
            case 0: {
                PlusMoreViewModel viewModel = (PlusMoreViewModel) primary;
                Function0 onPlusIntroSheetOpen = (Function0) secondary;
                Function1 openStore = (Function1) sixth;
                Function0 onManageSubscriptionsTap = (Function0) third;
                Function0 onAutorenewalTap = (Function0) fourth;
                Function0 onPlusActivateTap = (Function0) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The flags sent are updateChangedFlags(1), the force bit alone, so PlusMoreScreen
                // is told to run its body rather than skip it.
                PlusMoreScreenKt.PlusMoreScreen(viewModel, onPlusIntroSheetOpen, openStore, onManageSubscriptionsTap, onAutorenewalTap, onPlusActivateTap, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                MutableIntState maxHourLength$delegate = (MutableIntState) primary;
                State hourAlphaProvider = (State) third;
                State minuteAlphaProvider = (State) fourth;
                ImmutableList selectedTime = (ImmutableList) fifth;
                Function1 onTimeChanged = (Function1) sixth;
                Function0 onColonAlphaChangeTimeout = (Function0) secondary;
                Composer composer2 = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Tests the low two bits of the changed value: 6 gives 6 & 3 = 2, so shouldCompose
                // is false, while 7 gives 3 and 4 gives 0, both true.
                boolean shouldCompose = (intValue & 3) != 2;
                GapComposer gapComposer = (GapComposer) composer2;
                // shouldExecute decides from that flag and the force bit (changed & 1); when it
                // returns false, the else branch skips to the group end and the earlier output
                // stays.
                if (gapComposer.shouldExecute(shouldCompose, intValue & 1)) {
                    OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
                    Modifier.Companion companion = Modifier.Companion;
                    Object onPositioned = gapComposer.rememberedValue();
                    Composer.Companion.getClass();
                    Object emptySlot = Composer.Companion.getEmpty();
                    // The remembered slot is empty only on first composition, so
                    // IntStateUpdater(maxHourLength$delegate, 3) is created once and then reused,
                    // which keeps the modifier's callback object stable across recompositions.
                    if (onPositioned == emptySlot) {
                        onPositioned = new IntStateUpdater(maxHourLength$delegate, 3);
                        gapComposer.updateRememberedValue(onPositioned);
                    }
                    Modifier columnModifier = OnGloballyPositionedModifierKt.a(companion, (Function1) onPositioned);
                    Arrangement.INSTANCE.getClass();
                    Arrangement.Vertical vertical = Arrangement.INSTANCE.getTop();
                    Alignment.Companion.getClass();
                    // The column stacks its children from the top, aligned to start, in the order
                    // they are emitted below: the padded surface, then the spacer.
                    ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(vertical, Alignment.Companion.getStart(), gapComposer, 0);
                    // The composite key hash is a long; Long.hashCode folds it to an int by XORing
                    // its high and low halves before it goes to the key-hash setter.
                    int keyHash = Long.hashCode(gapComposer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = gapComposer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(gapComposer, columnModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // startReusableNode must be matched by the endNode at the end of this block;
                    // while inserting, createNode builds a fresh node, otherwise useNode reuses
                    // the one already recorded.
                    gapComposer.startReusableNode();
                    if (gapComposer.getInserting()) {
                        gapComposer.createNode(nodeFactory);
                    } else {
                        gapComposer.useNode();
                    }
                    // The node receives its measure policy, composition locals and key hash, then
                    // the ApplyOnDeactivatedNodeAssertion reconcile step, and finally the
                    // materialized modifier.
                    ComposeJvmAliases.set(gapComposer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeJvmAliases.set(gapComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposeJvmAliases.set(gapComposer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposeJvmAliases.reconcile(gapComposer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposeJvmAliases.set(gapComposer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                    ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                    Dp.Companion dpCompanion = Dp.Companion;
                    // Start padding of 16 with 0 on the other three sides; the
                    // GraphicsLayerModifierKt.a wrapper is applied on top of this padded modifier.
                    Modifier paddedModifier = ComposeJvmAliases.padding(companion, 16, 0.0f, 0.0f, 0.0f);
                    // The non-short-circuit | makes both changed calls run. Each records its
                    // argument in the slot table, so skipping the second whenever the first is
                    // true would shift every later slot.
                    boolean alphaChanged = gapComposer.changed(hourAlphaProvider) | gapComposer.changed(minuteAlphaProvider);
                    Object layerBlock = gapComposer.rememberedValue();
                    // A new ComposeLambdaDispatcher of kind 2 is remembered on first run or
                    // whenever either alpha State object differs from last time; otherwise the
                    // earlier instance is reused.
                    if (alphaChanged || layerBlock == emptySlot) {
                        layerBlock = new ComposeLambdaDispatcher(hourAlphaProvider, minuteAlphaProvider, 2);
                        gapComposer.updateRememberedValue(layerBlock);
                    }
                    Modifier surfaceModifier = GraphicsLayerModifierKt.a(paddedModifier, (Function1) layerBlock);
                    RoundedCornerShape shape = ComposeJvmAliases.RoundedCornerShape(14);
                    Color.Companion.getClass();
                    // SurfaceKt.a receives the rounded shape of 14, a transparent colour and a
                    // content lambda remembered under a fixed key. That lambda,
                    // ComposableContentLambda kind 27, captures selectedTime, onTimeChanged and
                    // onColonAlphaChangeTimeout, so these three reach the surface content.
                    SurfaceKt.a(surfaceModifier, shape, ComposeJvmAliases.getTransparent(), 0L, 0.0f, 8, ComposableLambdaKt.rememberComposableLambda(-252242861, true, new ComposableContentLambda(selectedTime, onTimeChanged, onColonAlphaChangeTimeout, 27), gapComposer, 54), gapComposer, 12779904, 88);
                    // A spacer of height 12 follows the surface inside the same column, before
                    // endNode closes the column.
                    SpacerKt.Spacer(ComposeJvmAliases.height(companion, 12), gapComposer, 0);
                    gapComposer.endNode();
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier modifier = (Modifier) primary;
                RegisterNumberState state = (RegisterNumberState) fifth;
                Function1 onNumberTextChanged = (Function1) sixth;
                Function0 onBack = (Function0) secondary;
                Function0 onCountriesClick = (Function0) third;
                Function0 onCodeTextChange = (Function0) fourth;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // 3073 is odd, so like kind 0 the callee receives the force bit, plus further bits
                // that describe RegisterNumberScreen's parameters.
                RegisterNumberScreenKt.RegisterNumberScreen(modifier, state, onNumberTextChanged, onBack, onCountriesClick, onCodeTextChange, composer3, RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            }
            default: {
                PaddingValues topBarContentPadding = (PaddingValues) primary;
                PaddingValues topBarPadding = (PaddingValues) secondary;
                Function3 topBar = (Function3) third;
                Function3 fab = (Function3) fourth;
                ComposableLambdaImpl body = (ComposableLambdaImpl) fifth;
                PaddingValues fabPadding = (PaddingValues) sixth;
                Composer composer4 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                // Same skip test as kind 1: (changed & 3) != 2, with changed & 1 as the force bit.
                boolean shouldCompose2 = (intValue2 & 3) != 2;
                int changedBit = intValue2 & 1;
                GapComposer gapComposer2 = (GapComposer) composer4;
                if (gapComposer2.shouldExecute(shouldCompose2, changedBit)) {
                    OpaqueKey opaqueKey2 = (OpaqueKey) ComposerKt.getInvocation();
                    Modifier.Companion companion3 = Modifier.Companion;
                    // Horizontal padding of 40 on both sides; the card width below subtracts
                    // exactly these two paddings.
                    float horizontalPadding = 40;
                    Dp.Companion dpCompanion2 = Dp.Companion;
                    Modifier outerModifier = ComposeJvmAliases.padding(companion3, horizontalPadding, 0.0f, horizontalPadding, 0.0f);
                    Alignment.Companion.getClass();
                    Alignment boxAlignment = Alignment.Companion.getTopStart();
                    // Every box here (outer, top bar, fab and body) uses this top-start alignment
                    // with propagateMinConstraints false.
                    MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
                    int outerKeyHash = Long.hashCode(gapComposer2.getCompositeKeyHashCode());
                    CompositionLocalMap outerLocals = gapComposer2.getCurrentCompositionLocalMap();
                    Modifier outerMaterialized = ComposedModifierKt.materializeModifier(gapComposer2, outerModifier);
                    ComposeUiNode.Companion.getClass();
                    // The node factory and the five ComposeUiNode updaters fetched below are
                    // obtained once and reused for every nested node.
                    Function0 nodeFactory2 = ComposeUiNode.Companion.getConstructor();
                    gapComposer2.startReusableNode();
                    if (gapComposer2.getInserting()) {
                        gapComposer2.createNode(nodeFactory2);
                    } else {
                        gapComposer2.useNode();
                    }
                    Function2 policyUpdater = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeJvmAliases.set(gapComposer2, outerPolicy, policyUpdater);
                    Function2 localsUpdater = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeJvmAliases.set(gapComposer2, outerLocals, localsUpdater);
                    Integer outerKeyHashBoxed = outerKeyHash;
                    Function2 keyHashUpdater = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposeJvmAliases.set(gapComposer2, outerKeyHashBoxed, keyHashUpdater);
                    Function1 attachUpdater = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    ComposeJvmAliases.reconcile(gapComposer2, attachUpdater);
                    Function2 modifierUpdater = ComposeUiNode.Companion.getSetModifier();
                    ComposeJvmAliases.set(gapComposer2, outerMaterialized, modifierUpdater);
                    BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
                    // Card width is screenWidthDp from the Configuration returned by consume,
                    // minus 80. For example, 360 gives 280, the space left inside the outer 40 +
                    // 40 padding. The result is then clipped to a rounded shape of 12.
                    Modifier clippedModifier = ClipKt.clip(ComposeJvmAliases.width(companion3, ((Configuration) gapComposer2.consume(AndroidCompositionLocals_androidKt.a)).screenWidthDp - 80), ComposeJvmAliases.RoundedCornerShape(12));
                    AppTheme.INSTANCE.getClass();
                    // Order matters: clipping comes before the background so the cardBackground
                    // colour follows the rounded corners, and topBarContentPadding comes after the
                    // background so it insets content inside the coloured card.
                    Modifier columnModifier = PaddingKt.padding(ComposeJvmAliases.background(clippedModifier, AppTheme.resolveColorScheme(gapComposer2).getCardBackground(), RectangleShapeKt.getRectangleShape()), topBarContentPadding);
                    Arrangement.INSTANCE.getClass();
                    // The card's column stacks, from the top, the top bar box, the optional fab
                    // box and the body box.
                    ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), gapComposer2, 0);
                    int columnKeyHash = Long.hashCode(gapComposer2.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = gapComposer2.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ComposedModifierKt.materializeModifier(gapComposer2, columnModifier);
                    gapComposer2.startReusableNode();
                    if (gapComposer2.getInserting()) {
                        gapComposer2.createNode(nodeFactory2);
                    } else {
                        gapComposer2.useNode();
                    }
                    ComposeJvmAliases.set(gapComposer2, columnPolicy, policyUpdater);
                    ComposeJvmAliases.set(gapComposer2, columnLocals, localsUpdater);
                    // MiscUtils.updateComposable receives this node's key hash together with the
                    // key-hash and ApplyOnDeactivatedNodeAssertion updaters, the same two that the
                    // outer box passed to set and reconcile.
                    MiscUtils.updateComposable(columnKeyHash, gapComposer2, keyHashUpdater, gapComposer2, attachUpdater);
                    ComposeJvmAliases.set(gapComposer2, columnMaterialized, modifierUpdater);
                    ColumnScopeInstance columnScopeInstance2 = ColumnScopeInstance.INSTANCE;
                    // The top bar box is padded by topBarPadding, separately from
                    // topBarContentPadding, which applies to the whole card.
                    Modifier topBarModifier = PaddingKt.padding(companion3, topBarPadding);
                    MeasurePolicy topBarPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
                    int topBarKeyHash = Long.hashCode(gapComposer2.getCompositeKeyHashCode());
                    CompositionLocalMap topBarLocals = gapComposer2.getCurrentCompositionLocalMap();
                    Modifier topBarMaterialized = ComposedModifierKt.materializeModifier(gapComposer2, topBarModifier);
                    gapComposer2.startReusableNode();
                    if (gapComposer2.getInserting()) {
                        gapComposer2.createNode(nodeFactory2);
                    } else {
                        gapComposer2.useNode();
                    }
                    ComposeJvmAliases.set(gapComposer2, topBarPolicy, policyUpdater);
                    ComposeJvmAliases.set(gapComposer2, topBarLocals, localsUpdater);
                    MiscUtils.updateComposable(topBarKeyHash, gapComposer2, keyHashUpdater, gapComposer2, attachUpdater);
                    ComposeJvmAliases.set(gapComposer2, topBarMaterialized, modifierUpdater);
                    topBar.d(boxScopeInstance, gapComposer2, 6);
                    // Closing the top bar box straight after topBar.d makes the fab box that
                    // follows a sibling within the column, not a child of the top bar box.
                    gapComposer2.endNode();
                    // The two replace groups use keys one apart, so when fab switches between null
                    // and non-null, Compose treats them as different groups and replaces the
                    // content instead of matching old nodes. The null branch still opens and
                    // closes an empty group to keep that structure.
                    if (fab == null) {
                        gapComposer2.startReplaceGroup(-1049649894);
                        gapComposer2.endReplaceGroup();
                    } else {
                        gapComposer2.startReplaceGroup(-1049649893);
                        Modifier fabModifier = PaddingKt.padding(companion3, fabPadding);
                        MeasurePolicy fabPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
                        int fabKeyHash = Long.hashCode(gapComposer2.getCompositeKeyHashCode());
                        CompositionLocalMap fabLocals = gapComposer2.getCurrentCompositionLocalMap();
                        Modifier fabMaterialized = ComposedModifierKt.materializeModifier(gapComposer2, fabModifier);
                        gapComposer2.startReusableNode();
                        if (gapComposer2.getInserting()) {
                            gapComposer2.createNode(nodeFactory2);
                        } else {
                            gapComposer2.useNode();
                        }
                        ComposeJvmAliases.set(gapComposer2, fabPolicy, policyUpdater);
                        ComposeJvmAliases.set(gapComposer2, fabLocals, localsUpdater);
                        MiscUtils.updateComposable(fabKeyHash, gapComposer2, keyHashUpdater, gapComposer2, attachUpdater);
                        ComposeJvmAliases.set(gapComposer2, fabMaterialized, modifierUpdater);
                        fab.d(boxScopeInstance, gapComposer2, 6);
                        gapComposer2.endNode();
                        gapComposer2.endReplaceGroup();
                    }
                    // The body box gets 4 as its second padding value only when a fab box was
                    // emitted, and 0 otherwise; a non-null fab gives padding(0, 4, 0, 0).
                    Modifier bodyModifier = ComposeJvmAliases.padding(companion3, 0.0f, fab != null ? (float) 4 : 0, 0.0f, 0.0f);
                    MeasurePolicy bodyPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
                    int bodyKeyHash = Long.hashCode(gapComposer2.getCompositeKeyHashCode());
                    CompositionLocalMap bodyLocals = gapComposer2.getCurrentCompositionLocalMap();
                    Modifier bodyMaterialized = ComposedModifierKt.materializeModifier(gapComposer2, bodyModifier);
                    gapComposer2.startReusableNode();
                    if (gapComposer2.getInserting()) {
                        gapComposer2.createNode(nodeFactory2);
                    } else {
                        gapComposer2.useNode();
                    }
                    ComposeJvmAliases.set(gapComposer2, bodyPolicy, policyUpdater);
                    ComposeJvmAliases.set(gapComposer2, bodyLocals, localsUpdater);
                    MiscUtils.updateComposable(bodyKeyHash, gapComposer2, keyHashUpdater, gapComposer2, attachUpdater);
                    ComposeJvmAliases.set(gapComposer2, bodyMaterialized, modifierUpdater);
                    body.d(boxScopeInstance, gapComposer2, 6);
                    // These three endNodes close, in reverse order of opening, the body box, the
                    // card column and the outer box; the count must match the startReusableNode
                    // calls still open.
                    gapComposer2.endNode();
                    gapComposer2.endNode();
                    gapComposer2.endNode();
                } else {
                    // Skipping leaves the previously emitted nodes in place and resumes after this
                    // group.
                    gapComposer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
