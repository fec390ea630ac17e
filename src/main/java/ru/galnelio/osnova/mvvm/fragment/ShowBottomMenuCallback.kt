/*
 * Forwards dialog confirmation to the view model's bottom menu action.
 */
package ru.galnelio.osnova.mvvm.fragment

class ShowBottomMenuCallback(
	private val fragment: MessengerChatFragment
) : MessengerChatFragment.Dialogs.SimpleCallback {

	override fun onConfirm() {
		fragment.viewModel.confirmBottomMenuAction()
	}
}
