/*
 * Maps universal box preview data, a URL, title, description, image and host, between DTO and
 * model, copying each value without conversion.
 */
package ru.galnelio.data_andropov.mapper

import javax.inject.Inject

import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.core_utils.mapper.MapperRevert
import ru.galnelio.osnova.sdk.model.attach.AndropovDto

class AndropovUniversalBoxMapper @Inject constructor() :
    MapperRevert<AndropovDto.UniversalBox.BoxData, AndropovModel.Data.UniversalBox.BoxData> {
    /**
     * Values go to the model constructor by position as url, title, description, image, host.
     */
    override fun convert(data: AndropovDto.UniversalBox.BoxData): AndropovModel.Data.UniversalBox.BoxData =
        AndropovModel.Data.UniversalBox.BoxData(
            data.url,
            data.title,
            data.description,
            data.image,
            data.host,
        )

    /**
     * Arguments are positional, so this order must match the DTO constructor's parameter order.
     */
    override fun revert(data: AndropovModel.Data.UniversalBox.BoxData): AndropovDto.UniversalBox.BoxData =
        AndropovDto.UniversalBox.BoxData(
            data.url,
            data.description,
            data.title,
            data.image,
            data.host,
        )
}
