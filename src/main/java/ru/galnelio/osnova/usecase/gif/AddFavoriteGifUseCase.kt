/*
 * Adds a GIF to the user's favorites for a logged-in user and keeps the local GIF cache in step.
 * The last-use timestamp of a cached GIF is bumped before the request and restored if the request
 * fails. After a successful add, the cache is trimmed. Andropov GIFs need an upload model, which
 * is looked up in stored attachments, then the repository's GIF metadata, then stored entry
 * blocks. Tenor GIFs send only their id.
 */
package ru.galnelio.osnova.usecase.gif

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.domain_gif.GifRepository
import ru.galnelio.domain_gif.model.AddGifModel
import ru.galnelio.domain_gif.model.GifItemModel
import ru.galnelio.osnova.db.Embeds.DBThumb
import ru.galnelio.osnova.db.dao.AttachesDao
import ru.galnelio.osnova.db.dao.EntryDao
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.usecase.UseCaseV2
import ru.galnelio.osnova.usecase.gif.exceptions.FavoriteGifsAuthRequiredException

class AddFavoriteGifUseCase @Inject constructor(
    coroutineDispatcher: CoroutineDispatcher,
    private val gifRepository: GifRepository,
    private val auth: Auth,
    private val entryDao: EntryDao,
    private val attachesDao: AttachesDao
) : UseCaseV2<AddFavoriteGifUseCase.Param, Unit>(coroutineDispatcher) {
    /**
     * Exactly one of uuid or tenor id is non-null in execute, depending on the subtype.
     */
    sealed interface Param {
        data class Andropov(val uuid: String) : Param
        data class Tenor(val id: String) : Param
    }

    /**
     * runCatching turns the auth check and every repository failure into a failed Result instead
     * of a thrown exception.
     */
    override suspend fun execute(param: Param) = runCatching {
        val isAuthorized = auth.isLoggedIn
        if (!isAuthorized) throw FavoriteGifsAuthRequiredException()

        val andropovUuid = (param as? Param.Andropov)?.uuid
        val tenorId = (param as? Param.Tenor)?.id
        val andropovModel = andropovModel(param)

        // A failed timestamp lookup is treated the same as the GIF not being cached.
        val localTimestamp = gifRepository.getLocalGifTimestamp(andropovUuid, tenorId).getOrNull()
        val wasInLocalCache = localTimestamp != null

        // The timestamp is stored in whole seconds, so 1700000000999 ms becomes 1700000000.
        if (wasInLocalCache) gifRepository.setGifLastUseTimestamp(
            uuid = andropovUuid,
            tenorId = tenorId,
            timestamp = System.currentTimeMillis().div(1000)
        )

        val result = gifRepository.addGifToFavorite(
            type = when (param) {
                is Param.Andropov -> "andropov"
                is Param.Tenor -> "tenor"
            },
            tenorId = tenorId,
            model = andropovModel
        )

        // Restore the previous last-use timestamp if adding to favorites failed
        if (result.exceptionOrNull() != null && wasInLocalCache)
            // requireNotNull cannot fail here, because wasInLocalCache means localTimestamp is
            // non-null.
            gifRepository.setGifLastUseTimestamp(andropovUuid, tenorId, requireNotNull(localTimestamp))

        // Rethrowing the failure inside runCatching means the trim below runs only after a
        // successful add. A failed count lookup counts as 0. Each call removes at most one GIF, so
        // a count of 101 drops to 100.
        result.getOrThrow()

        // Keep the local cache at no more than 100 gifs
        if (gifRepository.getLocalGifCount().getOrNull() ?: 0 > 100) gifRepository.removeOldestGif()
    }

    private suspend fun andropovModel(
        param: Param
    ): AddGifModel? {
        val andropovUuid = (param as? Param.Andropov)?.uuid ?: return null
        // LIKE pattern for searching the uuid inside a block
        val exactUuidMatch = "%$andropovUuid%"

        // Matches are tried in order: the attachment's own thumb, then its video's thumb, then its
        // movie's thumb. The first model that builds wins.
        attachesDao.getBy(andropovUuid)?.run {
            var result: AddGifModel.Andropov? = null
            thumb?.takeIf { it.uuid == andropovUuid }?.run {
                result = andropovModelOrNull()
            }

            if (result == null) {
                video?.takeIf { it.thumb?.uuid == andropovUuid }?.run {
                    result = andropovType
                        ?.let { andropovType ->
                            thumb?.andropovModelOrNull(andropovType = andropovType)
                        }
                }
            }

            if (result == null) {
                // Unlike the video branch, the movie branch also passes its own bitrate, which
                // overrides the thumb's bitrate.
                movie?.takeIf { it.thumb?.uuid == andropovUuid }?.run {
                    result = andropovType?.let { andropovType ->
                        thumb?.andropovModelOrNull(
                            andropovType = andropovType,
                            bitrate = bitrate
                        )
                    }
                }
            }

            result?.run {
                return this
            }
        }

        // Leonardo metadata is sent raw. Tenor metadata, missing metadata, or a failed lookup
        // falls through to the entry-block search.
        return when (val gifMetadata = gifRepository.getGif(andropovUuid).getOrNull()) {
            is GifItemModel.Leonardo -> AddGifModel.Raw(gifMetadata.andropov)
            is GifItemModel.Tenor -> null
            null -> null
        } ?: entryDao.getBlockBy(
            short = exactUuidMatch,
            uuid = andropovUuid
        )?.run {
            // The first media item whose thumb uuid matches is used. Otherwise the block's video
            // is used, without a uuid check.
            media?.firstOrNull { it.thumb?.uuid == andropovUuid }?.run {
                andropovType?.let {
                    thumb?.andropovModelOrNull(andropovType = it)
                }
            } ?: video?.run {
                andropovType?.let {
                    thumb?.andropovModelOrNull(andropovType = it)
                }
            }
        }
    }

    /**
     * Returns null if any required field is missing. Explicit type and bitrate arguments take
     * precedence over the thumb's own values. Size is passed through and may be null.
     */
    private fun DBThumb.andropovModelOrNull(
        andropovType: String? = null,
        bitrate: Long? = null
    ): AddGifModel.Andropov? = AddGifModel.Andropov(
        type = andropovType ?: this.andropovType ?: return null,
        data = AddGifModel.Andropov.Data(
            width = width ?: return null,
            height = height ?: return null,
            type = type ?: return null,
            uuid = uuid ?: return null,
            color = color ?: return null,
            bitrate = bitrate ?: this.bitrate,
            size = size
        )
    )
}
