/*
 * Translates an external-service reference between its AndropovModel and MediaData forms by
 * copying id and mapping the service-name enum. The instance methods only delegate to the
 * companion extensions, which AndropovModelMapper calls directly for a video's service.
 */
package ru.galnelio.feature_editor_ui.mapper

import javax.inject.Inject
import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.core_utils.mapper.MapperRevert
import ru.galnelio.feature_editor_ui.post.block.MediaData

class MediaExternalServiceMapper @Inject constructor() :
    MapperRevert<AndropovModel.ExternalService, MediaData.Andropov.ExternalService> {

    override fun convert(data: AndropovModel.ExternalService): MediaData.Andropov.ExternalService {
        return data.toMediaService()
    }

    override fun revert(data: MediaData.Andropov.ExternalService): AndropovModel.ExternalService {
        return data.toAndropovService()
    }

    companion object {
        fun AndropovModel.ExternalService.toMediaService(): MediaData.Andropov.ExternalService {
            // YOUTUBE is the only branch and there is no else, so adding a service name fails to
            // compile until it is mapped here and in toAndropovService.
            return when (name) {
                AndropovModel.ExternalService.ServiceName.YOUTUBE -> {
                    MediaData.Andropov.ExternalService(
                        id = id,
                        name = MediaData.Andropov.ExternalService.Type.YOUTUBE
                    )
                }
            }
        }

        fun MediaData.Andropov.ExternalService.toAndropovService(): AndropovModel.ExternalService {
            return when (name) {
                MediaData.Andropov.ExternalService.Type.YOUTUBE -> {
                    AndropovModel.ExternalService(
                        id = id,
                        name = AndropovModel.ExternalService.ServiceName.YOUTUBE
                    )
                }
            }
        }
    }
}
