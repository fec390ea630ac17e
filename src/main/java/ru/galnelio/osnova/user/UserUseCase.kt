package ru.galnelio.osnova.user

import ru.galnelio.osnova.models.AdultModel

interface UserUseCase {
    /**
     * Marks the account as allowed to see adult content.
     */
    suspend fun setAdult(): AdultModel

    suspend fun updateSubsiteBlurNsfw(blur: Int?)
}
