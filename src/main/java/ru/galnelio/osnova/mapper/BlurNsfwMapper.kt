/*
 * Copies description and isBlurNsfw one-to-one from the network result into the app model, with no
 * transformation or defaults applied.
 */
package ru.galnelio.osnova.mapper

import javax.inject.Inject
import ru.galnelio.osnova.models.BlurNsfwModel
import ru.galnelio.osnova.sdk.model.results.BlurNsfwResult

class BlurNsfwMapper @Inject constructor(
) : Mapper<BlurNsfwResult, BlurNsfwModel> {

    override fun convert(data: BlurNsfwResult): BlurNsfwModel {
        return BlurNsfwModel(
            description = data.description,
            isBlurNsfw = data.isBlurNsfw,
        )
    }

}
