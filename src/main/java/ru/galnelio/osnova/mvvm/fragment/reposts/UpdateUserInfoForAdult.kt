/*
 * Refreshes user info through auth. approveAdultClick calls it on the IO dispatcher.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

import ru.galnelio.osnova.modules.auth.AuthImpl

internal fun updateUserInfoForAdult(viewModel: RepostsViewModel) {
    viewModel.auth.updateUserInfo()
}
