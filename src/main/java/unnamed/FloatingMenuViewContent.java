/*
 * Supplies the composable content of a FloatingMenuView from a list of items. Mode 0 wraps the
 * content in ComposeTheme, with a nested mode 1 instance built from the same list and view. Any
 * other mode renders FloatingMenuContent with the list wrapped as an ImmutableList and with the
 * view's callbacks. Both branches skip to the group end when shouldExecute declines.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.core_theme.ThemeKt;
import ru.galnelio.osnova.view.widget.floatingMenu.FloatingMenuKt;
import ru.galnelio.osnova.view.widget.floatingMenu.FloatingMenuView;

public final class FloatingMenuViewContent implements Function2 {
    public final int mode;
    /**
     * Raw list from the caller; each executing pass of the content branch wraps it in a new
     * ImmutableList.
     */
    public final List items;
    public final FloatingMenuView view;

    public FloatingMenuViewContent(List list, FloatingMenuView floatingMenuView, int mode) {
        this.mode = mode;
        this.items = list;
        this.view = floatingMenuView;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int mode = this.mode;
        FloatingMenuView floatingMenuView = this.view;
        List list = this.items;
        boolean execute = false;
        Composer composer = (Composer) composerObject;
        int intValue = (Integer) changedObject;
        switch (mode) {
            case 0:
                // Wraps the menu content in the app theme
                int flags = FloatingMenuView.defaultFlags;
                // execute stays false only when the two low bits are exactly 2.
                if ((intValue & 3) != 2) {
                    execute = true;
                }
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.shouldExecute(execute, intValue & 1)) {
                    OpaqueKey key = (OpaqueKey) ComposerKt.getInvocation();
                    // The lambda is remembered under a fixed key and refreshed with the new mode 1
                    // instance, so a new list or view reaches the content.
                    ThemeKt.ComposeTheme(null, (Function2) ComposableLambdaKt.rememberComposableLambda(-619508300, true, new FloatingMenuViewContent(list, floatingMenuView, 1), gapComposer, 54), gapComposer, 48, 1);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                int flags2 = FloatingMenuView.defaultFlags;
                if ((intValue & 3) != 2) {
                    execute = true;
                }
                GapComposer gapComposer2 = (GapComposer) composer;
                if (gapComposer2.shouldExecute(execute, intValue & 1)) {
                    OpaqueKey key2 = (OpaqueKey) ComposerKt.getInvocation();
                    // Callbacks are read from the view on each executing pass, so whatever
                    // callbacks object the view holds at that moment is used.
                    FloatingMenuKt.FloatingMenuContent(null, new ImmutableList<>(list), floatingMenuView.callbacks, gapComposer2, 0);
                } else {
                    gapComposer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
