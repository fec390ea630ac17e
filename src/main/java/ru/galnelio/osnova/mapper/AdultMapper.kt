/*
 * Wraps the adult flag of an API result into the app's AdultModel, copying only that one boolean.
 */
package ru.galnelio.osnova.mapper

import javax.inject.Inject

import ru.galnelio.osnova.models.AdultModel
import ru.galnelio.osnova.sdk.model.results.AdultResult

class AdultMapper @Inject constructor() : Mapper<AdultResult, AdultModel> {

    override fun convert(data: AdultResult): AdultModel =
        AdultModel(data.isAdult)
}
