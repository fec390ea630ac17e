/*
 * Two callbacks tied to a Compose TextLinkScope. Mode 0 handles a TextLayoutResult by storing it
 * in the scope's state a (when the scope is non-null) and then passing it to the optional
 * callback. Any other mode runs as a DisposableEffect body: it adds the callback to the scope's
 * SnapshotStateList c and returns the onDispose result built from the scope and that callback.
 */
package unnamed;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.TextLinkScope$StyleAnnotation$lambda$0$0$$inlined$onDispose$1;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.text.TextLayoutResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextLinkLayoutCallback implements Function1 {
    public final TextLinkScope scope;
    public final Function1 callback;
    public final int mode;

    public TextLinkLayoutCallback(TextLinkScope textLinkScope, Function1 function1, int i) {
        this.mode = i;
        this.scope = textLinkScope;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                TextLayoutResult textLayoutResult = (TextLayoutResult) obj;
                TextLinkScope textLinkScope = this.scope;
                // The scope and the callback may each be null in this mode. Each null check simply
                // skips its step.
                if (textLinkScope != null) {
                    ((SnapshotMutableStateImpl) textLinkScope.a).setValue(textLayoutResult);
                }
                // The state is written before the callback runs, so code called by the callback
                // that reads a through the scope already sees this result.
                Function1 function1 = this.callback;
                if (function1 != null) {
                    function1.invoke(textLayoutResult);
                }
                return unit;

            // This mode reads scope.c without a null check, so it requires a non-null scope.
            default:
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                TextLinkScope textLinkScope2 = this.scope;
                // Each run of the effect adds the callback again, so the returned disposal object
                // receives the same scope and callback.
                SnapshotStateList snapshotStateList = textLinkScope2.c;
                Function1 function12 = this.callback;
                snapshotStateList.add(function12);
                return new TextLinkScope$StyleAnnotation$lambda$0$0$$inlined$onDispose$1(textLinkScope2, function12);
        }
    }
}
