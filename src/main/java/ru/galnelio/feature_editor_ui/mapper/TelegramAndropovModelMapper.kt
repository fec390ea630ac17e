/*
 * Maps a Telegram post carried in AndropovModel to TelegramBlock.Data and back. Both directions
 * are companion extensions, and convert and revert only delegate to them. The forward mapping
 * lifts author, date, text, photos and videos to top-level fields and keeps the remaining tgData
 * fields and tgDataEncoded in metaData. The reverse rebuilds tgData from those same places under
 * Type.TELEGRAM. Only Telegram data is accepted on convert, and other subtypes throw
 * IllegalArgumentException.
 */
package ru.galnelio.feature_editor_ui.mapper

import javax.inject.Inject
import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.core_utils.mapper.MapperRevert
import ru.galnelio.feature_editor_ui.post.block.TelegramBlock

class TelegramAndropovModelMapper @Inject constructor() :
    MapperRevert<AndropovModel, TelegramBlock.Data> {
    override fun convert(data: AndropovModel): TelegramBlock.Data {
        return data.toTelegramData()
    }

    override fun revert(data: TelegramBlock.Data): AndropovModel {
        return data.toAndropovModel()
    }

    /**
     * Keeping both mappings in the companion lets callers use toTelegramData and toAndropovModel
     * without an injected instance.
     */
    companion object {
        fun AndropovModel.toTelegramData(): TelegramBlock.Data {
            // Unlike the other mappers, this when ends in else, so any new Data subtype still
            // compiles and falls into the exception instead of forcing a branch.
            return when (val modelData = data) {
                is AndropovModel.Data.Telegram -> with(modelData) {
                    // tgData.text fills both contentText and metaData.text. tgData.datetime fills
                    // both dateTime and metaData.datetime. tgDataEncoded and the author's telegram
                    // url are carried in metaData so revert can restore them.
                    TelegramBlock.Data(
                        authorName = tgData.author.name,
                        authorPhoto = tgData.author.avatarUrl,
                        dateTime = tgData.datetime,
                        contentText = tgData.text,
                        photos = tgData.photos.mapTo(ArrayList()) {
                            // Photos keep width, height and leonardoUrl in their original order
                            // and are collected into a new ArrayList, while the reverse uses map.
                            TelegramBlock.Data.Photo(
                                width = it.width,
                                height = it.height,
                                leonardoUrl = it.leonardoUrl
                            )
                        },
                        videos = tgData.videos.mapTo(ArrayList()) {
                            // All five video fields are copied as they are, and the reverse copies
                            // the same five.
                            TelegramBlock.Data.Video(
                                src = it.src,
                                thumbnailUrl = it.thumbnailUrl,
                                ratio = it.ratio,
                                width = it.width,
                                height = it.height
                            )
                        },
                        metaData = TelegramBlock.Data.MetaData(
                            id = tgData.id,
                            url = tgData.url,
                            version = tgData.version,
                            text = tgData.text,
                            tgDataEncoded = tgDataEncoded,
                            views = tgData.views,
                            datetime = tgData.datetime,
                            isSupported = tgData.isSupported,
                            userTelegramUrl = tgData.author.telegramUrl
                        )
                    )
                }

                else -> throw IllegalArgumentException("Unsupported telegram andropov type: $this")
            }
        }

        /**
         * Revert reads the top-level contentText and dateTime, so metaData.text and
         * metaData.datetime are never read. The Author is rebuilt from authorName, authorPhoto
         * and metaData.userTelegramUrl.
         */
        fun TelegramBlock.Data.toAndropovModel(): AndropovModel {
            // Always tagged TELEGRAM, and photos and videos are remapped field by field. Example:
            // if contentText was edited from A to B while metaData.text still holds A, the model
            // goes out with text B.
            return AndropovModel(
                type = AndropovModel.Type.TELEGRAM,
                data = AndropovModel.Data.Telegram(
                    tgData = AndropovModel.Data.Telegram.TgData(
                        id = metaData.id,
                        url = metaData.url,
                        version = metaData.version,
                        text = contentText,
                        author = AndropovModel.Data.Telegram.TgData.Author(
                            name = authorName,
                            avatarUrl = authorPhoto,
                            telegramUrl = metaData.userTelegramUrl
                        ),
                        photos = photos.map {
                            AndropovModel.Data.Telegram.TgData.Photo(
                                width = it.width,
                                height = it.height,
                                leonardoUrl = it.leonardoUrl
                            )
                        },
                        videos = videos.map {
                            AndropovModel.Data.Telegram.TgData.Video(
                                src = it.src,
                                thumbnailUrl = it.thumbnailUrl,
                                ratio = it.ratio,
                                width = it.width,
                                height = it.height
                            )
                        },
                        views = metaData.views,
                        datetime = dateTime,
                        isSupported = metaData.isSupported
                    ),
                    tgDataEncoded = metaData.tgDataEncoded
                )
            )
        }
    }
}
