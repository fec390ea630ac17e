/*
 * Applies an edit to the signed-in subsite's profile, where each field comes as an UpdateAction
 * that keeps, changes or clears it. The avatar and cover attachments are first serialized to JSON
 * strings, then every field is sent to the server in one subsiteUpdate call. Only after that call
 * returns are the local database rows patched field by field. The re-read row is then handed to
 * auth as the account info. The subsite id always comes from auth, so a signed-in subsite is
 * required.
 */
package ru.galnelio.osnova.usecase.subsite

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.Json
import ru.galnelio.core_common.models.UpdateAction
import ru.galnelio.core_common.models.ktx.toStringValue
import ru.galnelio.core_common.models.ktx.toValueOrNull
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.Attach
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.UseCase

class SubsiteUpdateUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val json: Json,
    private val auth: Auth,
    private val api: API,
    private val subsitesRepo: SubsitesRepo
) : UseCase<SubsiteUpdateUseCase.Params, Unit>(dispatcher) {

    /**
     * Each field carries its own action, so a single request can keep some fields, change others
     * and clear the rest.
     */
    data class Params(
        val name: UpdateAction<String?>,
        val description: UpdateAction<String?>,
        val avatar: UpdateAction<Attach>,
        val cover: UpdateAction<Attach>,
        val coverY: UpdateAction<Int>,
        val commentAccess: UpdateAction<String?>
    )

    override suspend fun execute(params: Params) {
        /**
         * With no current subsite in auth, the use case fails here before any network or database
         * work.
         */
        val subsite = auth.subsite ?: throw Exception("При запросе произошла ошибка")
        val subsiteId = subsite.id

        /**
         * The Attach is encoded to a JSON string while the action kind is kept, so Preserve stays
         * Preserve and Delete still carries no value; the cover below follows the same pattern.
         */
        val newAvatar = when (val action = params.avatar) {
            is UpdateAction.Preserve -> {
                UpdateAction.Preserve(json.encodeToString(Attach.serializer(), action.value))
            }
            is UpdateAction.Modify -> {
                UpdateAction.Modify(json.encodeToString(Attach.serializer(), action.value))
            }
            is UpdateAction.Delete -> {
                UpdateAction.Delete
            }
        }

        val newCover = when (val action = params.cover) {
            is UpdateAction.Preserve -> {
                UpdateAction.Preserve(json.encodeToString(Attach.serializer(), action.value))
            }
            is UpdateAction.Modify -> {
                UpdateAction.Modify(json.encodeToString(Attach.serializer(), action.value))
            }
            is UpdateAction.Delete -> {
                UpdateAction.Delete
            }
        }

        /**
         * Only the avatar and cover were serialized above, and only the cover passes a lambda
         * yielding "{}" to toValueOrNull.
         */
        api.methods.subsiteUpdate(
            subsiteId = subsiteId,
            name = params.name.toStringValue(),
            description = params.description.toStringValue(),
            subsiteAvatar = newAvatar.toStringValue(),
            subsiteCover = newCover.toValueOrNull { "{}" },
            subsiteCoverY = params.coverY.toValueOrNull(),
            commentingPermissions = params.commentAccess.toValueOrNull()
        )

        /**
         * This runs only if subsiteUpdate returned without throwing, so a failed request leaves
         * the local rows untouched.
         */
        updateSubsite(subsiteId, params)
    }

    /**
     * Delete is handled differently per field: avatar, coverY, name and commentAccess ignore it,
     * the cover is removed, and the description is set to an empty string.
     */
    private suspend fun updateSubsite(subsiteId: Int, params: Params) {
        when (val action = params.avatar) {
            is UpdateAction.Preserve, is UpdateAction.Delete -> {}
            is UpdateAction.Modify -> {
                // The URL is derived from the whole Attach by DBSubsite.avatarUrl, while type,
                // uuid and color come from data and are null when data is null.
                subsitesRepo.subsiteDao.changeAvatar(
                    subsiteId,
                    action.value.data?.type,
                    DBSubsite.avatarUrl(action.value),
                    action.value.data?.uuid,
                    action.value.data?.color
                )
            }
        }

        when (val action = params.cover) {
            is UpdateAction.Preserve -> {}
            is UpdateAction.Delete -> subsitesRepo.subsiteDao.removeCover(subsiteId)
            is UpdateAction.Modify -> {
                // The cover goes through attachMapper, and only its thumb fields are stored; each
                // one is null if the converted container has no thumb.
                val attachContainer = subsitesRepo.attachMapper.convert(action.value)
                subsitesRepo.subsiteDao.changeCover(
                    subsiteId,
                    attachContainer.thumb?.uuid,
                    attachContainer.thumb?.type,
                    attachContainer.thumb?.color,
                    attachContainer.thumb?.height,
                    attachContainer.thumb?.width
                )
            }
        }

        when (val action = params.coverY) {
            is UpdateAction.Preserve -> {}
            is UpdateAction.Delete -> {}
            is UpdateAction.Modify -> {
                subsitesRepo.subsiteDao.changeCoverY(subsiteId, action.value)
            }
        }

        when (val action = params.name) {
            is UpdateAction.Preserve -> {}
            is UpdateAction.Delete -> {}
            is UpdateAction.Modify -> {
                subsitesRepo.subsiteDao.updateName(subsiteId, action.value)
            }
        }

        when (val action = params.description) {
            is UpdateAction.Preserve -> {}
            is UpdateAction.Delete -> {
                // A cleared description is stored as an empty string, not as null.
                subsitesRepo.subsiteDao.updateDescription(subsiteId, "")
            }
            is UpdateAction.Modify -> {
                subsitesRepo.subsiteDao.updateDescription(subsiteId, action.value)
            }
        }

        when (val action = params.commentAccess) {
            is UpdateAction.Preserve -> {}
            is UpdateAction.Delete -> {}
            is UpdateAction.Modify -> {
                subsitesRepo.subsiteDao.updateCommentEditorType(subsiteId, action.value)
            }
        }

        // The row is re-read so auth receives the combined database state after all the updates;
        // if the row is missing, auth is left unchanged.
        subsitesRepo.subsiteDao.get(subsiteId)?.let { auth.setAccountInfo(it, false) }
    }
}
