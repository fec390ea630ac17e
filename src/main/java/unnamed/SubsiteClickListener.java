package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import ru.galnelio.feature_subsite.view.SubsiteView;
import ru.galnelio.osnova.mvvm.subsite.SubsiteFragment;

/**
 * One handler class for many subsite actions. The mode fixed at construction decides which
 * view-model action a click starts, so several views can share this class.
 */
public final class SubsiteClickListener implements View.OnClickListener {
    // Selects which subsite action this listener triggers.
    public final int mode;
    public final SubsiteView subsiteView;

    /**
     * The mode is not range-checked; any unknown value reaches the default branch.
     */
    public SubsiteClickListener(SubsiteView subsiteView, int mode) {
        this.mode = mode;
        this.subsiteView = subsiteView;
    }

    /**
     * The action goes to the view model of the subsite fragment that holds the view.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.mode;
        SubsiteView subsiteView = this.subsiteView;
        switch (i) {
            // Modes 0 and 11 start the same subscriptions action, as do 9 and 10 (rating) and 12
            // and 13 (subscribers). Editing one mode of a pair leaves its twin unchanged.
            case 0:
                SubsiteFragment fragment = FragmentManager.findFragment(subsiteView);
                // The view model launches the action in its own scope, so it is cancelled
                // when the view model is cleared. The click handler does not wait for it.
                fragment.getViewModel().onSubscriptionsClicked();
                return;
            case 1:
                SubsiteFragment fragment2 = FragmentManager.findFragment(subsiteView);
                fragment2.getViewModel().onRulesClicked();
                return;
            case 2:
                SubsiteFragment fragment3 = FragmentManager.findFragment(subsiteView);
                fragment3.getViewModel().onSubscribeClicked();
                return;
            case 3:
                SubsiteFragment fragment4 = FragmentManager.findFragment(subsiteView);
                fragment4.getViewModel().onMessageClicked();
                return;
            case 4:
                SubsiteFragment fragment5 = FragmentManager.findFragment(subsiteView);
                fragment5.getViewModel().onDonateClicked();
                return;
            case 5:
                SubsiteFragment fragment6 = FragmentManager.findFragment(subsiteView);
                fragment6.getViewModel().onGiftPlusClicked();
                return;
            case 6:
                SubsiteFragment fragment7 = FragmentManager.findFragment(subsiteView);
                fragment7.getViewModel().onEditSubsiteClicked();
                return;
            case 7:
                SubsiteFragment fragment8 = FragmentManager.findFragment(subsiteView);
                fragment8.getViewModel().onStatsSubsiteClicked();
                return;
            // Unlike the other modes, this one runs synchronously and launches no coroutine. With
            // no badge the click is ignored.
            case 8:
                SubsiteFragment fragment9 = FragmentManager.findFragment(subsiteView);
                fragment9.getViewModel().onBadgeClicked();
                return;
            case 9:
                SubsiteFragment fragment10 = FragmentManager.findFragment(subsiteView);
                fragment10.getViewModel().onRatingClicked();
                return;
            // Same action as mode 9.
            case 10:
                SubsiteFragment fragment11 = FragmentManager.findFragment(subsiteView);
                fragment11.getViewModel().onRatingClicked();
                return;
            case 11:
                SubsiteFragment fragment12 = FragmentManager.findFragment(subsiteView);
                fragment12.getViewModel().onSubscriptionsClicked();
                return;
            case 12:
                SubsiteFragment fragment13 = FragmentManager.findFragment(subsiteView);
                fragment13.getViewModel().onSubscribersClicked();
                return;
            case 13:
                SubsiteFragment fragment14 = FragmentManager.findFragment(subsiteView);
                fragment14.getViewModel().onSubscribersClicked();
                return;
            // Every mode outside 0 to 13, negatives included (the avatar's 14), opens the avatar.
            default:
                SubsiteFragment fragment15 = FragmentManager.findFragment(subsiteView);
                fragment15.getViewModel().onAvatarClicked();
                return;
        }
    }
}
