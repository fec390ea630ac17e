package ru.galnelio.osnova.db.pojo

import androidx.room.Embedded
import androidx.room.Relation
import ru.galnelio.osnova.db.entities.EntityPlaceDb

/**
 * The post is the row whose id matches this place's entity_id.
 */
data class PostEntityPlacePojo(
    @Embedded
    val entityPlace: EntityPlaceDb,
    @Relation(
        parentColumn = EntityPlaceDb.ENTITY_ID_COLUMN_NAME,
        entityColumn = "id"
    )
    val post: PostPojo
)
