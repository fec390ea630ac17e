/*
 * Shows each emitted message as a toast, and skips it while the fragment has no context.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.ktx.showToast

internal suspend fun ProfileVotesFragment.showMessages() {
    viewModel.messages.collect {
        context?.let { context -> showToast(context, it) }
    }
}
