/*
 * Binds the payment error screen's close and retry buttons so callers reach them without their own
 * lookups. The static bind method finds both by ID under a given root and builds the binding. The
 * constructor instead takes views that are already found. The root stays typed as plain View, so
 * bind needs no cast and works with any root layout.
 */
package ru.galnelio.libs_cloudtips.databinding;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import ru.galnelio.libs_cloudtips.R;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

/**
 * Both buttons are required, final references set only in the constructor; besides them the
 * class keeps only the root view.
 */
public final class FragmentPaymentErrorBinding implements ViewBinding {
	@NonNull
	private final View rootView;

	@NonNull
	public final AppCompatImageButton closeButton;

	@NonNull
	public final AppCompatButton retryButton;

	public FragmentPaymentErrorBinding(@NonNull View rootView, @NonNull AppCompatImageButton closeButton,
			@NonNull AppCompatButton retryButton) {
		this.rootView = rootView;
		this.closeButton = closeButton;
		this.retryButton = retryButton;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentPaymentErrorBinding bind(@NonNull View rootView) {
		int id;
		// id is reassigned before each lookup, so after a break it holds the ID that was not
		// found. For example, with close present and retry absent, the exception message names
		// retry_button.
		missingId: {
			id = R.id.close_button;
			AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
			if (closeButton == null) {
				break missingId;
			}

			id = R.id.retry_button;
			AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
			if (retryButton == null) {
				break missingId;
			}

			return new FragmentPaymentErrorBinding(rootView, closeButton, retryButton);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
