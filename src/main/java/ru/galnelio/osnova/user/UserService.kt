/*
 * Suspending account operations: freezing, the adult flag and NSFW blurring.
 */
package ru.galnelio.osnova.user

import ru.galnelio.osnova.models.AdultModel

interface UserService {
    suspend fun freeze(): Boolean

    suspend fun subsiteSetIsAdult(isAdult: Boolean): AdultModel

    suspend fun updateSubsiteBlurNsfw(blur: Int?)
}
