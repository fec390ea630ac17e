package ru.galnelio.osnova.db.pojo

import androidx.room.Relation
import ru.galnelio.osnova.db.entities.EntityPlaceDb

/**
 * The post is the row whose id matches this place's postId.
 */
data class PostEntityPlacePojo(
    val entityPlace: EntityPlaceDb,
    @Relation(
        parentColumn = "postId",
        entityColumn = "id"
    )
    val post: PostPojo
)
