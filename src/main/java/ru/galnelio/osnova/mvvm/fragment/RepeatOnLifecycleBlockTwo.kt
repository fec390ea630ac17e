/*
 * Launches the eleven collectChat functions as sibling coroutines inside repeatOnLifecycle, so
 * they run only while the view lifecycle is at least STARTED and restart together on each return.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

class RepeatOnLifecycleBlockTwo(
    private val fragment: MessengerChatFragment,
    private val chatFragment: MessengerChatFragment
) {
    suspend fun run() {
        // repeatOnLifecycle suspends run until the view lifecycle is destroyed, so the calling
        // coroutine does not continue past this call before then.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { collectChat1(chatFragment) }
            launch { collectChat2(chatFragment) }
            launch { collectChat3(chatFragment) }
            launch { collectChat4(chatFragment) }
            launch { collectChat5(chatFragment) }
            launch { collectChat6(chatFragment) }
            launch { collectChat7(chatFragment) }
            launch { collectChat8(chatFragment) }
            launch { collectChat9(chatFragment) }
            launch { collectChat10(chatFragment) }
            launch { collectChat11(chatFragment) }
        }
    }
}
