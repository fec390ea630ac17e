/*
 * Converts a UserDto into a UserModel, sending the avatar through AndropovMapper and replacing
 * missing optional fields with fixed defaults.
 */
package ru.galnelio.core_mapper.user

import javax.inject.Inject

import ru.galnelio.core_mapper.andropov.AndropovMapper
import ru.galnelio.core_model.user.UserModel
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.sdk.model.post.UserDto

class UserMapper @Inject constructor(
    private val andropovMapper: AndropovMapper
) : Mapper<UserDto, UserModel> {
    override fun convert(data: UserDto): UserModel {
        // A missing isPlus becomes false, and missing counters give an entries count of 0. An
        // absent dateCreated or rating becomes -1; for example, a DTO with rating null yields
        // rating -1.
        return UserModel(
            id = data.id,
            name = data.name,
            nickname = data.nickname,
            avatar = andropovMapper.convert(data.avatar),
            badgeId = data.badgeId,
            isPlus = data.isPlus ?: false,
            counters = UserModel.Counters(data.counters?.entries ?: 0),
            dateCreated = data.dateCreated ?: -1,
            rating = data.rating ?: -1
        )
    }
}
