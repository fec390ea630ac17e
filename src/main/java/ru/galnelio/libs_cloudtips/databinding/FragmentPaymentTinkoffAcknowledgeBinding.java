/*
 * Holds the close button of an acknowledgement screen along with its root view. The constructor
 * takes both already found, and getRoot returns the root as a plain View.
 */
package ru.galnelio.libs_cloudtips.databinding;

import android.widget.ImageButton;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds only the close button, besides the root view.
 */
public final class FragmentPaymentTinkoffAcknowledgeBinding implements ViewBinding {
	@NonNull
	private final View rootView;

	@NonNull
	public final ImageButton closeButton;

	public FragmentPaymentTinkoffAcknowledgeBinding(@NonNull View rootView, @NonNull ImageButton closeButton) {
		this.rootView = rootView;
		this.closeButton = closeButton;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
