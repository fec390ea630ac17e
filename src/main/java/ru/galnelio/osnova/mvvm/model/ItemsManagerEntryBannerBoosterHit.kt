/*
 * Sends one booster hit per id per model, recording the id in recentIds before executing the
 * request with place "entry".
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.usecase.booster.BoosterHitsUseCase

suspend fun boosterHit(id: Long, model: EntryModel) {
    if (model.recentIds.contains(id)) return
    model.recentIds.add(id)

    val useCase = getBoosterHitsUseCase(model)
    val params = BoosterHitsUseCase.Params(
        id = id,
        place = "entry",
        site = model.siteData.id
    )

    useCase.execute(params)
}
