/*
 * Click handler for the new comments widget that routes to the entry screen's view model. Kind 0
 * moves to the next new comment and lowers the shown count, and any other kind reports a click on
 * the new comments block.
 */
package unnamed;

import android.view.View;

import ru.galnelio.osnova.mvvm.fragment.entry.EntryFragment;
import ru.galnelio.osnova.mvvm.fragment.entry.EntryFragment$newCommentsLayoutListener$2$1;
import ru.galnelio.osnova.view.widget.NewCommentsV2Layout;

public final class NewCommentsClickListener implements View.OnClickListener {

    public final int kind;
    public final NewCommentsV2Layout layout;

    public NewCommentsClickListener(NewCommentsV2Layout newCommentsV2Layout, int i) {
        this.kind = i;
        this.layout = newCommentsV2Layout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        NewCommentsV2Layout newCommentsV2Layout = this.layout;
        switch (i) {
            case 0:
                NewCommentsV2Layout.Listener listener = newCommentsV2Layout.listener;
                if (listener != null) {
                    // The listener is assumed to be the entry fragment's own listener, and any
                    // other implementation fails with ClassCastException.
                    EntryFragment fragment = ((EntryFragment$newCommentsLayoutListener$2$1) listener).this$0;
                    int kPropertyArr = EntryFragment.$stable;
                    fragment.getViewModel().goToNextNewComment();
                    // The count is decremented before the call, so a count of 3 stores 2 and
                    // passes 2 with true; with no listener the count stays as it is.
                    newCommentsV2Layout.updateCount(--newCommentsV2Layout.count, true);
                }
                return;
            default:
                NewCommentsV2Layout.Listener listener2 = newCommentsV2Layout.listener;
                if (listener2 != null) {
                    EntryFragment fragment2 = ((EntryFragment$newCommentsLayoutListener$2$1) listener2).this$0;
                    int kPropertyArr2 = EntryFragment.$stable;
                    fragment2.getViewModel().onNewCommentsClick();
                }
                return;
        }
    }
}
