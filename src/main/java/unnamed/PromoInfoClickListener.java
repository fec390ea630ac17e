/*
 * A click listener for a PromoInfoFragment with three actions chosen by kind. Kind 0 dismisses the
 * fragment, kind 1 copies the ad's primary text to the clipboard, and any other kind copies its
 * secondary text. Each copy is followed by the view model's snackbar call.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import ru.galnelio.core_utils.copy.CopyHelper;
import ru.galnelio.feature_promo.model.DataModel;
import ru.galnelio.feature_promo_impl.ui.info.PromoInfoFragment;
import ru.galnelio.feature_promo_impl.ui.info.PromoInfoViewModel;

public final class PromoInfoClickListener implements View.OnClickListener {
    public final int kind;
    public final PromoInfoFragment fragment;

    public PromoInfoClickListener(PromoInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PromoInfoFragment fragment = this.fragment;
                int marker = PromoInfoFragment.defaultMarker;
                fragment.dismiss();
                return;
            case 1:
                PromoInfoFragment fragment2 = this.fragment;
                int marker2 = PromoInfoFragment.defaultMarker;
                PromoInfoViewModel viewModel = fragment2.getViewModel();
                // The view model's current flow value is read at click time. While it holds null,
                // nothing is copied and no snackbar is shown.
                DataModel.AdModel adModel = (DataModel.AdModel) viewModel.stateFlow.getValue();
                if (adModel != null) {
                    Context context = viewModel.context;
                    // Uses the view model's context rather than the fragment's for the clipboard.
                    CopyHelper.copyToClipboard(context, adModel.details.primaryText);
                    viewModel.showSnackbarWithData();
                    return;
                }
                return;
            default:
                PromoInfoFragment fragment3 = this.fragment;
                int marker3 = PromoInfoFragment.defaultMarker;
                PromoInfoViewModel viewModel2 = fragment3.getViewModel();
                // Same path as kind 1 but for secondaryText, again with no action when the state
                // is null.
                DataModel.AdModel adModel2 = (DataModel.AdModel) viewModel2.stateFlow.getValue();
                if (adModel2 != null) {
                    Context context2 = viewModel2.context;
                    CopyHelper.copyToClipboard(context2, adModel2.details.secondaryText);
                    viewModel2.showSnackbarWithData();
                    return;
                }
                return;
        }
    }
}
