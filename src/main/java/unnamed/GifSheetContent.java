/*
 * Forwards a Compose (Composer, Int) call to one of fifteen branches, chosen by kind, using four
 * untyped slots filled at construction. Most kinds cast the slots back and re-call a top-level
 * composable with a fixed changed-flag value. Kinds 2, 4, 5 and 13 run their own restartable body
 * instead: it may skip, caches callbacks through rememberedValue/updateRememberedValue, and for
 * kinds 2 and 4 emits a Box layout node by hand. The slot each constructor fills must match the
 * cast in the matching switch case, otherwise invoke fails with ClassCastException.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.KeyboardType;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Dp;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.galnelio.core_common.compose.FillParentRetryPlaceholderKt;
import ru.galnelio.core_common.compose.bottomSheet.composeWrapper.BottomSheetLifecycleKt;
import ru.galnelio.core_common.compose.cell.ItemKt;
import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.core_common.compose.textField.SimpleTextFieldKt;
import ru.galnelio.core_theme.AppTheme;
import ru.galnelio.feature_achievements.mvvm.achievementList.AchievementListScreenKt;
import ru.galnelio.feature_achievements.mvvm.achievementList.AchievementListViewModel;
import ru.galnelio.feature_donation.mvvm.donationAmount.DonationAmountScreenKt;
import ru.galnelio.feature_donation.mvvm.donationAmount.components.FiveDigitSpaceTransformation;
import ru.galnelio.feature_editor_ui.mvvm.EditorScreenKt;
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockCallbacks;
import ru.galnelio.feature_editor_ui.mvvm.model.EditorState;
import ru.galnelio.feature_editor_ui.toolbar.ToolbarTopic;
import ru.galnelio.feature_editor_ui.toolbar.ToolbarUser;
import ru.galnelio.feature_editor_ui.toolbar.ToolbarUserInfoKt;
import ru.galnelio.feature_gallery.component.PlaybackKt;
import ru.galnelio.feature_gallery.component.PlaybackState;
import ru.galnelio.feature_notifications.bans.BannedContentScreenKt;
import ru.galnelio.feature_notifications.bans.model.BannedContentState;
import ru.galnelio.feature_post.ui.component.DatesMenuKt;
import ru.galnelio.feature_post.ui.component.DatesMenuState;
import ru.galnelio.feature_post.ui.component.HeaderSubtitleKt;
import ru.galnelio.feature_post.ui.component.HeaderSubtitleState;
import ru.galnelio.feature_statistics.mvvm.BlogStatisticsScreenKt;
import ru.galnelio.feature_statistics.mvvm.components.StatisticsToolbarState;
import ru.galnelio.feature_statistics.mvvm.model.StatisticsState;
import ru.galnelio.osnova.mvvm.gif.model.GifBottomSheetCallbacks;
import ru.galnelio.osnova.mvvm.gif.model.GifSettings;
import ru.galnelio.osnova.view.widget.floatingMenu.FloatingMenuItemData;
import ru.galnelio.osnova.view.widget.floatingMenu.FloatingMenuKt;

/**
 * invoke receives the Composer and a boxed Integer of changed bits, and every branch that
 * completes returns Unit.INSTANCE.
 */
public final class GifSheetContent implements Function2 {

    // Selects which composable this instance forwards to.
    public final int kind;

    /**
     * The four slots have no fixed type. Kind decides it: first is an AchievementListViewModel for
     * kind 0, a String for kind 1 and a Modifier for kind 2.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Only the six-argument constructor types fourth as a Function. The others accept any Object,
     * so a wrong type shows up only as a cast failure when invoke runs.
     */
    public final Object fourth;

    /**
     * Kind 9: primaryAction is stored in fourth and secondaryAction in third, the reverse of the
     * parameter order. Case 9 reads them back the same way, so the two must change together.
     */
    public GifSheetContent(Modifier modifier, HeaderSubtitleState state, Function0 primaryAction,
            Function0 secondaryAction, int changed) {
        this.kind = 9;
        this.first = modifier;
        this.second = state;
        this.fourth = primaryAction;
        this.third = secondaryAction;
    }

    /**
     * Kind 5: valueState goes to second, onValueChange to third and onImeAction to fourth. This is
     * exactly the layout case 5 casts from.
     */
    public GifSheetContent(FocusRequester focusRequester, Function0 onImeAction, Function1 onValueChange,
            MutableState valueState) {
        this.kind = 5;
        this.first = focusRequester;
        this.fourth = onImeAction;
        this.third = onValueChange;
        this.second = valueState;
    }

    /**
     * General constructor for any kind. The caller supplies kind and must place each value in the
     * slot that kind's case casts from.
     */
    public GifSheetContent(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Same as the four-slot constructor, but fourth must be a Kotlin Function, so a non-function
     * in the last slot is rejected at compile time.
     */
    public GifSheetContent(Object first, Object second, Object third, Function fourth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 11: itemProvider is stored in fourth while modifier, prefetchState and measurePolicy
     * fill first to third. Case 11 restores the original parameter order when it calls
     * LazyLayoutKt.a.
     */
    public GifSheetContent(Function0 itemProvider, Modifier modifier, LazyLayoutPrefetchState prefetchState,
            LazyLayoutMeasurePolicy measurePolicy, int changed) {
        this.kind = 11;
        this.fourth = itemProvider;
        this.first = modifier;
        this.second = prefetchState;
        this.third = measurePolicy;
    }

    /**
     * Kind 6: blocks goes to first and blockContent to second, swapped relative to the parameters.
     * Case 6 passes them on as (second, first, ...), which restores the order.
     */
    public GifSheetContent(Function2 blockContent, ImmutableList blocks, EditorState.Edit.Mode mode,
            EditorBlockCallbacks callbacks, int changed) {
        this.kind = 6;
        this.second = blockContent;
        this.first = blocks;
        this.third = mode;
        this.fourth = callbacks;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        Composer.Companion composerCompanion = Composer.Companion;
        // Read only by case 5, where it supplies the false result of the changed test.
        boolean defaultFlag = false;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Forwarding pattern shared by cases 0, 1, 3, 6 to 12 and the default. The slots are
            // cast back, and the cast of changedObject throws if it is null or not an Integer. The
            // target is then called with a fixed updateChangedFlags value rather than the incoming
            // bits.
            case 0:
                {
                    AchievementListViewModel model = (AchievementListViewModel) first;
                    Function2 function = (Function2) second;
                    Function1 function1 = (Function1) third;
                    Function0 function0 = (Function0) fourth;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    AchievementListScreenKt.AchievementListScreen(model, function, function1, function0, composer,
                            RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String str = (String) first;
                    AnnotatedString annotatedString = (AnnotatedString) second;
                    BannedContentState state = (BannedContentState) third;
                    Function0 function = (Function0) fourth;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    BannedContentScreenKt.BannedContentBody(str, annotatedString, state, function, composer,
                            RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Modifier modifier = (Modifier) first;
                    MutableState mutableState = (MutableState) second;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) third;
                    BasicTextContextMenuProvider provider = (BasicTextContextMenuProvider) fourth;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    // (intValue & 3) != 2 is false only when the low two bits are binary 10. For
                    // example, 6 gives 2, which lets shouldExecute skip; 7 gives 3, which forces
                    // execution. intValue & 1 is passed as the second argument.
                    boolean changed = (intValue & 3) != 2;
                    int i = intValue & 1;
                    GapComposer gapComposer = (GapComposer) composer;
                    if (gapComposer.shouldExecute(changed, i)) {
                        OpaqueKey key = (OpaqueKey) ComposerKt.getInvocation();
                        // Remembered values are matched by position within the group. This read
                        // and the one after content must therefore stay in the same order on every
                        // composition; reordering them, or making one conditional, would hand each
                        // the other's cached object.
                        Object onPositioned = gapComposer.rememberedValue();
                        composerCompanion.getClass();
                        Object empty = Composer.Companion.getEmpty();
                        // This condition checks only the Composer.Companion.getEmpty() sentinel, not
                        // mutableState. The callbacks in cases 4 and 5 differ: they also test g on
                        // their inputs.
                        if (onPositioned == empty) {
                            onPositioned = new StateFunction(mutableState, 1);
                            gapComposer.updateRememberedValue(onPositioned);
                        }
                        Modifier positionedModifier = OnGloballyPositionedModifierKt.a(modifier, (Function1) onPositioned);
                        Alignment.Companion.getClass();
                        // Box measure policy anchored at top-start with true as the second
                        // argument; case 4 uses the same alignment with false.
                        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), true);
                        // Long.hashCode folds the 64-bit composite key into an int by XORing its
                        // halves. For example, 0x0000000100000002L becomes 1 ^ 2 = 3.
                        int hashCode = Long.hashCode(gapComposer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = gapComposer.getCurrentCompositionLocalMap();
                        Modifier composedModifier = ComposedModifierKt.materializeModifier(gapComposer, positionedModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        // createNode builds a new UI node with the constructor on first insertion;
                        // on later passes useNode reuses the existing one. The set calls below
                        // must run before endNode so they configure this node and not a sibling.
                        gapComposer.startReusableNode();
                        if (gapComposer.getInserting()) {
                            gapComposer.createNode(constructor);
                        } else {
                            gapComposer.useNode();
                        }
                        // Each set pairs a value with a setter from ComposeUiNode.Companion.
                        // Measure policy, composition locals and key hash are applied first, then
                        // reconcile, then the modifier built from the caller's modifier plus the
                        // positioning callback.
                        ComposeJvmAliases.set(gapComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        ComposeJvmAliases.set(gapComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        ComposeJvmAliases.set(gapComposer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        ComposeJvmAliases.reconcile(gapComposer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        ComposeJvmAliases.set(gapComposer, composedModifier, ComposeUiNode.Companion.getSetModifier());
                        BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
                        // Content runs inside the open node with flag 0, so whatever it emits
                        // becomes a child of this Box.
                        content.invoke(gapComposer, Integer.valueOf(0));
                        Object onDismiss = gapComposer.rememberedValue();
                        if (onDismiss == empty) {
                            // Second remembered slot: a StateResetLambda over the same
                            // mutableState, created once and reused on later compositions.
                            onDismiss = new StateResetLambda(mutableState, 4);
                            gapComposer.updateRememberedValue(onDismiss);
                        }
                        // Called before endNode, after content, with 6, the composer and the
                        // remembered callback.
                        provider.b(6, gapComposer, (Function0) onDismiss);
                        gapComposer.endNode();
                    } else {
                        // On the skip path nothing is emitted or remembered anew; skipToGroupEnd
                        // keeps the node and cached callbacks from the previous pass.
                        gapComposer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    StatisticsToolbarState statisticsToolbarState = (StatisticsToolbarState) first;
                    StatisticsState statisticsState = (StatisticsState) second;
                    Function1 function = (Function1) third;
                    Function0 function0 = (Function0) fourth;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    BlogStatisticsScreenKt.StatisticsContent(statisticsToolbarState, statisticsState, function,
                            function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    State state = (State) first;
                    State state2 = (State) second;
                    Modifier modifier = (Modifier) third;
                    DatesMenuState datesMenuState = (DatesMenuState) fourth;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    boolean changed = (intValue & 3) != 2;
                    int i = intValue & 1;
                    GapComposer gapComposer = (GapComposer) composer;
                    if (gapComposer.shouldExecute(changed, i)) {
                        OpaqueKey key = (OpaqueKey) ComposerKt.getInvocation();
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        // The non-short-circuit | makes both changed calls run. Each records its
                        // argument in the slot table, so skipping the second would desynchronise
                        // the following remembered slots.
                        boolean statesChanged = gapComposer.changed(state) | gapComposer.changed(state2);
                        Object layerBlock = gapComposer.rememberedValue();
                        // The StatePairFunction is rebuilt on first composition or whenever either
                        // State compares unequal to its recorded value, so the layer block always
                        // captures the current pair.
                        if (statesChanged || layerBlock == Composer.Companion.getEmpty()) {
                            layerBlock = new StatePairFunction(state, state2, 0);
                            gapComposer.updateRememberedValue(layerBlock);
                        }
                        // The graphics layer goes on a fresh Modifier.Companion. The caller's
                        // modifier is not applied to this Box; it is handed to the Surface content
                        // lambda below.
                        Modifier layerModifier = GraphicsLayerModifierKt.a(modifierCompanion, (Function1) layerBlock);
                        Alignment.Companion.getClass();
                        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int hashCode = Long.hashCode(gapComposer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = gapComposer.getCurrentCompositionLocalMap();
                        Modifier composedModifier = ComposedModifierKt.materializeModifier(gapComposer, layerModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        gapComposer.startReusableNode();
                        if (gapComposer.getInserting()) {
                            gapComposer.createNode(constructor);
                        } else {
                            gapComposer.useNode();
                        }
                        ComposeJvmAliases.set(gapComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        ComposeJvmAliases.set(gapComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        ComposeJvmAliases.set(gapComposer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        ComposeJvmAliases.reconcile(gapComposer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        ComposeJvmAliases.set(gapComposer, composedModifier, ComposeUiNode.Companion.getSetModifier());
                        BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
                        Dp.Companion dpCompanion = Dp.Companion;
                        // One RoundedCornerShape(14) instance is given both to the Surface and to
                        // its content lambda, so both use the same corners. The padding modifier
                        // has 11 as its only non-zero value.
                        RoundedCornerShape roundedCornerShape = ComposeJvmAliases.RoundedCornerShape(14);
                        Modifier paddedModifier = ComposeJvmAliases.padding(modifierCompanion, 0.0F, 11, 0.0F, 0.0F);
                        Color.Companion.getClass();
                        // The Surface gets a transparent colour. Its content lambda is remembered
                        // under key -886461672 and wraps a ComposeLambdaDispatcher of kind 6
                        // capturing modifier, shape and datesMenuState.
                        SurfaceKt.a(paddedModifier, roundedCornerShape, ComposeJvmAliases.getTransparent(), 0L, 0.0F, 8,
                                ComposableLambdaKt.rememberComposableLambda(-886461672, true, new ComposeLambdaDispatcher(modifier, roundedCornerShape, datesMenuState, 6), gapComposer, 54),
                                gapComposer, 12779910, 88);
                        // Emitted after the Surface inside the same Box. It sits on a fresh
                        // Modifier.Companion aligned with Alignment.Companion.getTopCenter() rather than on the
                        // caller's modifier.
                        DatesMenuKt.DatesMenuBackground(boxScopeInstance.align(modifierCompanion, Alignment.Companion.getTopCenter()),
                                gapComposer, 0);
                        gapComposer.endNode();
                    } else {
                        gapComposer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    FocusRequester focusRequester = (FocusRequester) first;
                    Function0 onImeAction = (Function0) fourth;
                    Function1 onValueChange = (Function1) third;
                    State valueState = (MutableState) second;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    TextStyle titleStyle = DonationAmountScreenKt.DonationAmountTitleStyle;
                    // Same skip test as case 2; defaultFlag supplies false when the low two bits
                    // are 2.
                    boolean changed = (intValue & 3) != 2 ? true : defaultFlag;
                    int i = 1 & intValue;
                    GapComposer gapComposer = (GapComposer) composer;
                    if (gapComposer.shouldExecute(changed, i)) {
                        OpaqueKey key = (OpaqueKey) ComposerKt.getInvocation();
                        // IntrinsicKt.b with IntrinsicSize.Min is applied first, then the focus
                        // requester, so the field can be focused through focusRequester.
                        Modifier modifier = FocusRequesterModifierKt.a(
                                IntrinsicKt.b(Modifier.Companion, IntrinsicSize.Min), focusRequester);
                        // Reading valueState during composition subscribes this scope, so writing
                        // a new TextFieldValue to the state recomposes the field.
                        TextFieldValue value = (TextFieldValue) valueState.getValue();
                        // The donation title style is recoloured with the theme colour. The cursor
                        // brush and, further down, the selection background are both taken from
                        // AppTheme.resolveColorScheme.
                        TextStyle textStyle = ComposeJvmAliases.copy(DonationAmountScreenKt.DonationAmountTitleStyle, MiscUtils.themeColor(AppTheme.INSTANCE, gapComposer));
                        long cursorColor = AppTheme.resolveColorScheme(gapComposer).cursorColor();
                        SolidColor cursorBrush = new SolidColor(cursorColor);
                        KeyboardOptions.h.getClass();
                        KeyboardOptions defaultOptions = KeyboardOptions.i;
                        KeyboardType.b.getClass();
                        int keyboardType = KeyboardType.e;
                        ImeAction.b.getClass();
                        KeyboardOptions keyboardOptions = KeyboardOptions.a(defaultOptions, keyboardType,
                                ImeAction.j, 115);
                        boolean actionChanged = gapComposer.changed(onImeAction);
                        Object imeCallback = gapComposer.rememberedValue();
                        // The IME callback is rebuilt only on first composition or when
                        // onImeAction changes. It wraps focusRequester and onImeAction in an
                        // ActionFunction of kind 25 and becomes the first argument of
                        // KeyboardActions.
                        if (actionChanged || imeCallback == Composer.Companion.getEmpty()) {
                            imeCallback = new ActionFunction(focusRequester, onImeAction, 25);
                            gapComposer.updateRememberedValue(imeCallback);
                        }
                        Function1 imeFunction = (Function1) imeCallback;
                        KeyboardActions keyboardActions = new KeyboardActions(imeFunction, null, null, 62);
                        Color.Companion.getClass();
                        long handleColor = ComposeJvmAliases.getTransparent();
                        long selectionBackground = AppTheme.resolveColorScheme(gapComposer).selectionBackground();
                        // The selection colours pair a transparent handle colour with the theme's
                        // selection background.
                        TextSelectionColors selectionColors = new TextSelectionColors(handleColor, selectionBackground);
                        // Not remembered, so a new transformation instance is created on every
                        // execution of this body.
                        FiveDigitSpaceTransformation transformation = new FiveDigitSpaceTransformation();
                        boolean valueCallbackChanged = gapComposer.changed(onValueChange);
                        Object valueCallback = gapComposer.rememberedValue();
                        // onValueChange is wrapped in a CallbackFunction of kind 2. The wrapper is
                        // replaced only when onValueChange changes, so recompositions otherwise
                        // give SimpleTextField the same callback instance.
                        if (valueCallbackChanged || valueCallback == Composer.Companion.getEmpty()) {
                            valueCallback = new CallbackFunction(onValueChange, 2);
                            gapComposer.updateRememberedValue(valueCallback);
                        }
                        SimpleTextFieldKt.SimpleTextField(value, (Function1) valueCallback, modifier, false, false,
                                textStyle, keyboardOptions, keyboardActions, 1, 0, transformation, null, null,
                                cursorBrush, selectionColors, null, 0L, false, null, gapComposer, 100663296, 0, 498200);
                    } else {
                        gapComposer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Function2 function = (Function2) second;
                    ImmutableList list = (ImmutableList) first;
                    EditorState.Edit.Mode mode = (EditorState.Edit.Mode) third;
                    EditorBlockCallbacks editorBlockCallbacks = (EditorBlockCallbacks) fourth;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    // Argument order here is (second, first, third, fourth), matching the kind 6
                    // constructor's parameters, not the slot order.
                    EditorScreenKt.EditorBlocks(function, list, mode, editorBlockCallbacks, composer,
                            RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Modifier modifier = (Modifier) first;
                    String str = (String) second;
                    String str2 = (String) third;
                    Function0 function = (Function0) fourth;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    FillParentRetryPlaceholderKt.FillParentRetryPlaceholder(modifier, str, str2, function, composer,
                            RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Modifier modifier = (Modifier) first;
                    FloatingMenuItemData.Reaction reaction = (FloatingMenuItemData.Reaction) second;
                    Function1 function = (Function1) third;
                    Function0 function0 = (Function0) fourth;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    FloatingMenuKt.ReactionsMenuItem(modifier, reaction, function, function0, composer,
                            RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Modifier modifier = (Modifier) first;
                    HeaderSubtitleState state = (HeaderSubtitleState) second;
                    Function0 primaryAction = (Function0) fourth;
                    Function0 secondaryAction = (Function0) third;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    // Unlike the other forwarding cases, this one passes updateChangedFlags(7)
                    // rather than updateChangedFlags(1).
                    HeaderSubtitleKt.HeaderSubtitle(modifier, state, primaryAction, secondaryAction, composer,
                            RecomposeScopeImplKt.updateChangedFlags(7));
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Modifier modifier = (Modifier) first;
                    Function3 function = (Function3) second;
                    Function3 function1 = (Function3) third;
                    Function3 function2 = (Function3) fourth;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    // Also uses its own fixed value, updateChangedFlags(3505), instead of 1.
                    ItemKt.Item(modifier, function, function1, function2, composer, RecomposeScopeImplKt.updateChangedFlags(3505));
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    Function0 itemProvider = (Function0) fourth;
                    Modifier modifier = (Modifier) first;
                    LazyLayoutPrefetchState prefetchState = (LazyLayoutPrefetchState) second;
                    LazyLayoutMeasurePolicy measurePolicy = (LazyLayoutMeasurePolicy) third;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    LazyLayoutKt.a(itemProvider, modifier, prefetchState, measurePolicy, composer,
                            RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    Modifier modifier = (Modifier) first;
                    PlaybackState playbackState = (PlaybackState) second;
                    Function1 function = (Function1) third;
                    Function0 function0 = (Function0) fourth;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    PlaybackKt.PlaybackBar(modifier, playbackState, function, function0, composer,
                            RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    ViewGroup viewGroup = (ViewGroup) first;
                    ComposeView composeView = (ComposeView) second;
                    GifSettings gifSettings = (GifSettings) third;
                    GifBottomSheetCallbacks gifBottomSheetCallbacks = (GifBottomSheetCallbacks) fourth;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    boolean changed = (intValue & 3) != 2;
                    int i = 1 & intValue;
                    GapComposer gapComposer = (GapComposer) composer;
                    if (gapComposer.shouldExecute(changed, i)) {
                        OpaqueKey key = (OpaqueKey) ComposerKt.getInvocation();
                        // The sheet content is remembered under key -101101057, wrapping
                        // SheetContentFunction5 of kind 0 over gifSettings and the callbacks.
                        // Recompositions therefore hand BottomSheetLifecycle a remembered lambda
                        // rather than a newly built one.
                        ComposableLambdaImpl sheetContent = ComposableLambdaKt.rememberComposableLambda(-101101057, true, new SheetContentFunction5(gifSettings, gifBottomSheetCallbacks, 0), gapComposer, 54);
                        int composeViewConstant = ComposeView.k;
                        // BottomSheetLifecycle receives the view group, the compose view, true and
                        // null, followed by the remembered content.
                        BottomSheetLifecycleKt.BottomSheetLifecycle(viewGroup, composeView, true, null, sheetContent,
                                gapComposer, 25024, 8);
                    } else {
                        gapComposer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Any kind outside 0 to 13, negatives included, lands here. The slots are cast as
            // ToolbarUserInfo arguments, so a mismatched kind fails with ClassCastException here
            // instead of reaching another screen.
            default:
                {
                    Modifier modifier = (Modifier) first;
                    ToolbarUser toolbarUser = (ToolbarUser) second;
                    ToolbarTopic toolbarTopic = (ToolbarTopic) third;
                    Function0 function = (Function0) fourth;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    ToolbarUserInfoKt.ToolbarUserInfo(modifier, toolbarUser, toolbarTopic, function, composer,
                            RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
