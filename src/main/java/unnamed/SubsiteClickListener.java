package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import ru.galnelio.feature_subsite.view.SubsiteView;
import ru.galnelio.osnova.mvvm.subsite.SubsiteFragment;
import ru.galnelio.osnova.mvvm.subsite.SubsiteViewModel;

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
                SubsiteViewModel model = fragment.getViewModel();
                // The view model launches the action in its own scope, so it is cancelled
                // when the view model is cleared. The click handler does not wait for it.
                model.onSubscriptionsClicked();
                return;
            case 1:
                SubsiteFragment fragment2 = FragmentManager.findFragment(subsiteView);
                SubsiteViewModel model2 = fragment2.getViewModel();
                model2.onRulesClicked();
                return;
            case 2:
                SubsiteFragment fragment3 = FragmentManager.findFragment(subsiteView);
                SubsiteViewModel model3 = fragment3.getViewModel();
                model3.onSubscribeClicked();
                return;
            case 3:
                SubsiteFragment fragment4 = FragmentManager.findFragment(subsiteView);
                SubsiteViewModel model4 = fragment4.getViewModel();
                model4.onMessageClicked();
                return;
            case 4:
                SubsiteFragment fragment5 = FragmentManager.findFragment(subsiteView);
                SubsiteViewModel model5 = fragment5.getViewModel();
                model5.onDonateClicked();
                return;
            case 5:
                SubsiteFragment fragment6 = FragmentManager.findFragment(subsiteView);
                SubsiteViewModel model6 = fragment6.getViewModel();
                model6.onGiftPlusClicked();
                return;
            case 6:
                SubsiteFragment fragment7 = FragmentManager.findFragment(subsiteView);
                SubsiteViewModel model7 = fragment7.getViewModel();
                model7.onEditSubsiteClicked();
                return;
            case 7:
                SubsiteFragment fragment8 = FragmentManager.findFragment(subsiteView);
                SubsiteViewModel model8 = fragment8.getViewModel();
                model8.onStatsSubsiteClicked();
                return;
            // Unlike the other modes, this one runs synchronously and launches no coroutine. With
            // no badge the click is ignored.
            case 8:
                SubsiteFragment fragment9 = FragmentManager.findFragment(subsiteView);
                SubsiteViewModel model9 = fragment9.getViewModel();
                model9.onBadgeClicked();
                return;
            case 9:
                SubsiteFragment fragment10 = FragmentManager.findFragment(subsiteView);
                SubsiteViewModel model10 = fragment10.getViewModel();
                model10.onRatingClicked();
                return;
            // Same action as mode 9.
            case 10:
                SubsiteFragment fragment11 = FragmentManager.findFragment(subsiteView);
                SubsiteViewModel model11 = fragment11.getViewModel();
                model11.onRatingClicked();
                return;
            case 11:
                SubsiteFragment fragment12 = FragmentManager.findFragment(subsiteView);
                SubsiteViewModel model12 = fragment12.getViewModel();
                model12.onSubscriptionsClicked();
                return;
            case 12:
                SubsiteFragment fragment13 = FragmentManager.findFragment(subsiteView);
                SubsiteViewModel model13 = fragment13.getViewModel();
                model13.onSubscribersClicked();
                return;
            case 13:
                SubsiteFragment fragment14 = FragmentManager.findFragment(subsiteView);
                SubsiteViewModel model14 = fragment14.getViewModel();
                model14.onSubscribersClicked();
                return;
            // Every mode outside 0 to 13, negatives included (the avatar's 14), opens the avatar.
            default:
                SubsiteFragment fragment15 = FragmentManager.findFragment(subsiteView);
                fragment15.getViewModel().onAvatarClicked();
                return;
        }
    }
}
