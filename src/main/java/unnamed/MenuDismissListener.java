/*
 * Popup-window dismiss listener that runs an optional callback when the popup closes, but only
 * while the given menu reports itself attached.
 */
package unnamed;

import android.widget.PopupWindow;

import kotlin.jvm.functions.Function0;

import ru.galnelio.osnova.view.widget.menu.OsnovaMenu;

public final class MenuDismissListener implements PopupWindow.OnDismissListener {
    public final OsnovaMenu menu;
    public final Function0 onDismissCallback;

    public MenuDismissListener(OsnovaMenu menu, Function0 onDismissCallback) {
        this.menu = menu;
        this.onDismissCallback = onDismissCallback;
    }

    @Override
    public final void onDismiss() {
        // Dismissals that arrive after the menu is detached are dropped, so the callback never
        // runs for a detached menu.
        if (this.menu.attached) {
            Function0 callback = this.onDismissCallback;
            if (callback != null) {
                callback.invoke();
            }
        }
    }
}
