/*
 * Reads the posts linked to a named place, each with its content blocks and author subsite, and
 * can also clear the Posts table. The flow query collects post ids from EntitiesPlaces into a
 * LongSparseArray, and one IN query fills that array with posts. While posts are filled, their
 * block keys and author keys go into two more sparse arrays, and each of those is filled by its
 * own IN query. Every level runs its statement twice: a first pass gathers keys, reset rewinds the
 * statement, and a second pass builds objects from the filled maps. All nested reads use the
 * connection that the flow opened in a transaction.
 */
package ru.galnelio.osnova.db.dao

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.db.entities.EntityPlaceDb
import ru.galnelio.osnova.db.entities.PostBlockDb
import ru.galnelio.osnova.db.entities.PostDb
import ru.galnelio.osnova.db.entities.SubsiteDb
import ru.galnelio.osnova.db.pojo.PostEntityPlacePojo
import ru.galnelio.osnova.db.pojo.PostPojo

public class PostDao_Impl(
  private val __db: RoomDatabase
) : PostDao {
  /**
   * Runs in a write transaction on Posts, one of the tables getPostsFlow watches, so that flow
   * re-runs after the delete.
   */
  public override suspend fun clearAll() {
    val _sql: String = "DELETE FROM Posts"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits a new list whenever any of the four listed tables changes, and each emission re-runs
   * this query and every nested fetch. Each matching place row gives one PostEntityPlacePojo. A
   * place with no rows gives an empty list.
   */
  public override fun getPostsFlow(entityPlace: String): Flow<List<PostEntityPlacePojo>> {
    val _sql: String = "SELECT * FROM EntitiesPlaces WHERE place = ?"
    return createFlow(__db, true, arrayOf(
        "PostBlocksV2",
        "SubsitesV2",
        "Posts",
        "EntitiesPlaces")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Index 1 binds the only placeholder, the place value.
        _stmt.bindText(_argIndex, entityPlace)
        // These lookups throw if SELECT * does not return one of these columns.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPlace: Int = getColumnIndexOrThrow(_stmt, "place")
        val _columnIndexOfEntityId: Int = getColumnIndexOrThrow(_stmt, "entity_id")
        // Keys are post ids read from entity_id, and every value starts as null until the fetch
        // replaces it. Duplicate ids collapse: rows with entity_id 5, 5 and 8 give two keys and
        // one query with two placeholders.
        val _collectionPost: LongSparseArray<PostPojo?> = LongSparseArray<PostPojo?>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfEntityId)
          _collectionPost.put(_tmpKey, null)
        }
        // Rewinds the statement so the second loop reads the same place rows again, after the
        // posts are loaded.
        _stmt.reset()
        // Fills _collectionPost in place, so every needed post is loaded before any result object
        // is built.
        __fetchRelationshipPostsAsruCmttOsnovaDbPojoPostPojo(_connection, _collectionPost)
        val _result: MutableList<PostEntityPlacePojo> = mutableListOf()
        while (_stmt.step()) {
          val _item: PostEntityPlacePojo
          val _tmpEntityPlace: EntityPlaceDb
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpPlace: String
          _tmpPlace = _stmt.getText(_columnIndexOfPlace)
          val _tmpEntityId: Long
          _tmpEntityId = _stmt.getLong(_columnIndexOfEntityId)
          _tmpEntityPlace = EntityPlaceDb(id = _tmpId, place = _tmpPlace, entityId = _tmpEntityId)
          val _tmpPostCollection: PostPojo?
          val _key: Long
          _key = _stmt.getLong(_columnIndexOfEntityId)
          _tmpPostCollection = _collectionPost.get(_key)
          // If a place row's entity_id has no matching post, the whole emission fails with an
          // error; the row is not skipped.
          if (_tmpPostCollection != null) {
            _item = PostEntityPlacePojo(entityPlace = _tmpEntityPlace, post = _tmpPostCollection)
          } else {
            error("Relationship item 'post' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entity_id' and entityColumn named 'id'.")
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Replaces the null value under each key with the SubsiteDb whose id equals that key. A key with
   * no matching row keeps null, and the post fetch treats that as an error.
   */
  private fun __fetchRelationshipSubsitesV2AsruCmttOsnovaDbEntitiesSubsiteDb(_connection: SQLiteConnection,
      _map: LongSparseArray<SubsiteDb?>) {
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in batches
    if (_map.size() > 999) {
      // Splits the keys into smaller maps and calls this same function on each one, so no single
      // query binds more than 999 values.
      recursiveFetchLongSparseArray(_map, false) { _tmpMap: LongSparseArray<SubsiteDb?> ->
        __fetchRelationshipSubsitesV2AsruCmttOsnovaDbEntitiesSubsiteDb(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder("SELECT `id`,`name`,`avatarUuid` FROM `SubsitesV2` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    // Adds one comma-separated ? per key. The loop below binds them in keyAt order, starting at
    // index 1.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      // If the result has no id column, this returns and leaves the map unchanged; the finally
      // block still closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed positions follow the column order written in the SELECT above.
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfName: Int = 1
      val _cursorIndexOfAvatarUuid: Int = 2
      while (_stmt.step()) {
        val _key: Long = _stmt.getLong(_itemKeyIndex)
        // Rows whose id was not requested are ignored.
        if (_map.containsKey(_key)) {
          val _item_1: SubsiteDb
          _item_1 = SubsiteDb(id = _stmt.getLong(_cursorIndexOfId),
              name = _stmt.getText(_cursorIndexOfName),
              avatarUuid = if (_stmt.isNull(_cursorIndexOfAvatarUuid)) null else _stmt.getText(_cursorIndexOfAvatarUuid))
          _map.put(_key, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each key of the map, a post id, with a PostPojo that holds the post row, its blocks and
   * its author subsite. Each batch uses three queries: posts by id, blocks by post_id and subsites
   * by author id.
   */
  private fun __fetchRelationshipPostsAsruCmttOsnovaDbPojoPostPojo(_connection: SQLiteConnection,
      _map: LongSparseArray<PostPojo?>) {
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in batches
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap: LongSparseArray<PostPojo?> ->
        __fetchRelationshipPostsAsruCmttOsnovaDbPojoPostPojo(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder("SELECT `id`,`author_subsite_id`,`title` FROM `Posts` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfAuthorSubsiteId: Int = 1
      val _cursorIndexOfTitle: Int = 2
      // Each fetched post gets an empty list here, so a post with no blocks still ends up with an
      // empty list and the checkNotNull below passes.
      val _collectionPostBlocks: LongSparseArray<MutableList<PostBlockDb>> =
          LongSparseArray<MutableList<PostBlockDb>>()
      // Author ids start with null values. Posts that share an author give one key, so that
      // subsite is read only once.
      val _collectionAuthorSubsite: LongSparseArray<SubsiteDb?> = LongSparseArray<SubsiteDb?>()
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_cursorIndexOfId)
        if (!_collectionPostBlocks.containsKey(_tmpKey)) {
          _collectionPostBlocks.put(_tmpKey, mutableListOf<PostBlockDb>())
        }
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_cursorIndexOfAuthorSubsiteId)
        _collectionAuthorSubsite.put(_tmpKey_1, null)
      }
      // Rewinds the statement so the posts are read again after both child fetches have filled
      // their maps.
      _stmt.reset()
      // Both child fetches use only keys from the first pass, and neither one depends on the
      // other.
      __fetchRelationshipPostBlocksV2AsruCmttOsnovaDbEntitiesPostBlockDb(_connection, _collectionPostBlocks)
      __fetchRelationshipSubsitesV2AsruCmttOsnovaDbEntitiesSubsiteDb(_connection, _collectionAuthorSubsite)
      while (_stmt.step()) {
        val _key: Long
        _key = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_key)) {
          val _item_1: PostPojo
          val _tmpPost: PostDb
          _tmpPost = PostDb(id = _stmt.getLong(_cursorIndexOfId),
              authorId = _stmt.getLong(_cursorIndexOfAuthorSubsiteId),
              title = if (_stmt.isNull(_cursorIndexOfTitle)) null else _stmt.getText(_cursorIndexOfTitle))
          val _tmpPostBlocksCollection: MutableList<PostBlockDb>
          val _key_1: Long
          _key_1 = _stmt.getLong(_cursorIndexOfId)
          _tmpPostBlocksCollection = checkNotNull(_collectionPostBlocks.get(_key_1))
          val _tmpAuthorSubsiteCollection: SubsiteDb?
          val _key_2: Long
          _key_2 = _stmt.getLong(_cursorIndexOfAuthorSubsiteId)
          _tmpAuthorSubsiteCollection = _collectionAuthorSubsite.get(_key_2)
          // If a post's author_subsite_id matches no subsite, the whole read stops with an error.
          if (_tmpAuthorSubsiteCollection != null) {
            _item_1 = PostPojo(post = _tmpPost, blocks = _tmpPostBlocksCollection,
                authorSubsite = _tmpAuthorSubsiteCollection)
          } else {
            error("Relationship item 'authorSubsite' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'author_subsite_id' and entityColumn named 'id'.")
          }
          // Stores the built object under the requested key, replacing the null that the caller
          // put there.
          _map.put(_key, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends every block whose post_id matches a key to the list already stored under that key. The
   * caller must create the lists beforehand, because rows for keys without a list are dropped.
   */
  private fun __fetchRelationshipPostBlocksV2AsruCmttOsnovaDbEntitiesPostBlockDb(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<PostBlockDb>>) {
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in batches
    if (_map.size() > 999) {
      // Batches of at most 999 keys go through this same function. The batch maps hold the same
      // list objects as this map, so blocks added during a batch show up here.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap: LongSparseArray<MutableList<PostBlockDb>> ->
        __fetchRelationshipPostBlocksV2AsruCmttOsnovaDbEntitiesPostBlockDb(_connection, _tmpMap)
      }
      return
    }
    // Blocks are matched by post_id, not by id. The query has no ORDER BY, so each list keeps the
    // row order SQLite returns.
    val _stringBuilder: StringBuilder = StringBuilder("SELECT `id`,`post_id`,`type`,`data` FROM `PostBlocksV2` WHERE `post_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "post_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfPostId: Int = 1
      val _cursorIndexOfType: Int = 2
      val _cursorIndexOfData: Int = 3
      while (_stmt.step()) {
        val _key: Long
        _key = _stmt.getLong(_itemKeyIndex)
        // get returns null for a post_id that is not in the map, and that row is skipped.
        val _tmpRelation: MutableList<PostBlockDb>? = _map.get(_key)
        if (_tmpRelation != null) {
          val _item_1: PostBlockDb
          val _tmpId: Long
          _tmpId = _stmt.getLong(_cursorIndexOfId)
          val _tmpPostId: Long
          _tmpPostId = _stmt.getLong(_cursorIndexOfPostId)
          val _tmpType: String
          _tmpType = _stmt.getText(_cursorIndexOfType)
          val _tmpData: String
          _tmpData = _stmt.getText(_cursorIndexOfData)
          _item_1 = PostBlockDb(id = _tmpId, postId = _tmpPostId, type = _tmpType, data = _tmpData)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
