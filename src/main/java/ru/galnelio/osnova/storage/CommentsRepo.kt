/*
 * Saves comments fetched for a screen, identified by a tag, into the local database. Each Comment
 * becomes a comment row, attach rows decoded from its media JSON, an author subsite row, sometimes
 * an entry row, and reaction counter rows, all keyed by tag and comment id. The insert methods
 * build every list first and then write them in one order: comments, attaches, subsites, entries,
 * counters. Other methods place new comments in the thread order, rewrite text and media, mark or
 * delete single comments or whole reply branches, and change favourite or donation fields. Only
 * the removal methods wrap their deletes in withTransaction.
 */
package ru.galnelio.osnova.storage

import javax.inject.Inject

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.EntityHash
import ru.galnelio.osnova.db.dao.CommentsDao
import ru.galnelio.osnova.db.dao.ReactionCounterDao
import ru.galnelio.osnova.db.entities.DBAttach
import ru.galnelio.osnova.db.entities.DBComment
import ru.galnelio.osnova.db.entities.DBEntry
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.db.entities.ReactionCounterDb
import ru.galnelio.osnova.db.pojo.CommentPOJO
import ru.galnelio.osnova.mapper.AttachMapper
import ru.galnelio.osnova.mapper.CommentMapper
import ru.galnelio.osnova.mapper.EntryV2Mapper
import ru.galnelio.osnova.mapper.SubsiteV2Mapper
import ru.galnelio.osnova.sdk.model.Attach
import ru.galnelio.osnova.sdk.model.Comment

import timber.log.Timber

class CommentsRepo @Inject constructor(
    database: AppDatabase,
    val commentsDao: CommentsDao,
    private val attachMapper: AttachMapper,
    private val commentMapper: CommentMapper,
    private val entryV2Mapper: EntryV2Mapper,
    private val subsiteV2Mapper: SubsiteV2Mapper,
    private val reactionCounterDao: ReactionCounterDao,
    private val json: Json
): Repo<CommentsDao>(database) {

    /**
     * Turns a comment's media JSON into attach rows tagged with the comment id, entry id and tag.
     * If one attach fails to convert, it is logged and left out, but the others keep their
     * original list index. For example, if the second of three fails, the rows get indexes 0 and
     * 2.
     */
    private fun parseAttaches(
        commentId: Long,
        entryId: Int,
        tag: String,
        jsonElement: JsonElement?
    ): List<DBAttach> {
        // A null element and an array that fails to decode both give an empty list, so malformed
        // media drops every attach of the comment without an error.
        val list = jsonElement?.let { element ->
            runCatching {
                json.decodeFromJsonElement(ListSerializer(Attach.serializer()), element)
            }.getOrNull()
        } ?: return emptyList()

        return list.mapIndexedNotNull { index, it ->
            try {
                attachMapper.convertForComment(
                    attach = it,
                    tag = tag,
                    commentId = commentId,
                    index = index
                ).also { dbAttach ->
                    dbAttach.entryId = entryId
                    // Uses the same tag and comment id key that the insert methods give the author
                    // and entry rows, so all rows for one comment under one tag share it.
                    dbAttach.entityHash = EntityHash.create(tag, commentId)
                }
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }
    }

    /**
     * Every comment row is stamped with the given entryId. Deleted comments get no attaches, and
     * no entry rows are written because the entries list is empty.
     */
    suspend fun addComments(list: ArrayList<Comment>, tag: String, entryId: Int) {
        val dbEntities = list.map { comment ->
            commentMapper.convertWithTag(comment, tag)
                .apply { this.entryId = entryId }
        }
        val attaches = list.flatMap { comment ->
            if (comment.isDeleted) {
                emptyList()
            } else {
                parseAttaches(comment.id, entryId, tag, comment.media)
            }
        }
        val authors = list.map { comment ->
            subsiteV2Mapper.convert(comment.author).apply {
                // The entry may be null here, and then the author row gets a null entryId;
                // insertAll instead requires the entry.
                this.entryId = comment.entry?.id
                inAppTagName = tag
                inAppDataType = 2
                // Built with a string template, not EntityHash.create as in insertAll and
                // insertAllV2.
                inAppUniqueTag = "$tag-${comment.id}"
            }
        }
        val entries = listOf<DBEntry>()
        // Counters are keyed by the comment id with type 1. A counter is marked selected only when
        // its id equals the comment's chosen reactionId.
        val counters = list.flatMap { dto ->
            dto.reactions?.counters?.map { counter ->
                ReactionCounterDb(
                    // reaction counters of a comment
                    contentEntityHash = EntityHash.ReactionCounters(dto.id, 1).name,
                    count = counter.count,
                    contentId = dto.id,
                    reactionId = counter.id,
                    isSelected = dto.reactions?.reactionId == counter.id
                )
            } ?: emptyList()
        }
        commentsDao.insertComments(dbEntities)
        commentsDao.insertAttaches(attaches)
        commentsDao.insertSubsites(authors)
        commentsDao.insertEntries(entries)
        reactionCounterDao.updateCounters(counters)
    }

    /**
     * Roots are placed before replies, so a reply whose parent arrives in the same batch can find
     * the parent's stored position.
     */
    suspend fun addNewCommentsOld(tag: String, comments: List<Comment>) {
        val roots = comments.filter { it.level == 0 }

        // A root keeps its stored position if it has one. Otherwise it goes after the tag's
        // highest position, e.g. max 7 gives 8, or 0 when the tag has no comments. Roots are
        // inserted one at a time, so each maxPosition call sees the previous insert.
        roots.forEach { comment ->
            val pos = commentsDao.position(comment.id, tag, comment.level, comment.isPinned) ?: (commentsDao.maxPosition(tag) ?: -1) + 1
            comment.position = pos
            insertAll(listOf(comment), tag)
        }

        val replies = comments.filter {comment -> comment.level > 0 && comment.replyTo > 0}
        replies.forEach { comment ->
            commentsDao.updateComment(comment.replyTo, true)
            // A reply whose parent has no stored position under this tag is skipped entirely and
            // never inserted.
            val positionParent = commentsDao.position(comment.replyTo, tag) ?: return@forEach

            commentsDao.incrementCommentsPositions(positionParent, tag)
            // The reply takes the slot directly below its parent, e.g. a parent at 4 gives 5.
            // insertAll then needs comment.entry to be non-null.
            comment.position = positionParent + 1
            insertAll(listOf(comment), tag)
        }
    }

    /**
     * Deletes the tag's rows from the four tables one after another, outside a transaction.
     */
    suspend fun clearAll(tag: String) {
        commentsDao.clearAll(tag)
        commentsDao.entriesClearAll(tag)
        commentsDao.authorsClearAll(tag)
        commentsDao.attachesClearAll(tag)
    }

    /**
     * Attaches get entryId 0. The `!!` on comment.entry throws for any comment without an entry
     * before anything is written.
     */
    suspend fun insertAll(list: List<Comment>, tag: String) {
        val dbEntities = list.map { commentMapper.convertWithTag(it, tag) }
        val attaches = list.flatMap { comment ->
            if (comment.isDeleted) {
                emptyList()
            } else {
                parseAttaches(comment.id, 0, tag, comment.media)
            }
        }
        val authors = list.map { comment ->
            subsiteV2Mapper.convert(comment.author).apply {
                entryId = comment.entry!!.id
                inAppTagName = tag
                inAppDataType = 2
                inAppUniqueTag = EntityHash.create(tag, comment.id)
            }
        }
        val entries = list.map {
            entryV2Mapper.convert(it.entry!!).apply {
                inAppTagName = tag
                entityHash = EntityHash.create(tag, it.id)
            }
        }
        val counters = list.flatMap { dto ->
            dto.reactions?.counters?.map { counter ->
                ReactionCounterDb(
                    // reaction counters of a comment
                    contentEntityHash = EntityHash.ReactionCounters(dto.id, 1).name,
                    count = counter.count,
                    contentId = dto.id,
                    reactionId = counter.id,
                    isSelected = dto.reactions?.reactionId == counter.id
                )
            } ?: emptyList()
        }
        commentsDao.insertComments(dbEntities)
        commentsDao.insertAttaches(attaches)
        commentsDao.insertSubsites(authors)
        commentsDao.insertEntries(entries)
        reactionCounterDao.updateCounters(counters)
    }

    /**
     * Does the same work as insertAll in a single pass but tolerates a null entry. Such a comment
     * gets no entry row and no entry counters, and its author gets a null entryId.
     */
    suspend fun insertAllV2(list: List<Comment>, tag: String) {
        val counters = mutableListOf<ReactionCounterDb>()
        val comments = mutableListOf<DBComment>()
        val attaches = mutableListOf<DBAttach>()
        val subsites = mutableListOf<DBSubsite>()
        val entries = mutableListOf<DBEntry>()
        list.forEach { comment ->
            val unique = EntityHash.create(tag, comment.id)
            comments.add(commentMapper.convertWithTag(comment, tag))

            if (!comment.isDeleted) {
                attaches.addAll(parseAttaches(comment.id, 0, tag, comment.media))
            }

            subsites.add(subsiteV2Mapper.convert(comment.author).apply {
                entryId = comment.entry?.id
                inAppTagName = tag
                inAppDataType = 2
                inAppUniqueTag = unique
            })

            comment.entry?.let { dto ->
                entries.add(entryV2Mapper.convert(dto).apply {
                    inAppTagName = tag
                    entityHash = unique
                })

                // Entry counters use the entry id widened to Long with type 0, so they don't
                // collide with comment counters of type 1 that share a numeric id.
                dto.reactions?.counters?.forEach { counter ->
                    counters.add(
                        ReactionCounterDb(
                            // reaction counters of the comment's entry
                            contentEntityHash = EntityHash.ReactionCounters(dto.id.toLong(), 0).name,
                            count = counter.count,
                            contentId = dto.id.toLong(),
                            reactionId = counter.id,
                            isSelected = dto.reactions?.reactionId == counter.id
                        )
                    )
                }
            }

            comment.reactions?.counters?.forEach { counter ->
                counters.add(
                    ReactionCounterDb(
                        contentEntityHash = EntityHash.ReactionCounters(comment.id, 1).name,
                        count = counter.count,
                        contentId = comment.id,
                        reactionId = counter.id,
                        isSelected = comment.reactions?.reactionId == counter.id
                    )
                )
            }
        }

        commentsDao.insertComments(comments)
        commentsDao.insertAttaches(attaches)
        commentsDao.insertSubsites(subsites)
        commentsDao.insertEntries(entries)
        reactionCounterDao.updateCounters(counters)
    }

    /**
     * Both steps run in one transaction: the comment's text is replaced and its attaches are
     * deleted together.
     */
    suspend fun markCommentAsRemoved(commentId: Long, text: String) {
        withTransaction {
            commentsDao.markCommentAsRemoved(commentId, text)
            commentsDao.commentRemoveAttaches(commentId)
        }
    }

    suspend fun getComment(commentId: Long): CommentPOJO? = commentsDao.findComment(commentId)

    suspend fun applyDonation(id: Long, amount: Int) = commentsDao.incrementDonationAmount(id, amount)

    suspend fun setDonated(id: Long, donate: Boolean) = commentsDao.updateDonationState(id, donate)

    suspend fun changeCommentFavorite(commentId: Long, isFavorite: Boolean) =
        commentsDao.changeFavoriteState(commentId, isFavorite)

    /**
     * Deletes the row and its attaches in one transaction; replies are left untouched, unlike
     * removeCommentWithThread.
     */
    suspend fun removeComment(commentId: Long) {
        withTransaction {
            commentsDao.commentRemove(commentId)
            commentsDao.commentRemoveAttaches(commentId)
        }
    }

    suspend fun removeCommentWithThread(commentId: Long) {
        // Collects the id of the comment and, recursively, the ids of all its replies
        suspend fun getChildrenIds(commentId: Long): List<Long> {
            val result = mutableListOf(commentId)
            val children = commentsDao.commentChildrenIds(commentId)

            children.forEach {
                result.add(it)
                result += getChildrenIds(it)
            }

            return result
        }

        val ids = getChildrenIds(commentId)

        // The whole collected branch and its attaches are deleted together or not at all.
        withTransaction {
            commentsDao.commentRemoveBranch(ids)
            commentsDao.commentRemoveBranchAttaches(ids)
        }
    }

    suspend fun updateComment(
        id: Long,
        entryId: Int,
        tag: String,
        text: String,
        media: JsonArray
    ) {
        // The media array is stored as its JSON text. All old attaches are then dropped, so an
        // empty array leaves the comment with none.
        commentsDao.updateComment(
            id,
            text,
            media.toString(),
            true
        )
        commentsDao.commentRemoveAttaches(id)

        if (media.isEmpty()) return

        // Attach rows are rebuilt from the new media with the given entryId, and each attach's
        // index follows its position in the array.
        val attaches = parseAttaches(id, entryId, tag, media)
        commentsDao.insertAttaches(attaches)
    }

    suspend fun updateComments(
        newComments: ArrayList<Comment>,
        updateComments: ArrayList<Comment>,
        tag: String,
        entryId: Int
    ) {
        // New comments are placed before existing ones are updated; neither step runs in a
        // transaction.
        addNewCommentsOld(tag, newComments)
        updateCommentsAndAttaches(updateComments, entryId, tag)
    }

    private suspend fun updateCommentsAndAttaches(
        comments: List<Comment>,
        entryId: Int,
        tag: String
    ) {
        // Each comment is updated on its own, so a failure partway leaves earlier comments already
        // changed.
        comments.forEach {
            commentsDao.updateComment(
                it.id,
                it.text,
                it.isEdited,
                it.isFavorited,
                it.isPinned,
                it.media.toString()
            )
            val attaches = parseAttaches(it.id, entryId, tag, it.media)
            // Attaches of updated comments are replaced by a delete and insert; a comment whose
            // media fails to decode is left with none.
            commentsDao.commentRemoveAttaches(it.id)
            commentsDao.insertAttaches(attaches)
        }
    }
}
