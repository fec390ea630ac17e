/*
 * Sends clicks on the messenger channels screen to the fragment. Action 0 calls onActionClick,
 * action 1 passes Boolean.FALSE to the view model's visibility field, and any other action value
 * reloads through the view model.
 */
package unnamed;

import android.view.View;

import ru.galnelio.osnova.mvvm.fragment.MessengerChannelsFragment;

public final class MessengerChannelsClickListener implements View.OnClickListener {
    public final int action;
    public final MessengerChannelsFragment fragment;

    public MessengerChannelsClickListener(MessengerChannelsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int id = this.action;
        MessengerChannelsFragment page = this.fragment;
        switch (id) {
            case 0:
                int properties = MessengerChannelsFragment.$stable;
                page.onActionClick();
                return;
            case 1:
                int properties2 = MessengerChannelsFragment.$stable;
                page.getViewModel().visibility.i(Boolean.FALSE);
                return;
            default:
                int properties3 = MessengerChannelsFragment.$stable;
                // Every action other than 0 and 1 ends here, so an unexpected value triggers a
                // reload.
                page.getViewModel().reload();
                return;
        }
    }
}
