/*
 * Click listener for a PostHeaderView whose type picks the action. Type 0 forwards to the view's
 * Listener as a subscribe click, 1 as a menu click, and any value other than 0 to 2 as a share
 * click. Type 2 toggles the subscription state shown on the view.
 */
package unnamed;

import android.view.View;

import ru.galnelio.feature_post.view.PostHeaderView;

public final class PostHeaderClickListener implements View.OnClickListener
{
    public final int type;
    public final PostHeaderView headerView;

    public PostHeaderClickListener(PostHeaderView postHeaderView, int type) {
        this.type = type;
        this.headerView = postHeaderView;
    }

    @Override
    public final void onClick(View view) {
        PostHeaderView.Listener listener;
        PostHeaderView postHeaderView = this.headerView;
        switch (this.type) {
            case 0:
                listener = postHeaderView.listener;
                // A missing Listener makes the click do nothing; every branch checks for null
                // before calling it.
                if (listener != null) {
                    listener.onSubscribeClick();
                }
                return;
            case 1:
                listener = postHeaderView.listener;
                if (listener != null) {
                    listener.onMenuClick();
                }
                return;
            case 2:
                // If subscribed with the second flag on, the flag is turned off and false is
                // reported. If subscribed with it off, it is turned on and true is reported. If
                // not subscribed, the view gets both flags on only when the Listener allows
                // playback, and onPlaybackChanged is not called.
                if (postHeaderView.isSubscribed && postHeaderView.isSubscribedToNewPosts) {
                    boolean listenEnabled = postHeaderView.isListenEnabled;
                    // isListenAvailable and isListenEnabled are passed through unchanged, so only
                    // the second argument differs between branches.
                    postHeaderView.setSubscriptionState(true, false, postHeaderView.isListenAvailable, listenEnabled, true);
                    listener = postHeaderView.listener;
                    if (listener != null) {
                        listener.onPlaybackChanged(false);
                    }
                } else if (postHeaderView.isSubscribed && !postHeaderView.isSubscribedToNewPosts) {
                    boolean listenEnabled = postHeaderView.isListenEnabled;
                    postHeaderView.setSubscriptionState(true, true, postHeaderView.isListenAvailable, listenEnabled, true);
                    listener = postHeaderView.listener;
                    if (listener != null) {
                        listener.onPlaybackChanged(true);
                    }
                } else {
                    PostHeaderView.Listener listener2 = postHeaderView.listener;
                    if (listener2 != null && listener2.isPlaybackAllowed()) {
                        boolean listenEnabled = postHeaderView.isListenEnabled;
                        postHeaderView.setSubscriptionState(true, true, postHeaderView.isListenAvailable, listenEnabled, true);
                    }
                }
                return;
            default:
                listener = postHeaderView.listener;
                if (listener != null) {
                    listener.onShareClick();
                }
        }
    }
}
