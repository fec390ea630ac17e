/*
 * Converts media entries between the backend AndropovModel and the editor's MediaData in both
 * directions. convert chooses a MediaData.Andropov kind from the model's data subtype. revert
 * chooses both the data subtype and the AndropovModel.Type tag from the MediaData kind. A video's
 * thumbnail is itself a full model, so each direction calls itself for it, and the external
 * service goes through MediaExternalServiceMapper's companion extensions. Telegram, audio, link
 * and universal-box data, and MediaData.File, are rejected with IllegalArgumentException.
 */
package ru.galnelio.feature_editor_ui.mapper

import javax.inject.Inject
import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.core_utils.mapper.MapperRevert
import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.feature_editor_ui.post.block.MediaData

class AndropovModelMapper @Inject constructor(
    mediaExternalServiceMapper: MediaExternalServiceMapper
) : MapperRevert<AndropovModel, MediaData> {

    /**
     * Returning MediaData.Andropov rather than MediaData lets the Video branch store the result of
     * its recursive call as thumbnail.
     */
    override fun convert(data: AndropovModel): MediaData.Andropov {
        // This when has no else branch, so every Data subtype is listed here. Adding a new subtype
        // stops compilation until it gets a branch or joins the throwing list.
        return when (val modelData = data.data) {
            is AndropovModel.Data.Media.Image -> {
                // A GIF-format image becomes Gif, which has no base64Preview. That value is
                // dropped here and does not come back on revert.
                if (with(Leonardo) { modelData.type.isGifOrMp4() }) {
                    // Gif takes a fixed hasAudio of false and durationInSec of 0.0, and the
                    // model's isVideo flag is not kept. revert writes isVideo back as false.
                    // Example: an image with isVideo true whose type passes the check reverts with
                    // isVideo false.
                    MediaData.Andropov.Media.Gif(
                        width = modelData.width,
                        height = modelData.height,
                        size = modelData.size,
                        uuid = modelData.uuid,
                        type = modelData.type,
                        color = modelData.color, hasAudio = false, durationInSec = 0.0
                    )
                } else {
                    // All eight image fields are copied here, and revert copies the same eight
                    // back, so a non-GIF image keeps every data field through a round trip.
                    MediaData.Andropov.Media.Image(
                        uuid = modelData.uuid,
                        type = modelData.type,
                        width = modelData.width,
                        height = modelData.height,
                        size = modelData.size,
                        color = modelData.color,
                        base64Preview = modelData.base64Preview,
                        isVideo = modelData.isVideo
                    )
                }
            }

            is AndropovModel.Data.Media.Movie -> {
                // The model's duration becomes durationInSec and is written back to duration on
                // revert. hasAudio is copied from the model here, unlike the fixed value in the
                // Gif branch.
                MediaData.Andropov.Media.Movie(
                    uuid = modelData.uuid,
                    type = modelData.type,
                    width = modelData.width,
                    height = modelData.height,
                    size = modelData.size,
                    color = modelData.color,
                    hasAudio = modelData.hasAudio,
                    durationInSec = modelData.duration
                )
            }

            is AndropovModel.Data.Video -> {
                // The thumbnail is converted through this same method, so a nested model of an
                // unsupported type throws here as well. The external service goes through the
                // companion helper rather than the injected mapper.
                MediaData.Andropov.Video(
                    width = modelData.width,
                    height = modelData.height,
                    thumbnail = convert(modelData.thumbnail),
                    time = modelData.time,
                    externalService = with(MediaExternalServiceMapper) { modelData.externalService.toMediaService() }
                )
            }

            is AndropovModel.Data.Telegram,
            is AndropovModel.Data.Audio,
            is AndropovModel.Data.Link,
            is AndropovModel.Data.UniversalBox -> throw IllegalArgumentException("Unsupported data type: $data")
        }
    }

    /**
     * A video's thumbnail is reverted through this same method. MediaData.File has no Andropov form and
     * always throws.
     */
    override fun revert(data: MediaData): AndropovModel {
        // Like convert, this when has no else, so every MediaData kind must appear. Image and Gif
        // both produce Type.IMAGE with Image data. After revert, the two are told apart again only
        // when the next convert runs the isGifOrMp4 check on the type field.
        return when (data) {
            is MediaData.Andropov.Media.Image -> AndropovModel(
                type = AndropovModel.Type.IMAGE,
                data = AndropovModel.Data.Media.Image(
                    uuid = data.uuid,
                    type = data.type,
                    width = data.width,
                    height = data.height,
                    size = data.size,
                    color = data.color,
                    base64Preview = data.base64Preview,
                    isVideo = data.isVideo
                )
            )

            is MediaData.Andropov.Media.Movie -> AndropovModel(
                type = AndropovModel.Type.MOVIE,
                data = AndropovModel.Data.Media.Movie(
                    uuid = data.uuid,
                    type = data.type,
                    width = data.width,
                    height = data.height,
                    size = data.size,
                    color = data.color,
                    hasAudio = data.hasAudio,
                    duration = data.durationInSec
                )
            )

            is MediaData.Andropov.Media.Gif -> AndropovModel(
                type = AndropovModel.Type.IMAGE,
                data = AndropovModel.Data.Media.Image(
                    uuid = data.uuid,
                    type = data.type,
                    width = data.width,
                    height = data.height,
                    size = data.size,
                    color = data.color,
                    base64Preview = null,
                    isVideo = false
                )
            )

            is MediaData.Andropov.Video -> AndropovModel(
                type = AndropovModel.Type.VIDEO,
                data = AndropovModel.Data.Video(
                    width = data.width,
                    height = data.height,
                    thumbnail = revert(data.thumbnail),
                    time = data.time,
                    externalService = with(MediaExternalServiceMapper) { data.externalService.toAndropovService() }
                )
            )

            is MediaData.File -> throw IllegalArgumentException("Unsupported data type: $data")
        }
    }
}
