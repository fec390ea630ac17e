/*
 * Builds a domain UserModel from a stored DBSubsite row and fills a default wherever the row holds
 * null.
 */
package ru.galnelio.data_user.mapper

import javax.inject.Inject
import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.core_model.user.UserModel
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.db.entities.DBSubsite

class UserDbMapper @Inject constructor() : Mapper<DBSubsite, UserModel> {

    override fun convert(data: DBSubsite): UserModel {
        // Missing strings become empty, a missing plus flag becomes false and a missing creation
        // time or entries counter becomes 0. The avatar is always an image with only uuid and
        // type, and its width, height and size are -1. Karma is passed on as rating unchanged.
        return data.toUserModel()
    }

    /**
     * Map DB model to domain model
     */
    private fun DBSubsite.toUserModel(): UserModel = UserModel(
        id = id.toLong(),
        avatar = AndropovModel(
            type = AndropovModel.Type.IMAGE,
            data = AndropovModel.Data.Media.Image(
                uuid = avatarUuid ?: "",
                type = avatarType ?: "",
                width = -1,
                height = -1,
                size = -1,
                color = null,
                base64Preview = null,
                isVideo = false
            )
        ),
        badgeId = badgeId,
        name = name ?: "",
        nickname = nickname,
        isPlus = isPlus ?: false,
        rating = karma,
        dateCreated = created ?: 0L,
        counters = UserModel.Counters(
            entries = counters?.entries ?: 0
        )
    )
}
