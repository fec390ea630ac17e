/*
 * Returns the isAdult flag from the user use case's setAdult result.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

import ru.galnelio.osnova.user.UserUseCaseImpl

internal suspend fun fetchIsAdult(viewModel: RepostsViewModel): Boolean {
    return viewModel.userUseCase.setAdult().isAdult
}
