/*
 * Holds the arguments of one composable call and replays that call when invoked with a Composer,
 * choosing the target by kind: 0 calls BasicTooltipKt.b, 1 ContextMenuUiKt.c, 2 IconButtonKt.b, 3
 * PostSourceTelegramBottomSheet, 4 ShareBottomSheet, 5 SliderKt.c, and any other value
 * TooltipKt.b. The four constructors fill the same eight final fields but store different types in
 * the Object slots for each kind. invoke casts the slots back in the layout its kind expects, sets
 * bit 0 on the saved flags and forwards everything with the given Composer.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import ru.galnelio.feature_post_menus.shareBottomSheet.ShareBottomSheetKt;
import ru.galnelio.feature_post_menus.shareBottomSheet.model.ShareBottomSheetCallbacks;
import ru.galnelio.feature_post_menus.shareBottomSheet.model.ShareBottomSheetState;
import ru.galnelio.feature_post_menus.sourceBottomSheet.PostSourceTelegramBottomSheetKt;
import ru.galnelio.feature_post_menus.sourceBottomSheet.PostSourceTelegramState;

public final class ComposableWrapper implements Function2 {
    /**
     * Selects the branch in invoke; the typed constructors fix it at 0, 1 or 6, while the generic
     * one takes it from the caller.
     */
    public final int kind;
    /**
     * Holds a PopupPositionProvider for kind 0 and the default branch, the label String for kind
     * 1, and a Modifier for kinds 2 to 5.
     */
    public final Object primary;
    /**
     * Holds the TooltipState for kind 0 and the default branch, ContextMenuColors for 1, the
     * onClick Function0 for 2, a SheetState for 3 and 4, and the SliderState for 5.
     */
    public final Object secondary;
    public final boolean enabled;
    /**
     * Holds the CoroutineScope for kind 0, a Modifier for 1 and the default branch, a Shape for 2,
     * the sheet state object for 3 and 4, and the MutableInteractionSource for 5.
     */
    public final Object tertiary;
    /**
     * Holds a MutableState for kind 0, the leading icon Function3 for 1, IconButtonColors for 2, a
     * Function1 for 3, ShareBottomSheetCallbacks for 4, the thumb Function3 for 5 and the content
     * lambda for the default branch.
     */
    public final Object quaternary;
    /**
     * Holds the content lambda for kinds 0 and 2, onClick for 1, onDismiss for 3 and 4, the track
     * Function3 for 5 and the tooltip lambda for the default branch.
     */
    public final Function callback;
    /**
     * Saved changed flags; each branch ORs in bit 0 and normalises the result with
     * updateChangedFlags before the call.
     */
    public final int changedFlags;

    /**
     * The only constructor that takes kind; it stores a Modifier in primary, so it fits kinds 2 to
     * 5, and the remaining arguments must follow that kind's slot layout.
     */
    public ComposableWrapper(Modifier modifier, Object secondary, boolean enabled, Object tertiary, Object quaternary, Function callback, int changedFlags, int kind) {
        this.kind = kind;
        this.primary = modifier;
        this.secondary = secondary;
        this.enabled = enabled;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 0 for BasicTooltipKt.b; it differs from the kind 6 constructor only by parameter
     * types, since both take a PopupPositionProvider first.
     */
    public ComposableWrapper(PopupPositionProvider popupPositionProvider, TooltipState tooltipState, CoroutineScope coroutineScope, boolean enabled, MutableState mutableState, ComposableLambdaImpl composableLambdaImpl, int changedFlags) {
        this.kind = 0;
        this.primary = popupPositionProvider;
        this.secondary = tooltipState;
        this.tertiary = coroutineScope;
        this.enabled = enabled;
        this.quaternary = mutableState;
        this.callback = composableLambdaImpl;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 6, which invoke serves in its default branch; here callback carries the tooltip
     * lambda and quaternary the content lambda, while kind 0 keeps its content in callback.
     */
    public ComposableWrapper(PopupPositionProvider popupPositionProvider, ComposableLambdaImpl tooltip, TooltipState tooltipState, Modifier modifier, boolean enabled, ComposableLambdaImpl content, int changedFlags) {
        this.kind = 6;
        this.primary = popupPositionProvider;
        this.callback = tooltip;
        this.secondary = tooltipState;
        this.tertiary = modifier;
        this.enabled = enabled;
        this.quaternary = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 1; its label String in primary is why this kind cannot use the generic
     * constructor, which stores a Modifier there.
     */
    public ComposableWrapper(String label, boolean enabled, ContextMenuColors colors, Modifier modifier, Function3 leadingIcon, Function0 onClick, int changedFlags) {
        this.kind = 1;
        this.primary = label;
        this.enabled = enabled;
        this.secondary = colors;
        this.tertiary = modifier;
        this.quaternary = leadingIcon;
        this.callback = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each case casts the slots to the types its constructor stored, so a kind built with a
        // different layout fails with ClassCastException before any composable is called.
        switch (this.kind) {
            case 0: {
                PopupPositionProvider positionProvider = (PopupPositionProvider) this.primary;
                TooltipState tooltipState = (TooltipState) this.secondary;
                CoroutineScope scope = (CoroutineScope) this.tertiary;
                MutableState mutableState = (MutableState) this.quaternary;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.callback;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is the composer's force flag; for stored flags of 0 the value 1 goes to
                // updateChangedFlags, and its result becomes the callee's last argument.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BasicTooltipKt.b(positionProvider, tooltipState, scope, this.enabled, mutableState, content, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                String label = (String) this.primary;
                ContextMenuColors colors = (ContextMenuColors) this.secondary;
                Modifier modifier = (Modifier) this.tertiary;
                Function3 leadingIcon = (Function3) this.quaternary;
                Function0 onClick = (Function0) this.callback;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ContextMenuUiKt.c(label, this.enabled, colors, modifier, leadingIcon, onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier modifier = (Modifier) this.primary;
                Function0 onClick = (Function0) this.secondary;
                Shape shape = (Shape) this.tertiary;
                IconButtonColors iconButtonColors = (IconButtonColors) this.quaternary;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.callback;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IconButtonKt.b(modifier, onClick, this.enabled, shape, iconButtonColors, content, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Modifier modifier = (Modifier) this.primary;
                SheetState sheetState = (SheetState) this.secondary;
                PostSourceTelegramState state = (PostSourceTelegramState) this.tertiary;
                Function1 function1 = (Function1) this.quaternary;
                Function0 onDismiss = (Function0) this.callback;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PostSourceTelegramBottomSheetKt.PostSourceTelegramBottomSheet(modifier, sheetState, this.enabled, state, function1, onDismiss, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                Modifier modifier = (Modifier) this.primary;
                SheetState sheetState = (SheetState) this.secondary;
                ShareBottomSheetState state = (ShareBottomSheetState) this.tertiary;
                ShareBottomSheetCallbacks shareBottomSheetCallbacks = (ShareBottomSheetCallbacks) this.quaternary;
                Function0 onDismiss = (Function0) this.callback;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ShareBottomSheetKt.ShareBottomSheet(modifier, sheetState, this.enabled, state, shareBottomSheetCallbacks, onDismiss, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Modifier modifier = (Modifier) this.primary;
                SliderState sliderState = (SliderState) this.secondary;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.tertiary;
                Function3 thumb = (Function3) this.quaternary;
                Function3 track = (Function3) this.callback;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Thumb and track are both Function3, so swapping them at construction compiles
                // and would only show at runtime.
                SliderKt.c(modifier, sliderState, this.enabled, interactionSource, thumb, track, composer, changed);
                return Unit.INSTANCE;
            }
            // Reached for kind 6 and for any kind outside 0 to 5, so an unexpected kind ends up
            // casting its slots as tooltip arguments.
            default: {
                PopupPositionProvider positionProvider = (PopupPositionProvider) this.primary;
                ComposableLambdaImpl tooltip = (ComposableLambdaImpl) this.callback;
                TooltipState tooltipState = (TooltipState) this.secondary;
                Modifier modifier = (Modifier) this.tertiary;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.quaternary;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TooltipKt.b(positionProvider, tooltip, tooltipState, modifier, this.enabled, content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
