package ru.galnelio.libs_cloudTips.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

/**
 * Both buttons are required, final references set only in the constructor; the class keeps no
 * other state.
 */
public final class FragmentPaymentErrorBinding implements ViewBinding {
	@NonNull
	public final AppCompatImageButton closeButton;

	@NonNull
	public final AppCompatButton retryButton;

	public FragmentPaymentErrorBinding(@NonNull AppCompatImageButton closeButton,
			@NonNull AppCompatButton retryButton) {
		this.closeButton = closeButton;
		this.retryButton = retryButton;
	}

}
