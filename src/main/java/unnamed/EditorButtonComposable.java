/*
 * Function2 taking a Composer and an int that re-calls EditorButton with every value captured at
 * construction, from the modifier and color through the text and state flags to the optional icon
 * and the three click callbacks. Only the changed mask is adjusted before the call; nothing else
 * is transformed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_editor_ui.component.editorBlocks.EditorButtonKt;

public final class EditorButtonComposable implements Function2 {
    public final Modifier modifier;
    /**
     * Color is kept as a packed long and passed to EditorButton unchanged.
     */
    public final long color;
    public final String text;
    public final boolean enabled;
    public final boolean selected;
    /**
     * Boxed, so it can be null when the button has no icon; it is passed through as is.
     */
    public final Integer iconRes;
    public final Function0 onClick;
    public final Function0 onSecondaryClick;
    public final Function0 onTertiaryClick;
    public final int changedFlags;

    public EditorButtonComposable(Modifier modifier, long color, String text, boolean enabled, boolean selected, Integer iconRes, Function0 onClick, Function0 onSecondaryClick, Function0 onTertiaryClick, int changedFlags) {
        this.modifier = modifier;
        this.color = color;
        this.text = text;
        this.enabled = enabled;
        this.selected = selected;
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onTertiaryClick = onTertiaryClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the captured mask, then lets updateChangedFlags adjust it before
        // it goes to EditorButton.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        EditorButtonKt.EditorButton(this.modifier, this.color, this.text, this.enabled, this.selected, this.iconRes, this.onClick, this.onSecondaryClick, this.onTertiaryClick, composer, a);
        return Unit.INSTANCE;
    }
}
