/*
 * Lets a caller repeat one ModalBottomSheetKt.b call by invoking this object with a Composer and a
 * boxed Integer. The constructor copies its arguments into final fields, so every invoke sends the
 * same sheet values and only the composer changes between calls. invoke reads the fields it
 * forwards and writes none of them, so a second call gets the same inputs as the first.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds every argument of one ModalBottomSheetKt.b call, so the call can be repeated later. invoke
 * forwards them unchanged and in constructor order.
 */
public final class ModalBottomSheetBoxContent implements Function2 {
    public final BoxScope scope;
    public final Animatable offset;
    public final CoroutineScope coroutineScope;
    public final Function0 onDismiss;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final SheetState sheetState;
    public final float tonalElevation;
    public final boolean dragHandleVisible;
    public final Shape shape;
    /**
     * Both colours are kept as raw long values and are passed to the callee exactly as stored,
     * with no conversion here.
     */
    public final long containerColor;
    public final long contentColor;
    public final float scrimOpacity;
    /**
     * sheetContent and dragHandle share the type Function2, so only their position in the call
     * tells them apart.
     */
    public final Function2 sheetContent;
    public final Function2 dragHandle;
    /**
     * content is the one slot typed ComposableLambdaImpl rather than a plain function interface,
     * and it is passed just before the composer.
     */
    public final ComposableLambdaImpl content;

    /**
     * containerColor and contentColor are both long, as are no other parameters, so swapping them
     * compiles silently. Their order must match ModalBottomSheetKt.b.
     */
    public ModalBottomSheetBoxContent(BoxScope scope, Animatable offset, CoroutineScope coroutineScope, Function0 onDismiss, Function1 onValueChange, Modifier modifier, SheetState sheetState, float tonalElevation, boolean dragHandleVisible, Shape shape, long containerColor, long contentColor, float scrimOpacity, Function2 sheetContent, Function2 dragHandle, ComposableLambdaImpl content, int i) {
        // Each field is assigned once here and never changed, which is what makes repeated invokes
        // identical apart from the composer.
        this.scope = scope;
        this.offset = offset;
        this.coroutineScope = coroutineScope;
        this.onDismiss = onDismiss;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.tonalElevation = tonalElevation;
        this.dragHandleVisible = dragHandleVisible;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.scrimOpacity = scrimOpacity;
        this.sheetContent = sheetContent;
        this.dragHandle = dragHandle;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer makes this cast throw ClassCastException before
        // the sheet call runs.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The callee always receives RecomposeScopeImplKt.updateChangedFlags(71). The incoming changed value is
        // only null-checked on the line before.
        ModalBottomSheetKt.b(this.scope, this.offset, this.coroutineScope, this.onDismiss, this.onValueChange, this.modifier, this.sheetState, this.tonalElevation, this.dragHandleVisible, this.shape, this.containerColor, this.contentColor, this.scrimOpacity, this.sheetContent, this.dragHandle, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(71));
        // Unit is returned whatever the sheet call does, so callers get no value back from it.
        return Unit.INSTANCE;
    }
}
