package ru.galnelio.osnova.user

import ru.galnelio.osnova.models.AdultModel

interface UserUseCase {
    /**
     * Marks the account as allowed to see adult content.
     */
    suspend fun setAdult(): AdultModel

    suspend fun updateSubsiteBlurNsfw(blur: Int?)

    /**
     * Freezes the signed-in account; true when the server reports it frozen.
     */
    suspend fun freeze(): Boolean
}
