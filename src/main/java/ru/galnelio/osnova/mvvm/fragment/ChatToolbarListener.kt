package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.R
import ru.galnelio.osnova.view.widget.messages.ChatToolbarV2

class ChatToolbarListener(
	private val fragment: MessengerChatFragment
) : ChatToolbarV2.Listener {

	override fun onActionIconClick(action: ChatToolbarV2.Action) {
		when (action) {
			ChatToolbarV2.Action.BACK -> {
			}
			ChatToolbarV2.Action.VIEW -> {
				val channel = fragment.viewModel.channel.value
				// Ignored channels get a toast instead of a reply. ignoredType 2 picks the
				// favourites text.
				if (channel?.isIgnored == true) {
					fragment.showToast(
						if (channel.ignoredType == 2)
							R.string.banned_favs_toast
						else
							R.string.banned_space_toast
					)
				} else {
					// Does nothing when the list is empty or the first message has no id.
					fragment.viewModel.messages.firstOrNull()?.messageId?.let {
						fragment.viewModel.replyToMessage(it)
					}
				}
				fragment.resetChat()
			}
			ChatToolbarV2.Action.CUT -> {
			}
			ChatToolbarV2.Action.COPY -> {
				val messages = fragment.viewModel.messages
				fragment.viewModel.actionMessagesTextCopy(messages)
				fragment.resetChat()
			}
			ChatToolbarV2.Action.DELETE -> {
				val messages = fragment.viewModel.messages
				val messageIds = messages.map { it.messageId }
				// The ids are captured before resetChat runs, so confirming deletes the selection
				// that was shown when the dialog opened.
				fragment.dialogs?.showConfirmDialog(messageIds.size == 1, object : MessengerChatFragment.Dialogs.SimpleCallback {
					override fun onConfirm() {
						fragment.viewModel.clearLocalMessages(messageIds)
					}
				})
				fragment.resetChat()
			}
		}
	}
}
