/*
 * Turns the mode chosen at construction into a single PostMenuView listener call and always
 * returns Unit. Mode 0 passes the comment icon's new-comments flag to onFavoriteToggled, mode 1
 * calls onShareClick, and any other mode calls onMenuClick.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galnelio.osnova.view.widget.CommentIconView;
import ru.galnelio.osnova.view.widget.postMenu.PostMenuView;

public final class PostMenuActions implements Function0 {
    public final int mode;
    public final PostMenuView view;

    public PostMenuActions(PostMenuView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The comment icon's view must be a CommentIconView or the cast throws; the flag
                // is read even when no listener is set.
                boolean hasNewComments = ((CommentIconView) this.view.binding.commentIcon.getView()).getHasNewComments();
                PostMenuView.Listener listener = this.view.listener;
                // A null listener makes every mode a no-op rather than an error.
                if (listener != null) {
                    listener.onFavoriteToggled(hasNewComments);
                }
                break;
            case 1:
                PostMenuView.Listener listener2 = this.view.listener;
                if (listener2 != null) {
                    listener2.onShareClick();
                }
                break;
            default:
                PostMenuView.Listener listener3 = this.view.listener;
                if (listener3 != null) {
                    listener3.onMenuClick();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
