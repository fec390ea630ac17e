/*
 * LiveData observer whose behavior and target type depend on mode. Mode 3 passes each
 * PaymentPageData to PaymentSbpFragment.handlePaymentPageData for the target fragment. Every other
 * mode treats values as Booleans that start a WebSocketIO connection.
 */
package unnamed;

import androidx.lifecycle.Observer;

import ru.galnelio.libs_cloudtips.network.models.PaymentPageData;
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentSbpFragment;
import ru.galnelio.osnova.util.helper.websocketio.WebSocketIO;

public final class MultiTypeObserver implements Observer {
    public final int mode;
    /**
     * Its runtime type must fit mode; a mismatch ends in ClassCastException on the first change.
     */
    public final Object target;

    private final void onChanged$ru_galnelio_libs_cloudtips_ui_activities_tips_fragments_PaymentSbpFragment$observePaymentViewModel(Object obj) {
        PaymentSbpFragment.handlePaymentPageData((PaymentSbpFragment) this.target, (PaymentPageData) obj);
    }

    private final void onChanged$ru_galnelio_osnova_util_helper_websocketio_WebSocketIO$watchReconnectTrigger(Object obj) {
        WebSocketIO webSocketIO = (WebSocketIO) this.target;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int stable = WebSocketIO.$stable;
        // Only true calls connect(); false is ignored, and a null value throws on unboxing.
        if (booleanValue) {
            webSocketIO.connect();
        }
    }

    public MultiTypeObserver(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 3:
                onChanged$ru_galnelio_libs_cloudtips_ui_activities_tips_fragments_PaymentSbpFragment$observePaymentViewModel(obj);
                return;
            default:
                onChanged$ru_galnelio_osnova_util_helper_websocketio_WebSocketIO$watchReconnectTrigger(obj);
                return;
        }
    }
}
