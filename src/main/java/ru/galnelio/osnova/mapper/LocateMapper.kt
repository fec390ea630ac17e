/*
 * Builds a LocateModel from a stored LocateDb row.
 */
package ru.galnelio.osnova.mapper

import javax.inject.Inject
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.db.entities.LocateDb
import ru.galnelio.osnova.models.LocateModel

class LocateMapper @Inject constructor() : Mapper<LocateDb, LocateModel> {
    override fun convert(data: LocateDb): LocateModel {
        // The stored type is uppercased and passed to valueOf, so "staticpage" gives STATICPAGE,
        // while any string matching no enum name throws IllegalArgumentException.
        return LocateModel(
            entityId = data.entityId,
            type = LocateModel.TYPE.valueOf(data.type.uppercase())
        )
    }
}
