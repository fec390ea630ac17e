/*
 * Zero-argument action whose kind chooses what happens to the captured target and int value: kind
 * 0 shows the value as a badge count on a text view, kind 1 calls a lookup through a
 * SelectableInfo and returns its result, and any other kind calls t1 on a text field node and
 * returns TRUE.
 */
package unnamed;

import android.widget.TextView;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.selection.SelectableInfo;

import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galnelio.osnova.view.widget.navigation.BottomNavBar;

public final class BadgeSwitchAction implements Function0 {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * Parameter order differs from field order: value comes first, then kind, then target.
     */
    public BadgeSwitchAction(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        int i2 = this.value;
        Object obj = this.target;
        switch (i) {
            case 0:
                TextView badgeView = (MaterialTextView) obj;
                int notificationsCount = i2;
                int defaultIndex = BottomNavBar.DEFAULT_INDEX;
                // Counts of 100 or more collapse to "99+"; for example 57 shows "57" and 150 shows
                // "99+", and a negative count is shown as is.
                badgeView.setText(notificationsCount >= 100 ? "99+" : String.valueOf(notificationsCount));
                return Unit.INSTANCE;
            case 1:
                // The looked-up object is returned as the action's result instead of Unit.
                return ((SelectableInfo) obj).d.b.d(i2);
            default:
                TextFieldDecoratorModifierNode textFieldDecoratorModifierNode = (TextFieldDecoratorModifierNode) obj;
                textFieldDecoratorModifierNode.t1(i2);
                // Returns TRUE on every call after t1, whatever t1 did.
                return Boolean.TRUE;
        }
    }
}
