/*
 * Binds a test environment dialog's confirm and cancel buttons under a LinearLayout root. bind
 * finds both buttons by ID, casts the given root and builds the binding, while the constructor
 * accepts views that are already found. Unlike the error-screen binding, this class keeps its root
 * in a public field typed LinearLayout.
 */
package ru.galnelio.libs_cloudtips.databinding;

import android.widget.Button;
import android.widget.LinearLayout;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import ru.galnelio.libs_cloudtips.R;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Confirm and cancel are both Buttons, so passing them in swapped order compiles but swaps their
 * roles.
 */
public final class FragmentTestEnvironmentDialogBinding implements ViewBinding {

	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final Button confirmButton;

	@NonNull
	public final Button cancelButton;

	public FragmentTestEnvironmentDialogBinding(@NonNull LinearLayout rootLayout,
			@NonNull Button confirmButton, @NonNull Button cancelButton) {
		this.rootLayout = rootLayout;
		this.confirmButton = confirmButton;
		this.cancelButton = cancelButton;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static FragmentTestEnvironmentDialogBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.confirm_button;
			Button confirmButton = ViewBindings.findChildViewById(rootView, id);
			if (confirmButton == null) {
				break missingId;
			}

			id = R.id.cancel_button;
			Button cancelButton = ViewBindings.findChildViewById(rootView, id);
			if (cancelButton == null) {
				break missingId;
			}

			// The cast runs only after both buttons are found, so a missing button is reported by
			// its ID even when the root has the wrong type. Otherwise a root that is not a
			// LinearLayout throws ClassCastException here.
			return new FragmentTestEnvironmentDialogBinding((LinearLayout) rootView, confirmButton, cancelButton);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
