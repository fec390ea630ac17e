package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.ktx.navigateUpOrFinish
import ru.galnelio.osnova.ktx.showMessage
import ru.galnelio.osnova.view.widget.messages.ChatToolbarV2

class ChatToolbarListener(
	private val fragment: MessengerChatFragment
) : ChatToolbarV2.Listener {

	// The navigation button: its list icon leaves the chat, its cross (while messages are
	// selected) ends the selection.
	override fun onExpandRequested() = fragment.navigateUpOrFinish()

	override fun onCollapseRequested() = fragment.resetChat()

	override fun onOptionsClicked() {
		fragment.viewModel.actionChannelMute()
	}

	// Opens the companion's blog: the member who is not the signed-in user.
	override fun onAvatarClicked() {
		val me = fragment.viewModel.auth.subsiteId?.toString()
		val companion = fragment.viewModel.channel.value?.members?.firstOrNull { it.id != me } ?: return
		val id = companion.id.toIntOrNull() ?: return
		fragment.viewModel.viewModelScope.launch {
			fragment.viewModel.navigate(ScreenData.ByNavDirections(GraphsDirections.subsite(id)))
		}
	}

	override fun onActionSelected(action: ChatToolbarV2.Action) {
		when (action) {
			ChatToolbarV2.Action.PIN, ChatToolbarV2.Action.FORWARD -> {
			}
			ChatToolbarV2.Action.REPLY -> {
				val channel = fragment.viewModel.channel.value
				// Ignored channels get a toast instead of a reply. ignoredType 2 (the companion
				// ignores the user) picks its own text, as the chat header does.
				if (channel?.isIgnored == true) {
					fragment.showMessage(
						if (channel.ignoredType == 2)
							R.string.messenger_chat_ignored_you
						else
							R.string.messenger_chat_ignored_by_you
					)
				} else {
					// Does nothing when the list is empty or the first message has no id.
					fragment.viewModel.messages.firstOrNull()?.messageId?.let {
						fragment.viewModel.actionMessageReply(it)
					}
				}
				fragment.resetChat()
			}
			ChatToolbarV2.Action.COPY -> {
				val messages = fragment.viewModel.messages
				fragment.viewModel.actionMessagesTextCopy(messages)
				fragment.resetChat()
			}
			ChatToolbarV2.Action.REMOVE -> {
				val messages = fragment.viewModel.messages
				val messageIds = messages.map { it.messageId }
				// The ids are captured before resetChat runs, so confirming deletes the selection
				// that was shown when the dialog opened.
				fragment.dialogs.showConfirmDialog(messageIds.size == 1, object : MessengerChatFragment.Dialogs.SimpleCallback {
					override fun onConfirm() {
						fragment.viewModel.actionMessagesRemove(messageIds)
					}
				})
				fragment.resetChat()
			}
		}
	}
}
