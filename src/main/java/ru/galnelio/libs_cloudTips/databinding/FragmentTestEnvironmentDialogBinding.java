package ru.galnelio.libs_cloudTips.databinding;

import android.widget.Button;
import android.widget.LinearLayout;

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

}
