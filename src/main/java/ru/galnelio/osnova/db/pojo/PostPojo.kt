/*
 * Room loads a post row together with its blocks, matched by postId, and its subsite, whose id
 * equals the post's subsiteId.
 */
package ru.galnelio.osnova.db.pojo

import androidx.room.Embedded
import androidx.room.Relation
import ru.galnelio.osnova.db.entities.PostBlockDb
import ru.galnelio.osnova.db.entities.PostDb
import ru.galnelio.osnova.db.entities.SubsiteDb

data class PostPojo(
    @Embedded val post: PostDb,
    @Relation(parentColumn = "id", entityColumn = "postId") val blocks: List<PostBlockDb>,
    @Relation(parentColumn = "subsiteId", entityColumn = "id") val authorSubsite: SubsiteDb
)
