/*
 * Maps the SDK credentials payload to the app's credentials model. convert forwards to the
 * companion's mapCredentials, which copies each credential field by field.
 */
package ru.galnelio.osnova.mapper

import javax.inject.Inject

import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.models.SubsiteCredentialsModel
import ru.galnelio.osnova.sdk.model.SubsiteCredentialsDTO

class SubsiteCredentialsMapper @Inject constructor() :
    Mapper<SubsiteCredentialsDTO, SubsiteCredentialsModel> {

    override fun convert(o: SubsiteCredentialsDTO): SubsiteCredentialsModel {
        return mapCredentials(o)
    }

    companion object {
        fun mapCredentials(data: SubsiteCredentialsDTO): SubsiteCredentialsModel {
            // A null credentials list becomes an empty list, so the model never holds null.
            // Otherwise every entry is mapped in its original order.
            val credentials = data.credentials?.map {
                SubsiteCredentialsModel.SubsiteCredential(
                    id = it.id,
                    type = it.type,
                    name = it.name,
                    url = it.url,
                    login = it.login,
                )
            } ?: emptyList()

            return SubsiteCredentialsModel(credentials)
        }
    }
}
