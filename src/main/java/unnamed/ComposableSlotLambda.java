/*
 * Function2 that stores the arguments of one composable call and re-issues that call each time it
 * is invoked with a Composer. The value of variant selects the target: 0 Button, 1 Card, 2 the
 * context menu area, 3 PersonBlock, 4 GifBottomSheet, and any other value Slider. The generic
 * Object slots hold different types per variant, and each constructor places its arguments so that
 * invoke can cast them back in the callee's parameter order. Every call forwards the stored change
 * mask with bit 0x1 set, passed through updateChangedFlags.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.galnelio.feature_avatar.view.Avatar;
import ru.galnelio.feature_editor_ui.component.editorBlocks.EditorPersonKt;
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockTextInfo;
import ru.galnelio.osnova.mvvm.gif.GifBottomSheetKt;
import ru.galnelio.osnova.mvvm.gif.GifViewModel;
import ru.galnelio.osnova.mvvm.gif.model.GifBottomSheetCallbacks;
import ru.galnelio.osnova.mvvm.gif.model.GifSettings;

public final class ComposableSlotLambda implements Function2 {

    /**
     * Read only by invoke to pick the branch; the dedicated constructors fix it to 0, 2, 3 or 4,
     * and the general constructor takes it as an argument.
     */
    public final int variant;
    /**
     * Type depends on variant: a Shape for 0 and 1, a ContextMenuState for 2, an
     * EditorBlockTextInfo for 3, a GifViewModel for 4 and SliderColors otherwise.
     */
    public final Object primary;
    /**
     * Not always a click handler: it holds onDismiss for variant 2, onClickAction for 3, the
     * action for 4 and the SliderState in the default branch.
     */
    public final Object onClick;
    public final Object secondary;
    public final Modifier modifier;
    public final boolean enabled;
    public final Object tertiary;
    public final Object content;
    /**
     * The caller's change mask, kept unchanged; invoke sets bit 0x1 on a copy for every call.
     */
    public final int changed;

    /** The button elevation for variant 0; null for the other variants. */
    private ButtonElevation buttonElevation;

    // The elevation argument is kept so the button is recomposed with the same elevation.
    public ComposableSlotLambda(final Function0 function0, final Modifier modifier, final boolean enabled, final Shape shape, final ButtonColors buttonColors, final ButtonElevation buttonElevation, final PaddingValues paddingValues, final ComposableLambdaImpl composableLambdaImpl, final int changed) {
        this.variant = 0;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.primary = shape;
        this.secondary = buttonColors;
        this.buttonElevation = buttonElevation;
        this.tertiary = paddingValues;
        this.content = composableLambdaImpl;
        this.changed = changed;
    }

    /**
     * Variant 2 stores onDismiss in onClick and onOpenGesture in tertiary so that invoke can pass
     * them back in ContextMenuAreaKt.b's order.
     */
    public ComposableSlotLambda(final ContextMenuState contextMenuState, final Function0 onDismiss, final Function1 menuBuilder, final Modifier modifier, final boolean enabled, final Function0 onOpenGesture, final ComposableLambdaImpl composableLambdaImpl, final int changed) {
        this.variant = 2;
        this.primary = contextMenuState;
        this.onClick = onDismiss;
        this.secondary = menuBuilder;
        this.modifier = modifier;
        this.enabled = enabled;
        this.tertiary = onOpenGesture;
        this.content = composableLambdaImpl;
        this.changed = changed;
    }

    /**
     * Variant 3 keeps secondAction in content, which invoke casts back to Function0 as
     * PersonBlock's seventh argument.
     */
    public ComposableSlotLambda(final Modifier modifier, final EditorBlockTextInfo editorBlockTextInfo, final Avatar avatar, final boolean enabled, final EditorBlockTextInfo editorBlockTextInfo2, final Function0 onClickAction, final Function0 secondAction, final int changed) {
        this.variant = 3;
        this.modifier = modifier;
        this.primary = editorBlockTextInfo;
        this.secondary = avatar;
        this.enabled = enabled;
        this.tertiary = editorBlockTextInfo2;
        this.onClick = onClickAction;
        this.content = secondAction;
        this.changed = changed;
    }

    /**
     * Variant 4 stores the SheetState in content; invoke passes it fifth to GifBottomSheet.
     */
    public ComposableSlotLambda(final Modifier modifier, final GifViewModel gifViewModel, final GifSettings gifSettings, final GifBottomSheetCallbacks gifBottomSheetCallbacks, final SheetState sheetState, final boolean enabled, final Function0 action, final int changed) {
        this.variant = 4;
        this.modifier = modifier;
        this.primary = gifViewModel;
        this.secondary = gifSettings;
        this.tertiary = gifBottomSheetCallbacks;
        this.content = sheetState;
        this.enabled = enabled;
        this.onClick = action;
        this.changed = changed;
    }

    /**
     * Used for the variants that have no dedicated constructor, such as 1 for a Card and other
     * values for a Slider; buttonElevation is not assigned here.
     */
    public ComposableSlotLambda(final Object onClick, final Modifier modifier, final boolean enabled, final Object primary, final Object secondary, final Object tertiary, final Function3 content, final int changed, final int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // In each branch the second argument is cast to Integer and unboxed, but its value is not
        // used; a null there throws NullPointerException.
        switch (variant) {
            case 0: {
                final Composer composer = (Composer) o;
                ((Integer)o2).intValue();
                // Example: a stored changed of 0x6 becomes 0x7 before updateChangedFlags processes
                // it.
                final int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
                ButtonKt.a((Function0)onClick, modifier, enabled, (Shape)primary, (ButtonColors)secondary, buttonElevation, (PaddingValues)tertiary, (ComposableLambdaImpl)content, composer, $changed);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer2 = (Composer) o;
                ((Integer)o2).intValue();
                final int $changed2 = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
                CardKt.a((Function0)onClick, modifier, enabled, (Shape)primary, (CardColors)secondary, (CardElevation)tertiary, (Function3)content, composer2, $changed2);
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer3 = (Composer) o;
                ((Integer)o2).intValue();
                final int $changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                ContextMenuAreaKt.b((ContextMenuState)this.primary, (Function0)this.onClick, (Function1)this.secondary, this.modifier, this.enabled, (Function0)this.tertiary, (ComposableLambdaImpl)this.content, composer3, $changed3);
                return Unit.INSTANCE;
            }
            case 3: {
                final Composer composer4 = (Composer) o;
                ((Integer)o2).intValue();
                final int $changed4 = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
                EditorPersonKt.PersonBlock(modifier, (EditorBlockTextInfo)primary, (Avatar)secondary, enabled, (EditorBlockTextInfo)tertiary, (Function0)onClick, (Function0)content, composer4, $changed4);
                return Unit.INSTANCE;
            }
            case 4: {
                final Composer composer5 = (Composer) o;
                ((Integer)o2).intValue();
                final int $changed5 = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
                GifBottomSheetKt.GifBottomSheet(modifier, (GifViewModel)primary, (GifSettings)secondary, (GifBottomSheetCallbacks)tertiary, (SheetState)content, enabled, (Function0)onClick, composer5, $changed5);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer6 = (Composer) o;
                ((Integer)o2).intValue();
                final int $changed6 = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
                // Here the SliderState sits in onClick, the colors in primary, the interaction
                // source in secondary, and the two Function3 slots in tertiary and content.
                SliderKt.b((SliderState)onClick, modifier, enabled, (SliderColors)primary, (MutableInteractionSource)secondary, (Function3)tertiary, (Function3)content, composer6, $changed6);
                return Unit.INSTANCE;
            }
        }
    }
}
