/*
 * Maps an external service between the DTO's string name and the model's enum by changing case.
 * toModel uppercases the name and looks it up with valueOf, which throws IllegalArgumentException
 * for an unknown name. revert writes the enum name back in lowercase, so "Abc" returns as "abc".
 */
package ru.galnelio.core_mapper.andropov

import javax.inject.Inject
import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.core_utils.mapper.MapperRevert
import ru.galnelio.osnova.sdk.model.attach.ExternalServiceDto

class AndropovExternalServiceMapper @Inject constructor(

) : MapperRevert<ExternalServiceDto, AndropovModel.ExternalService> {

    companion object {
        fun toModel(data: ExternalServiceDto) = AndropovModel.ExternalService(
            data.id,
            AndropovModel.ExternalService.ServiceName.valueOf(data.name.uppercase())
        )
    }

    override fun revert(data: AndropovModel.ExternalService) = ExternalServiceDto(
        data.id,
        data.name.name.lowercase()
    )

    override fun convert(data: ExternalServiceDto) = toModel(data)
}
