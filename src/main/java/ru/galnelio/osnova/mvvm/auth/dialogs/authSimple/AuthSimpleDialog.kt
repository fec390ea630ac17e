/*
 * Shows a simple auth dialog whose title, description and button labels come from a Data object
 * stored in the view model's SavedStateHandle under DATA_KEY. Confirm, secondary-button and
 * back/outside cancellations are reported to that view model. The view model is scoped to the
 * navigation graph whose id arrives in the nav arguments, so other destinations in that graph get
 * the same instance. Data selects one of two button layouts. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package ru.galnelio.osnova.mvvm.auth.dialogs.authSimple

import androidx.fragment.app.DialogFragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.ktx.applyTextActiveColor
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.osnova.databinding.DialogAuthSimpleBinding

@AndroidEntryPoint(DialogFragment::class)
class AuthSimpleDialog : Hilt_AuthSimpleDialog() {

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = DialogAuthSimpleBinding.inflate(layoutInflater)
		// A transparent window background leaves only the inflated layout's own background
		// visible.
		dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		return binding!!.root
	}

	override fun onDestroyView() {
		// Cleared so the fragment holds no views once they are destroyed. Any binding!! after this
		// point would throw.
		binding = null
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Opening the dialog throws unless a Data was put under DATA_KEY beforehand.
		val data = viewModel.savedStateHandle
			.get<Data>(AuthSimpleDialogViewModel.DATA_KEY)!!

		if (!data.isCancelable) {
			dialog?.setCancelable(false)
			dialog?.setCanceledOnTouchOutside(false)
		}

		// This fires on back press and outside touch but not on dismiss() from the buttons, so a
		// button click never also reports a cancel.
		dialog?.setOnCancelListener {
			viewModel.onBackPressOrClickOutside()
		}

		val binding = binding!!

		binding.title.text = data.title
		binding.description.text = data.description

		// Example: isAlternate = true shows alternateButtons, hides defaultButtons and points
		// every label and listener at the alternate views. False does the reverse.
		val isAlternate = data.isAlternate
		val btnPrimary = if (isAlternate) binding.alternateConfirmButton else binding.defaultConfirmButton
		val btnSecondary = if (isAlternate) binding.alternateSecondaryButton else binding.defaultSecondaryButton
		val btnPrimaryText = if (isAlternate) binding.alternateConfirmButtonText else binding.defaultConfirmButtonText
		val btnSecondaryText = if (isAlternate) binding.alternateSecondaryButtonText else binding.defaultSecondaryButtonText

		binding.alternateButtons.isVisible = isAlternate
		binding.defaultButtons.isGone = isAlternate
		btnPrimaryText.text = data.confirmButtonText

		btnPrimary.setOnClickListener {
			// The view model is told first and the dialog is dismissed after. The secondary button
			// keeps the same order.
			viewModel.onConfirmClick(); dismiss()
		}

		val secondaryButtonText = data.secondaryButtonText
		// With no secondary text the button is hidden and gets no listener. Its label view is
		// still tinted below.
		if (secondaryButtonText == null) {
			btnSecondary.isGone = true
		} else {
			btnSecondaryText.text = secondaryButtonText
			btnSecondary.setOnClickListener {
				viewModel.onCancelClick(); dismiss()
			}
		}

		btnPrimaryText.applyTextActiveColor(dynamicColors)
		btnSecondaryText.applyTextActiveColor(dynamicColors)
	}

	/**
	 * Parcelable so it can be kept in the SavedStateHandle. The short constructor sets isAlternate
	 * false and isCancelable true: Data("T", "D", "OK") gives the default layout, a cancelable
	 * dialog and no secondary button.
	 */
	@Parcelize
	class Data(
		val title: String,
		val description: String,
		val isAlternate: Boolean,
		val isCancelable: Boolean,
		val confirmButtonText: String,
		val secondaryButtonText: String?
	) : Parcelable {
		constructor(title: String, description: String, confirmButtonText: String, secondaryButtonText: String? = null) : this(title, description, false, true, confirmButtonText, secondaryButtonText)
	}

	@Inject
	lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

	private var binding: DialogAuthSimpleBinding? = null

	private val navArgs by navArgs<AuthSimpleDialogArgs>()
	/**
	 * navGraphViewModels needs the id from the fragment arguments, so it is resolved lazily on
	 * first use in onViewCreated.
	 */
	private val viewModel: AuthSimpleDialogViewModel by lazy {
		val viewModel: AuthSimpleDialogViewModel by navGraphViewModels(navArgs.ownerNavGraphId)
		viewModel
	}
}
