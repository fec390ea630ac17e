package unnamed;

import androidx.lifecycle.Observer;

import kotlinx.coroutines.channels.ChannelCoroutine;
import kotlinx.coroutines.channels.ProducerScope;

import ru.quasavia.sdk.ui.dialogs.base.BaseVMBottomSheetFragment;
import ru.quasavia.sdk.ui.dialogs.base.BaseVMDialogFragment;
import ru.quasavia.sdk.viewmodel.BaseViewState;
import ru.galnelio.libs_cloudtips.network.models.PaymentPageData;
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentSbpFragment;
import ru.galnelio.osnova.util.helper.websocketio.WebSocketIO;

/**
 * Dispatches by mode; each mode expects a different target type, and a mismatch throws
 * ClassCastException. Unlike the other classes here, the constructor takes mode before target.
 */
public final class MultiTypeObserver implements Observer {
    public final int mode;
    public final Object target;

    private final void onChanged$androidx_lifecycle_FlowLiveDataConversions(Object obj) {
        BaseVMBottomSheetFragment.c0((BaseVMBottomSheetFragment) this.target, (BaseViewState) obj);
    }

    private final void onChanged$androidx_lifecycle_FlowLiveDataConversions$1(Object obj) {
        BaseVMDialogFragment.b0((BaseVMDialogFragment) this.target, (BaseViewState) obj);
    }

    /**
     * Every observed value, null included, is handed to f on the producer.
     */
    private final void onChanged$kotlinx_coroutines_core_FlowKt__ChannelsKt$asChannel$1(Object obj) {
        ((ChannelCoroutine) ((ProducerScope) this.target)).f(obj);
    }

    private final void onChanged$ru_galnelio_libs_cloudtips_ui_activities_tips_fragments_PaymentSbpFragment$observePaymentViewModel(Object obj) {
        PaymentSbpFragment.handlePaymentPageData((PaymentSbpFragment) this.target, (PaymentPageData) obj);
    }

    private final void onChanged$ru_galnelio_osnova_util_helper_websocketio_WebSocketIO$watchReconnectTrigger(Object obj) {
        WebSocketIO webSocketIO = (WebSocketIO) this.target;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int stateFlags = WebSocketIO.stateFlags;
        // Only true triggers connect. False is ignored, and repeated true values call connect each
        // time.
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
            case 0:
                onChanged$androidx_lifecycle_FlowLiveDataConversions(obj);
                return;
            case 1:
                onChanged$androidx_lifecycle_FlowLiveDataConversions$1(obj);
                return;
            case 2:
                onChanged$kotlinx_coroutines_core_FlowKt__ChannelsKt$asChannel$1(obj);
                return;
            case 3:
                onChanged$ru_galnelio_libs_cloudtips_ui_activities_tips_fragments_PaymentSbpFragment$observePaymentViewModel(obj);
                return;
            // Mode 4 and every other unlisted value, including negatives, end up here, so target
            // must be a WebSocketIO.
            default:
                onChanged$ru_galnelio_osnova_util_helper_websocketio_WebSocketIO$watchReconnectTrigger(obj);
                return;
        }
    }
}
