/*
 * Shows a toast with the given string resource and a done icon, and is passed to
 * ShareHelper.copyText as its toast callback.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.R

internal class MessengerChatCopiedToast(
    private val fragment: MessengerChatFragment
) : Function1<Int, Unit> {
    override fun invoke(stringRes: Int) {
        fragment.showToast(stringRes, R.drawable.ic_snackbar_done)
    }
}
