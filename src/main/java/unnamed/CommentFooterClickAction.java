/*
 * No-argument Kotlin callback for a CommentFooterView that forwards to the view's listener:
 * variant 0 triggers onReplyClick and any other value onMoreClick. The listener is looked up on
 * each call, so a null one makes the call a no-op, and Unit is returned either way.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galnelio.osnova.view.listitem.comment.view.CommentFooterView;

public final class CommentFooterClickAction implements Function0 {

    public final int variant;

    public final CommentFooterView footerView;

    public CommentFooterClickAction(CommentFooterView commentFooterView, int i) {
        this.variant = i;
        this.footerView = commentFooterView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CommentFooterView.Listener listener = this.footerView.listener;
                if (listener != null) {
                    listener.onReplyClick();
                }
                return Unit.INSTANCE;
            default:
                CommentFooterView.Listener listener2 = this.footerView.listener;
                if (listener2 != null) {
                    listener2.onMoreClick();
                }
                return Unit.INSTANCE;
        }
    }
}
