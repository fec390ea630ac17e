package ru.galnelio.feature_editor_ui.mapper

import javax.inject.Inject
import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.core_utils.mapper.MapperRevert
import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.feature_editor_ui.post.block.MediaData

/**
 * Maps editor media to and from AndropovModel. Telegram, audio, link and universal-box models are
 * rejected with IllegalArgumentException, and so are files on revert.
 */
internal class AndropovModelMapper @Inject constructor(
    mediaExternalServiceMapper: MediaExternalServiceMapper
) : MapperRevert<AndropovModel, MediaData> {

    /**
     * Returning MediaData.Andropov rather than MediaData lets the Video branch store the result of
     * its recursive call as media.
     */
    override fun convert(data: AndropovModel): MediaData.Andropov {
        return when (val modelData = data.data) {
            is AndropovModel.Data.Media.Image -> {
                // A GIF-format image becomes Gif, which has no previewUrl or isHidden. Those
                // values are dropped here and do not come back on revert.
                if (with(Leonardo) { modelData.format.isGifUrl() }) {
                    MediaData.Andropov.Media.Gif(
                        width = modelData.width,
                        height = modelData.height,
                        size = modelData.size,
                        uuid = modelData.uuid,
                        format = modelData.format,
                        url = modelData.url
                    )
                } else {
                    MediaData.Andropov.Media.Image(
                        uuid = modelData.uuid,
                        format = modelData.format,
                        width = modelData.width,
                        height = modelData.height,
                        size = modelData.size,
                        url = modelData.url,
                        previewUrl = modelData.previewUrl,
                        isHidden = modelData.isHidden
                    )
                }
            }

            is AndropovModel.Data.Media.Movie -> {
                MediaData.Andropov.Media.Movie(
                    uuid = modelData.uuid,
                    format = modelData.format,
                    width = modelData.width,
                    height = modelData.height,
                    size = modelData.size,
                    url = modelData.url,
                    isHidden = modelData.isHidden,
                    duration = modelData.duration
                )
            }

            is AndropovModel.Data.Video -> {
                // The inner media is converted through this same method, so a nested model of an
                // unsupported type throws here as well. The external service goes through the
                // companion helper rather than the injected mapper.
                MediaData.Andropov.Video(
                    width = modelData.width,
                    height = modelData.height,
                    media = convert(modelData.media),
                    index = modelData.index,
                    service = with(MediaExternalServiceMapper) { modelData.service.toMediaService() }
                )
            }

            is AndropovModel.Data.Telegram,
            is AndropovModel.Data.Audio,
            is AndropovModel.Data.Link,
            is AndropovModel.Data.UniversalBox -> throw IllegalArgumentException("Unsupported data type: $data")
        }
    }

    /**
     * Video media is reverted through this same method. MediaData.File has no Andropov form and
     * always throws.
     */
    override fun revert(data: MediaData): AndropovModel {
        return when (data) {
            is MediaData.Andropov.Media.Image -> AndropovModel(
                type = AndropovModel.Type.IMAGE,
                data = AndropovModel.Data.Media.Image(
                    uuid = data.uuid,
                    format = data.format,
                    width = data.width,
                    height = data.height,
                    size = data.size,
                    url = data.url,
                    previewUrl = data.previewUrl,
                    isHidden = data.isHidden
                )
            )

            is MediaData.Andropov.Media.Movie -> AndropovModel(
                type = AndropovModel.Type.MOVIE,
                data = AndropovModel.Data.Media.Movie(
                    uuid = data.uuid,
                    format = data.format,
                    width = data.width,
                    height = data.height,
                    size = data.size,
                    url = data.url,
                    isHidden = data.isHidden,
                    duration = data.duration
                )
            )

            is MediaData.Andropov.Media.Gif -> AndropovModel(
                type = AndropovModel.Type.IMAGE,
                data = AndropovModel.Data.Media.Movie(
                    uuid = data.uuid,
                    format = data.format,
                    width = data.width,
                    height = data.height,
                    size = data.size,
                    url = data.url,
                    isHidden = false,
                    duration = 0.0
                )
            )

            is MediaData.Andropov.Video -> AndropovModel(
                type = AndropovModel.Type.VIDEO,
                data = AndropovModel.Data.Video(
                    width = data.width,
                    height = data.height,
                    media = revert(data.media),
                    index = data.index,
                    service = with(MediaExternalServiceMapper) { data.service.toAndropovService() }
                )
            )

            is MediaData.File -> throw IllegalArgumentException("Unsupported data type: $data")
        }
    }
}
