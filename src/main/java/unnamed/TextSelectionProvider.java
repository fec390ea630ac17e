/*
 * Exposes reads and actions on a text field selection state as Kotlin no-argument functions, with
 * the kind code chosen at construction selecting one. Most kinds forward to a single member of the
 * state. Kind 3 does the real work. It builds a rectangle from cursor or selection geometry in the
 * same coordinate space as the field's bounds, and returns a result only when the toolbar state
 * and a test against those bounds allow it. In every other case it returns null.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;
import androidx.compose.foundation.text.selection.SelectionManagerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RectKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextRange;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextSelectionProvider implements Function0 {
    public final int kind;
    public final TextFieldSelectionState selectionState;

    public TextSelectionProvider(TextFieldSelectionState textFieldSelectionState, int kind) {
        this.kind = kind;
        this.selectionState = textFieldSelectionState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        TextFieldSelectionState textFieldSelectionState = this.selectionState;
        switch (kind) {
            case 0: {
                TextFieldDecorator textFieldDecorator = BasicTextFieldKt.a;
                // Kinds 0 and 1 differ only in the first boolean passed to w: true for kind 0,
                // false for kind 1.
                return textFieldSelectionState.w(true, false);
            }
            case 1: {
                TextFieldDecorator textFieldDecorator = BasicTextFieldKt.a;
                return textFieldSelectionState.w(false, false);
            }
            case 2: {
                TextFieldDecorator textFieldDecorator = BasicTextFieldKt.a;
                return textFieldSelectionState.q(false);
            }
            case 3:
                MutableState mutableState = textFieldSelectionState.t;
                TransformedTextFieldState transformedTextFieldState = textFieldSelectionState.a;
                boolean collapsed = TextRange.d(transformedTextFieldState.f().d);
                // The toolbar state must match the flag: Cursor when it is true, Selection when it
                // is false. Any other pairing leads to null.
                boolean cursorToolbarShown = collapsed && ((TextToolbarState) ((SnapshotMutableStateImpl) mutableState).getValue()) == TextToolbarState.Cursor;
                boolean selectionToolbarShown = !collapsed && ((TextToolbarState) ((SnapshotMutableStateImpl) mutableState).getValue()) == TextToolbarState.Selection;
                // Besides a matching toolbar state, s() must return null and the boolean held in l
                // must be true. Otherwise nothing is computed and null is returned.
                if ((cursorToolbarShown || selectionToolbarShown) && textFieldSelectionState.s() == null && ((Boolean) ((SnapshotMutableStateImpl) textFieldSelectionState.l).getValue()).booleanValue()) {
                    LayoutCoordinates coordinates = textFieldSelectionState.x();
                    if (coordinates != null) {
                        // The top-left corner of the local bounds is passed through coordinates.L
                        // and the size is kept. This puts the bounds in the same space as the
                        // rectangle built below.
                        Rect localBounds = SelectionManagerKt.b(coordinates);
                        Rect bounds = RectKt.b(coordinates.L(localBounds.f()), localBounds.e());
                        LayoutCoordinates textCoordinates = textFieldSelectionState.x();
                        // x() is read a second time. If it is null now, an error is reported and
                        // the branch throws instead of continuing.
                        if (textCoordinates == null) {
                            InlineClassHelperKt.d("textLayoutCoordinates should not be null.");
                            throw new KotlinNothingValueException();
                        }
                        long selection = transformedTextFieldState.f().d;
                        Rect selectionRect;
                        // When the same check holds for the current range, the rectangle comes
                        // from r(), with its corner mapped through L and its size kept.
                        if (TextRange.d(selection)) {
                            Rect cursorRect = textFieldSelectionState.r();
                            selectionRect = RectKt.b(textCoordinates.L(cursorRect.f()), cursorRect.e());
                        } else {
                            // The two positions from v(true) and v(false) are mapped through L.
                            // Their x parts become left and right, and their y parts become the
                            // bottom.
                            long startPosition = textCoordinates.L(textFieldSelectionState.v(true));
                            long endPosition = textCoordinates.L(textFieldSelectionState.v(false));
                            TextLayoutResult layoutResult = textFieldSelectionState.b.c();
                            if (layoutResult == null) {
                                // Without a layout result the rectangle is Rect.f, and it still
                                // goes through the bounds test below.
                                selectionRect = Rect.f;
                            } else {
                                // The packed range holds its start in the high 32 bits and its end
                                // in the low 32. For example, 0x0000000200000007 gives start 2 and
                                // end 7. The b value from the layout's c lookup at each end
                                // becomes a y, paired with x 0.
                                float startTop = layoutResult.c((int) (selection >> 32)).b;
                                // Offset(0, top) packed as raw float bits
                                long startTopOffset = (long) Float.floatToRawIntBits(0.0f) << 32
                                        | Float.floatToRawIntBits(startTop) & 4294967295L;
                                Offset.Companion offsetCompanion = Offset.b;
                                // After mapping, only the low 32 bits are kept, which hold the y
                                // of the packed offset.
                                float startY = Float.intBitsToFloat((int) (textCoordinates.L(startTopOffset) & 4294967295L));
                                float endTop = layoutResult.c((int) (selection & 4294967295L)).b;
                                float endY = Float.intBitsToFloat((int) (textCoordinates.L((long) Float.floatToRawIntBits(0.0f)
                                        << 32 | Float.floatToRawIntBits(endTop) & 4294967295L) & 4294967295L));
                                // Left and right are the min and max of the two x values, the top
                                // is the smaller mapped y, and the bottom is the larger position
                                // y. The result is the same whichever end comes first; for
                                // example, x values 40 and 10 give left 10 and right 40.
                                selectionRect = new Rect(Math.min(Float.intBitsToFloat((int) (startPosition >> 32)), Float.intBitsToFloat((int) (endPosition >> 32))), Math.min(startY, endY), Math.max(Float.intBitsToFloat((int) (startPosition >> 32)), Float.intBitsToFloat((int) (endPosition >> 32))), Math.max(Float.intBitsToFloat((int) (4294967295L & startPosition)), Float.intBitsToFloat((int) (4294967295L & endPosition))));
                            }
                        }
                        // Only when i(bounds) holds is the result of g(bounds) returned. Otherwise
                        // control falls through to null.
                        if (selectionRect.i(bounds)) {
                            return selectionRect.g(bounds);
                        }
                    }
                }
                return null;
            case 4:
                // Kind 4 reads the rectangle held in y and casts it to Rect.
                return (Rect) textFieldSelectionState.y.getValue();
            case 5:
                // Kind 5 returns the current value from f() on the transformed field state.
                return textFieldSelectionState.a.f();
            case 6:
                // Kinds 6 and 8 run one action on the state and return Unit.
                textFieldSelectionState.i();
                return Unit.INSTANCE;
            case 7:
                // Kind 7 returns the negation of the boolean held in u, so it returns false when u
                // is true.
                return Boolean.valueOf(!((Boolean) ((SnapshotMutableStateImpl) textFieldSelectionState.u).getValue()).booleanValue());
            case 8:
                textFieldSelectionState.D();
                return Unit.INSTANCE;
            default:
                // The default branch calls the optional function in m only when it is set. When m
                // is null nothing is called, and Unit is returned either way.
                Function0 function = textFieldSelectionState.m;
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
