/*
 * Shows a confirmation dialog whenever the subsite-block delegate emits dialog data, and passes
 * the pressed button back to the delegate. Call it only after the fragment's view exists, because
 * it uses viewLifecycleOwner.
 */
package ru.galnelio.osnova.delegate.subsiteBlock.ktx

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.galnelio.osnova.R
import ru.galnelio.osnova.common.dialogs.WarningDialog
import ru.galnelio.osnova.common.dialogs.ktx.setWarningDialogResultListener
import ru.galnelio.osnova.delegate.subsiteBlock.SubsiteBlockDelegate
import ru.galnelio.osnova.ktx.navigateToDestination

fun Fragment.setupSubsiteBlockDelegate(subsiteBlockDelegate: SubsiteBlockDelegate) {
	viewLifecycleOwner.lifecycleScope.launch {
		// Collection stops when the view drops below STARTED and restarts on return, so no
		// navigation is attempted while the fragment is stopped.
		viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
			subsiteBlockDelegate.warningDialogData().onEach { dialogData ->
				val navController = findNavController()
				navController.navigateToDestination(
					R.id.Tb,
					WarningDialog.createParamBundle(dialogData)
				)

				// The result listener is set again for each emitted dialog.
				setWarningDialogResultListener { button ->
					subsiteBlockDelegate.onBlockUserConfirmDialogResult(button)
				}
			}.launchIn(this)
		}
	}
}
