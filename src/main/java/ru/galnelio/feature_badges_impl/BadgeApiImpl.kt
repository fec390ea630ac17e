/*
 * Implements BadgeApi by launching the badge-update use case in the injected coroutine scope on
 * each initialize call.
 */
package ru.galnelio.feature_badges_impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.galnelio.feature_badges.BadgeApi
import ru.galnelio.feature_badges_impl.usecase.UpdateBadgesUseCase

internal class BadgeApiImpl(
    private val coroutineScope: CoroutineScope,
    private val updateBadgesUseCase: UpdateBadgesUseCase
) : BadgeApi {

    override fun initialize() {
        // initialize returns at once, and the update's lifetime follows the scope.
        coroutineScope.launch { updateBadgesUseCase(Unit) }
    }
}
