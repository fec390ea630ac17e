package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ru.galnelio.feature_subsite.view.SubsiteView;
import ru.galnelio.osnova.mvvm.subsite.SubsiteFragment;
import ru.galnelio.osnova.mvvm.subsite.SubsiteFragment$subsiteListener$1;
import ru.galnelio.osnova.mvvm.subsite.SubsiteViewModel;
import ru.galnelio.osnova.mvvm.subsite.SubsiteViewModel$onDonateClicked$$inlined$launchOnScope$default$1;
import ru.galnelio.osnova.mvvm.subsite.SubsiteViewModel$onEditSubsiteClicked$$inlined$launchOnScope$default$1;
import ru.galnelio.osnova.mvvm.subsite.SubsiteViewModel$onGiftPlusClicked$$inlined$launchOnScope$default$1;
import ru.galnelio.osnova.mvvm.subsite.SubsiteViewModel$onMessageClicked$$inlined$launchOnScope$default$1;
import ru.galnelio.osnova.mvvm.subsite.SubsiteViewModel$onRatingClicked$$inlined$launchOnScope$default$1;
import ru.galnelio.osnova.mvvm.subsite.SubsiteViewModel$onRulesClicked$$inlined$launchOnScope$default$1;
import ru.galnelio.osnova.mvvm.subsite.SubsiteViewModel$onStatsSubsiteClicked$$inlined$launchOnScope$default$1;
import ru.galnelio.osnova.mvvm.subsite.SubsiteViewModel$onSubscribeClicked$$inlined$launchOnScope$default$1;
import ru.galnelio.osnova.mvvm.subsite.SubsiteViewModel$onSubscribersClicked$$inlined$launchOnScope$default$1;
import ru.galnelio.osnova.mvvm.subsite.SubsiteViewModel$onSubscriptionsClicked$$inlined$launchOnScope$default$1;

/**
 * One handler class for many subsite actions. The mode fixed at construction decides which
 * view-model action a click starts, so several views can share this class.
 */
public final class SubsiteClickListener implements View.OnClickListener {
    // Selects which subsite action this listener triggers.
    public final int mode;
    /**
     * The view's listener is read on every click, not at construction. A listener set or cleared
     * after this object is built takes effect on the next click.
     */
    public final SubsiteView subsiteView;

    /**
     * The mode is not range-checked; any unknown value reaches the default branch.
     */
    public SubsiteClickListener(SubsiteView subsiteView, int mode) {
        this.mode = mode;
        this.subsiteView = subsiteView;
    }

    /**
     * Every branch ignores the click when the view has no listener. The listener is cast to the
     * fragment's own listener type, so any other Listener implementation makes a click throw
     * ClassCastException.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.mode;
        SubsiteView subsiteView = this.subsiteView;
        switch (i) {
            // Modes 0 and 11 start the same subscriptions action, as do 9 and 10 (rating) and 12
            // and 13 (subscribers). Editing one mode of a pair leaves its twin unchanged.
            case 0:
                SubsiteView.Listener listener = subsiteView.listener;
                if (listener != null) {
                    SubsiteFragment fragment = ((SubsiteFragment$subsiteListener$1) listener).this$0;
                    SubsiteViewModel model = fragment.getViewModel();
                    // The action is launched in the view model's scope, so it is cancelled when
                    // the view model is cleared. The click handler returns without waiting for it
                    // to finish.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SubsiteViewModel$onSubscriptionsClicked$$inlined$launchOnScope$default$1(null, model));
                    return;
                }
                return;
            case 1:
                SubsiteView.Listener listener2 = subsiteView.listener;
                if (listener2 != null) {
                    SubsiteFragment fragment2 = ((SubsiteFragment$subsiteListener$1) listener2).this$0;
                    SubsiteViewModel model2 = fragment2.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SubsiteViewModel$onRulesClicked$$inlined$launchOnScope$default$1(null, model2));
                    return;
                }
                return;
            case 2:
                SubsiteView.Listener listener3 = subsiteView.listener;
                if (listener3 != null) {
                    SubsiteFragment fragment3 = ((SubsiteFragment$subsiteListener$1) listener3).this$0;
                    SubsiteViewModel model3 = fragment3.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SubsiteViewModel$onSubscribeClicked$$inlined$launchOnScope$default$1(null, model3));
                    return;
                }
                return;
            case 3:
                SubsiteView.Listener listener4 = subsiteView.listener;
                if (listener4 != null) {
                    SubsiteFragment fragment4 = ((SubsiteFragment$subsiteListener$1) listener4).this$0;
                    SubsiteViewModel model4 = fragment4.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SubsiteViewModel$onMessageClicked$$inlined$launchOnScope$default$1(null, model4));
                    return;
                }
                return;
            case 4:
                SubsiteView.Listener listener5 = subsiteView.listener;
                if (listener5 != null) {
                    SubsiteFragment fragment5 = ((SubsiteFragment$subsiteListener$1) listener5).this$0;
                    SubsiteViewModel model5 = fragment5.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model5), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SubsiteViewModel$onDonateClicked$$inlined$launchOnScope$default$1(null, model5));
                    return;
                }
                return;
            case 5:
                SubsiteView.Listener listener6 = subsiteView.listener;
                if (listener6 != null) {
                    SubsiteFragment fragment6 = ((SubsiteFragment$subsiteListener$1) listener6).this$0;
                    SubsiteViewModel model6 = fragment6.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model6), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SubsiteViewModel$onGiftPlusClicked$$inlined$launchOnScope$default$1(null, model6));
                    return;
                }
                return;
            case 6:
                SubsiteView.Listener listener7 = subsiteView.listener;
                if (listener7 != null) {
                    SubsiteFragment fragment7 = ((SubsiteFragment$subsiteListener$1) listener7).this$0;
                    SubsiteViewModel model7 = fragment7.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model7), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SubsiteViewModel$onEditSubsiteClicked$$inlined$launchOnScope$default$1(null, model7));
                    return;
                }
                return;
            case 7:
                SubsiteView.Listener listener8 = subsiteView.listener;
                if (listener8 != null) {
                    SubsiteFragment fragment8 = ((SubsiteFragment$subsiteListener$1) listener8).this$0;
                    SubsiteViewModel model8 = fragment8.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model8), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SubsiteViewModel$onStatsSubsiteClicked$$inlined$launchOnScope$default$1(null, model8));
                    return;
                }
                return;
            // Unlike the other modes, this one runs synchronously and launches no coroutine. With
            // no link target the click is ignored.
            case 8:
                SubsiteView.Listener listener9 = subsiteView.listener;
                if (listener9 != null) {
                    SubsiteFragment fragment9 = ((SubsiteFragment$subsiteListener$1) listener9).this$0;
                    SubsiteViewModel model9 = fragment9.getViewModel();
                    String link = model9.linkTarget;
                    if (link != null) {
                        model9.openLink(link);
                    }
                    return;
                }
                return;
            case 9:
                SubsiteView.Listener listener10 = subsiteView.listener;
                if (listener10 != null) {
                    SubsiteFragment fragment10 = ((SubsiteFragment$subsiteListener$1) listener10).this$0;
                    SubsiteViewModel model10 = fragment10.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model10), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SubsiteViewModel$onRatingClicked$$inlined$launchOnScope$default$1(null, model10));
                    return;
                }
                return;
            // Same action as mode 9.
            case 10:
                SubsiteView.Listener listener11 = subsiteView.listener;
                if (listener11 != null) {
                    SubsiteFragment fragment11 = ((SubsiteFragment$subsiteListener$1) listener11).this$0;
                    SubsiteViewModel model11 = fragment11.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model11), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SubsiteViewModel$onRatingClicked$$inlined$launchOnScope$default$1(null, model11));
                    return;
                }
                return;
            case 11:
                SubsiteView.Listener listener12 = subsiteView.listener;
                if (listener12 != null) {
                    SubsiteFragment fragment12 = ((SubsiteFragment$subsiteListener$1) listener12).this$0;
                    SubsiteViewModel model12 = fragment12.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model12), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SubsiteViewModel$onSubscriptionsClicked$$inlined$launchOnScope$default$1(null, model12));
                    return;
                }
                return;
            case 12:
                SubsiteView.Listener listener13 = subsiteView.listener;
                if (listener13 != null) {
                    SubsiteFragment fragment13 = ((SubsiteFragment$subsiteListener$1) listener13).this$0;
                    SubsiteViewModel model13 = fragment13.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model13), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SubsiteViewModel$onSubscribersClicked$$inlined$launchOnScope$default$1(null, model13));
                    return;
                }
                return;
            case 13:
                SubsiteView.Listener listener14 = subsiteView.listener;
                if (listener14 != null) {
                    SubsiteFragment fragment14 = ((SubsiteFragment$subsiteListener$1) listener14).this$0;
                    SubsiteViewModel model14 = fragment14.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model14), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SubsiteViewModel$onSubscribersClicked$$inlined$launchOnScope$default$1(null, model14));
                    return;
                }
                return;
            // Every mode outside 0 to 13, negatives included, falls through to retry.
            default:
                SubsiteView.Listener listener15 = subsiteView.listener;
                if (listener15 != null) {
                    SubsiteFragment fragment15 = ((SubsiteFragment$subsiteListener$1) listener15).this$0;
                    fragment15.getViewModel().onRetryClicked();
                    return;
                }
                return;
        }
    }
}
