/*
 * Wraps a TextFieldSelectionManager in a one-argument callback whose meaning depends on kind. Kind
 * 0 builds an onDispose handle holding the manager, kind 1 calls the manager's D(), and any other
 * kind passes the manager's p() rectangle and coordinates to
 * TextContextMenuToolbarHandlerModifierKt.b. The return type therefore varies with kind: the
 * handle object, Unit, or b's result or null.
 */
package unnamed;

import androidx.compose.foundation.text.CoreTextFieldKt$CoreTextField$lambda$21$0$$inlined$onDispose$1;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerModifierKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextFieldSelectionCallbacks implements Function1 {
    public final int kind;
    public final TextFieldSelectionManager selectionManager;

    public TextFieldSelectionCallbacks(final TextFieldSelectionManager selectionManager, final int kind) {
        this.kind = kind;
        this.selectionManager = selectionManager;
    }

    @Override
    public final Object invoke(final Object arg) {
        switch (kind) {
            case 0: {
                final DisposableEffectScope disposableEffectScope = (DisposableEffectScope)arg;
                // The DisposableEffectScope argument is not consulted; the returned object holds
                // the manager.
                return new CoreTextFieldKt$CoreTextField$lambda$21$0$$inlined$onDispose$1(this.selectionManager);
            }
            case 1: {
                final Offset offset = (Offset)arg;
                // The Offset is ignored; only D() on the manager runs.
                this.selectionManager.D();
                return Unit.INSTANCE;
            }
            default: {
                final LayoutCoordinates layoutCoordinates = (LayoutCoordinates)arg;
                final TextFieldSelectionManager selectionManager = this.selectionManager;
                final Rect rect = selectionManager.p();
                // Returns null when the manager's field d is null or its c() gives no coordinates;
                // p() has already been called in both cases.
                final LegacyTextFieldState state = selectionManager.d;
                if (state != null) {
                    final LayoutCoordinates coordinates = state.c();
                    if (coordinates != null) {
                        return TextContextMenuToolbarHandlerModifierKt.b(rect, coordinates, layoutCoordinates);
                    }
                }
                return null;
            }
        }
    }
}
