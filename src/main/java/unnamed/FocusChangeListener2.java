/*
 * Dispatches focus changes to one of three handlers chosen by mode, with owner and target holding
 * the objects that handler casts. Mode 0 hands a CVC field change to the card list view holder,
 * mode 1 records a focus tag, and other modes pass the change to the payment card bottom fragment.
 * In mode 0 owner is the view holder and target the binding, while in the last branch owner is the
 * binding and target the fragment.
 */
package unnamed;

import android.view.View;

import ru.galnelio.libs_cloudtips.databinding.FragmentPaymentCardBottomBinding;
import ru.galnelio.libs_cloudtips.databinding.RvItemPaymentCardSingleBinding;
import ru.galnelio.libs_cloudtips.ui.activities.tips.adapters.CardListAdapter;
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentCardBottomFragment;
import ru.galnelio.osnova.focus.base.FocusStateSaver;
import ru.galnelio.osnova.focus.base.FocusTag;

public final class FocusChangeListener2 implements View.OnFocusChangeListener {
    public final int mode;
    public final Object owner;
    public final Object target;

    public FocusChangeListener2(Object obj, Object obj2, int i) {
        this.mode = i;
        this.owner = obj;
        this.target = obj2;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.mode) {
            case 0:
                CardListAdapter.ViewHolder.onCvcFocusChanged((CardListAdapter.ViewHolder) this.owner, (RvItemPaymentCardSingleBinding) this.target, view, z);
                break;
            case 1:
                FocusStateSaver focusStateSaver = (FocusStateSaver) this.owner;
                FocusTag focusTag = (FocusTag) this.target;
                // Only gaining focus is recorded; losing focus leaves the saved tag alone, so the
                // last focused tag stays saved.
                if (z) {
                    focusStateSaver.setFocusTag(focusTag);
                }
                break;
            default:
                PaymentCardBottomFragment.onCardFieldFocusChange((FragmentPaymentCardBottomBinding) this.owner, (PaymentCardBottomFragment) this.target, view, z);
                break;
        }
    }
}
