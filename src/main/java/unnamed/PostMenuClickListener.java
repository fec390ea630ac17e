/*
 * A click listener bound to a PostMenuView that forwards the click to the view's listener. Kind 0
 * calls onViewsClick, and any other kind calls onCommentsClick.
 */
package unnamed;

import android.view.View;

import ru.galnelio.osnova.view.widget.postMenu.PostMenuView;

public final class PostMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final PostMenuView menuView;

    public PostMenuClickListener(PostMenuView menuView, int kind) {
        this.kind = kind;
        this.menuView = menuView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PostMenuView menuView = this.menuView;
                PostMenuView.Listener listener = menuView.listener;
                // The view's listener may be unset, in which case a click does nothing. The
                // listener is read at click time, so one assigned after this object was created
                // still receives the click.
                if (listener != null) {
                    listener.onViewsClick();
                    return;
                }
                return;
            default:
                PostMenuView menuView2 = this.menuView;
                PostMenuView.Listener listener2 = menuView2.listener;
                if (listener2 != null) {
                    listener2.onCommentsClick();
                    return;
                }
                return;
        }
    }
}
