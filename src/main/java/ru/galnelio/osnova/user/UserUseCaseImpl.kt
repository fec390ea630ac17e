/*
 * Forwards each user action to UserService unchanged, except that setAdult fixes its flag.
 */
package ru.galnelio.osnova.user

import javax.inject.Inject
import ru.galnelio.osnova.models.AdultModel

class UserUseCaseImpl @Inject constructor(
    val userService: UserService,
) : UserUseCase {
    /**
     * Always asks to set the flag to true; there is no path here to clear it.
     */
    override suspend fun setAdult(): AdultModel {
        return userService.subsiteSetIsAdult(true)
    }

    override suspend fun updateSubsiteBlurNsfw(blur: Int?) {
        return userService.updateSubsiteBlurNsfw(blur)
    }

    override suspend fun freeze(): Boolean {
        return userService.freeze()
    }

}
