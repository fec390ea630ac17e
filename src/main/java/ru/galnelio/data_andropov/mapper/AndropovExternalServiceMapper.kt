/*
 * Maps an external service reference between DTO and model, keeping the URL and switching the
 * service between a raw string and a name enum.
 */
package ru.galnelio.data_andropov.mapper

import javax.inject.Inject

import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.core_utils.mapper.MapperRevert
import ru.galnelio.osnova.sdk.model.attach.ExternalServiceDto

class AndropovExternalServiceMapper @Inject constructor() :
    MapperRevert<ExternalServiceDto, AndropovModel.ExternalService> {
    /**
     * The raw service string is resolved to the enum through its fromValue lookup.
     */
    override fun convert(data: ExternalServiceDto): AndropovModel.ExternalService = AndropovModel.ExternalService(
        url = data.url,
        service = AndropovModel.ExternalService.ServiceName.fromValue(data.service),
    )

    /**
     * The outgoing string is the enum constant's name lowercased, not a separately stored value.
     */
    override fun revert(data: AndropovModel.ExternalService): ExternalServiceDto = ExternalServiceDto(
        url = data.url,
        service = data.service.name.lowercase(),
    )
}
