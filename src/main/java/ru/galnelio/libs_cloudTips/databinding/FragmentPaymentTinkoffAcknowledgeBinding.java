package ru.galnelio.libs_cloudTips.databinding;

import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds only the close button; the constructor takes nothing else.
 */
public final class FragmentPaymentTinkoffAcknowledgeBinding implements ViewBinding {
	@NonNull
	public final ImageButton closeButton;

	public FragmentPaymentTinkoffAcknowledgeBinding(@NonNull ImageButton closeButton) {
		this.closeButton = closeButton;
	}

}
