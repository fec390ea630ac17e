/*
 * Replays a modal bottom sheet call during recomposition. The constructor captures every argument
 * given to ModalBottomSheetKt.a, along with its change mask and default mask, and invoke calls it
 * again with the Composer it receives. The int second argument is unboxed but not passed on.
 * Nothing is rebuilt between calls: each call passes the same captured objects, including the same
 * sheetState instance.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModalBottomSheetWithPropertiesContent implements Function2 {
    public final Function0 onDismissRequest;
    public final Modifier modifier;
    public final SheetState sheetState;
    public final float sheetMaxWidth;
    public final boolean dragHandleEnabled;
    public final Shape shape;
    /**
     * Colors are held as long values and passed through unchanged, as are the scrim color and the
     * two float sizes.
     */
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final long scrimColor;
    public final Function2 dragHandle;
    public final Function2 sheetContent;
    public final ModalBottomSheetProperties properties;
    public final ComposableLambdaImpl content;
    /**
     * Change mask from the original call; invoke sets its lowest bit before passing it on.
     */
    public final int changedFlags;
    /**
     * Default-argument mask from the original call, passed on without any bit added.
     */
    public final int defaultFlags;

    public ModalBottomSheetWithPropertiesContent(Function0 onDismissRequest, Modifier modifier, SheetState sheetState, float sheetMaxWidth, boolean dragHandleEnabled, Shape shape, long containerColor, long contentColor, float elevation, long scrimColor, Function2 dragHandle, Function2 sheetContent, ModalBottomSheetProperties properties, ComposableLambdaImpl content, int changedFlags, int defaultFlags) {
        this.onDismissRequest = onDismissRequest;
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.sheetMaxWidth = sheetMaxWidth;
        this.dragHandleEnabled = dragHandleEnabled;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.scrimColor = scrimColor;
        this.dragHandle = dragHandle;
        this.sheetContent = sheetContent;
        this.properties = properties;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // ORing in 1 sets the lowest bit whatever the stored mask was; for example, a stored mask
        // of 6 becomes 7 before updateChangedFlags runs.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int defaults = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        // Arguments go in the constructor's order, followed by the Composer and then the two
        // masks.
        ModalBottomSheetKt.a(this.onDismissRequest, this.modifier, this.sheetState, this.sheetMaxWidth, this.dragHandleEnabled, this.shape, this.containerColor, this.contentColor, this.elevation, this.scrimColor, this.dragHandle, this.sheetContent, this.properties, this.content, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
