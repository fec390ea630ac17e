/*
 * Stores the arguments of an iconTextCaptionEntity call so it can be re-run as a Function2 of
 * Composer and changed flags. invoke ignores the int it receives and calls iconTextCaptionEntity
 * again with the captured modifier, texts, icon, styles, colors, padding, interaction source and
 * click handler.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.entities.IconTextCaptionEntityKt;
import ru.galnelio.core_utils.text.Text;

public final class IconTextCaptionWrapper implements Function2 {
    public final Modifier modifier;
    public final Text text;
    /**
     * Boxed Integer, so a null reference is forwarded as is, without unboxing.
     */
    public final Integer iconRes;
    public final Text.Plain plainText;
    public final TextStyle textStyle;
    public final long iconTint;
    public final TextStyle captionStyle;
    public final long captionTint;
    /**
     * Forwarded in the slot right after captionTint; its meaning is set by the called function.
     */
    public final long padding2;
    public final boolean isClickable;
    public final PaddingValuesImpl contentPadding;
    public final MutableInteractionSource interactionSource;
    public final Function0 onClick;

    public IconTextCaptionWrapper(Modifier modifier, Text text, Integer iconRes, Text.Plain plain, TextStyle textStyle, long iconTint, TextStyle captionStyle, long captionTint, long padding2, boolean isClickable, PaddingValuesImpl paddingValuesImpl, MutableInteractionSource mutableInteractionSource, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.iconRes = iconRes;
        this.plainText = plain;
        this.textStyle = textStyle;
        this.iconTint = iconTint;
        this.captionStyle = captionStyle;
        this.captionTint = captionTint;
        this.padding2 = padding2;
        this.isClickable = isClickable;
        this.contentPadding = paddingValuesImpl;
        this.interactionSource = mutableInteractionSource;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The flag word comes from the constant 7, so every replay passes the same value to
        // iconTextCaptionEntity, whatever the int given to invoke.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(7);
        IconTextCaptionEntityKt.iconTextCaptionEntity(this.modifier, text, this.iconRes, plainText, textStyle, iconTint, captionStyle, captionTint, padding2, isClickable, contentPadding, interactionSource, onClick, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
