/*
 * Sends a booster click by putting the id, site, place, url and hash unchanged into the click use
 * case's parameters and executing it.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.usecase.booster.BoosterClickUseCase

suspend fun boosterClick(
    model: EntryModel,
    id: Long,
    site: String?,
    place: String?,
    url: String?,
    hash: String?
) {
    val useCase = getBoosterClickUseCase(model)
    val params = BoosterClickUseCase.Params(
        id = id,
        site = site,
        place = place,
        url = url,
        hash = hash
    )

    useCase.execute(params)
}
