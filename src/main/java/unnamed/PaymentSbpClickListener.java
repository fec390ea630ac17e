/*
 * View click listener that forwards to one of three static handlers on PaymentSbpFragment, passing
 * the fragment and the clicked view. Kind 0 calls onPayClick, 1 calls onCancelClick, and anything
 * else calls onBackClick.
 */
package unnamed;

import android.view.View;

import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentSbpFragment;

public final class PaymentSbpClickListener implements View.OnClickListener {
  /**
   * Any value other than 0 or 1, such as 2 or -1, selects the back handler.
   */
  public final int kind;

  public final PaymentSbpFragment fragment;

  public PaymentSbpClickListener(PaymentSbpFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    switch (this.kind) {
      case 0: {
        PaymentSbpFragment.onPayClick(this.fragment, it);
        break;
      }
      case 1: {
        PaymentSbpFragment.onCancelClick(this.fragment, it);
        break;
      }
      default: {
        PaymentSbpFragment.onBackClick(this.fragment, it);
      }
    }
  }
}
