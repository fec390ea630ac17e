/*
 * Routes one asynchronous result into a static handler on PaymentCardBottomFragment, chosen by
 * kind. Kind 0 handles a PaymentPageData, 1 a charge BasicResponse, 2 an auth BasicResponse, 3 a
 * PaymentInfoData, and any other value a List. Each branch casts the argument to its handler's
 * parameter type and returns whatever the handler returns.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.galnelio.libs_cloudtips.models.PaymentInfoData;
import ru.galnelio.libs_cloudtips.network.BasicResponse;
import ru.galnelio.libs_cloudtips.network.models.PaymentPageData;
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentCardBottomFragment;

public final class PaymentCardCallback implements Function1 {
  /**
   * Must match the type of value the caller delivers. A mismatched kind makes the cast throw
   * ClassCastException.
   */
  public final int kind;

  public final PaymentCardBottomFragment fragment;

  public PaymentCardCallback(PaymentCardBottomFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object it) {
    Object result;
    switch (this.kind) {
      case 0: {
        result = PaymentCardBottomFragment.onPaymentPageLoaded(this.fragment, (PaymentPageData) it);
        break;
      }
      case 1: {
        result = PaymentCardBottomFragment.onChargeResponse(this.fragment, (BasicResponse) it);
        break;
      }
      case 2: {
        result = PaymentCardBottomFragment.onAuthResponse(this.fragment, (BasicResponse) it);
        break;
      }
      case 3: {
        result = PaymentCardBottomFragment.onPaymentInfo(this.fragment, (PaymentInfoData) it);
        break;
      }
      default: {
        // Any kind below 0 or above 3 reaches this branch, so the list handler is the fallback.
        result = PaymentCardBottomFragment.onItemsLoaded(this.fragment, (List) it);
      }
    }
    return result;
  }
}
