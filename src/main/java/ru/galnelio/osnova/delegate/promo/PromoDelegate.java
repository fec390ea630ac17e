/*
 * Contract for promos: callers observe them as a Flow, show one by id through a FragmentManager,
 * and dismiss by template id.
 */
package ru.galnelio.osnova.delegate.promo;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import kotlinx.coroutines.flow.Flow;

public interface PromoDelegate {

    interface Callback {
        void onPromos(ArrayList list);
    }

    void dismissPromo(long templateId);

    Flow observePromos();

    void showPromo(FragmentManager childFragmentManager, long promoId);
}
