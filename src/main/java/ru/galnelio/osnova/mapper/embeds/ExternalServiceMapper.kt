package ru.galnelio.osnova.mapper.embeds

import javax.inject.Inject

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.ExternalService

class ExternalServiceMapper @Inject constructor() : Mapper<ExternalService, Embeds.DBExtService> {

    override fun convert(externalService: ExternalService): Embeds.DBExtService = toDbExtService(externalService)

    companion object {
        /**
         * name is written to both the service and its nested Data. A null service or missing
         * additionalData leaves those fields null.
         */
        fun toDbExtService(externalService: ExternalService?): Embeds.DBExtService =
            Embeds.DBExtService(
                externalService?.name,
                externalService?.id,
                externalService?.mp4,
                Embeds.DBExtService.Data(
                    externalService?.name,
                    externalService?.additionalData?.oId,
                    externalService?.additionalData?.vId,
                    externalService?.additionalData?.hash
                )
            )

        @JvmName("toDbExtServiceOf")
        fun ExternalService?.toDbExtService(): Embeds.DBExtService = toDbExtService(this)
    }
}
