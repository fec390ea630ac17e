/*
 * While the fragment's view lifecycle is at least STARTED, runs four parallel collectors:
 * connection state into in-app toasts, attachments into the message input, the action sheet flow
 * and collectFlow4. All are cancelled when the lifecycle drops below STARTED and relaunched when
 * it returns.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

class RepeatOnLifecycleBlockOne(
    private val fragment: MessengerChatFragment,
    private val chatFragment: MessengerChatFragment
) {
    suspend fun run() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                chatFragment.viewModel.connectionState.collect { chatFragment.showInAppToast(it) }
            }
            launch {
                chatFragment.viewModel.attaches.collect {
                    chatFragment.binding!!.messageInput.setAttaches(it)
                }
            }
            launch { collectActionSheet(chatFragment) }
            launch { collectFlow4(chatFragment) }
        }
    }
}
