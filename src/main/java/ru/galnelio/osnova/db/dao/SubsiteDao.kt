/*
 * Room DAO over the Subsite table, keyed by subsiteId. It offers Flow or LiveData reads that emit
 * again when the table changes, one-shot suspend reads, single-column UPDATEs by id, REPLACE
 * inserts and deletes by type. Most list queries share one ordering: subscribed rows first, then
 * higher position, then newer created. The SubsitePOJO queries that LEFT JOIN SubsiteFull keep a
 * subsite even when it has no SubsiteFull row. Two queries count rows in the Entry and Motive
 * tables for a given subsite id.
 */
package ru.galnelio.osnova.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.db.pojo.SubsitePOJO
import ru.galnelio.osnova.db.pojo.SubsitePojoMini

@Dao
interface SubsiteDao {
  /**
   * Room stores Booleans as 0/1, so subscribed DESC puts subscribed rows (1) ahead of the rest.
   * Ties are broken by position and then by created, both descending.
   */
  @Query("SELECT * FROM Subsite WHERE type = :name ORDER BY subscribed DESC, position DESC, created DESC")
  fun getSubsitesFlow(name: String) : Flow<List<SubsitePOJO>>

  /**
   * Paging uses LIMIT and OFFSET over the ordered list; for example, limit 20 with offset 40
   * yields rows 41 to 60. The Flow emits that page again whenever the table changes.
   */
  @Query("SELECT * FROM Subsite WHERE subsiteType = :type ORDER BY subscribed DESC, position DESC, created DESC LIMIT :limit OFFSET :offset")
  fun getByTypeLimitedFlow(type: String, limit: Int, offset: Int) : Flow<List<SubsitePOJO>>

  /**
   * The category is compared with =, so a null category gives categoryId = NULL, which is never
   * true in SQL. That call returns an empty page, not every category.
   */
  @Query("SELECT * FROM Subsite WHERE subsiteType = :type AND categoryId = :category ORDER BY subscribed DESC, position DESC, created DESC LIMIT :limit OFFSET :offset")
  fun getByTypeAndCategoryLimitedFlow(type: String, limit: Int, offset: Int, category: String?) : Flow<List<SubsitePOJO>>

  /**
   * Matches on both id and type; returns null when no row has that pair.
   */
  @Query("SELECT * FROM Subsite WHERE subsiteId = :id AND subsiteType = :type LIMIT 1")
  suspend fun get(id: Int, type: String): SubsitePOJO?

  @Query("SELECT * FROM Subsite WHERE subsiteType = :name ORDER BY sitePriority DESC")
  fun getAllLiveData(name: String): LiveData<List<DBSubsite>>

  /**
   * Room maps only the first row of the ordered result into the single emitted object, so the
   * highest sitePriority wins when several rows share the id.
   */
  @Query("SELECT * FROM Subsite WHERE subsiteId = :id ORDER BY sitePriority DESC")
  fun subsitePriorityWithTypeFlow(id: Int): Flow<DBSubsite>

  @Query("SELECT * FROM Subsite WHERE subsiteType = :type")
  fun subsiteFlow(type: Int): Flow<DBSubsite>

  /**
   * LIMIT 1 keeps the list at one element at most; it is empty when the id is absent.
   */
  @Query("SELECT * FROM Subsite WHERE subsiteId = :id LIMIT 1")
  fun getByIdFlow(id: Int) : Flow<List<DBSubsite?>?>

  /**
   * One-shot read by id alone, ignoring type; null when no row exists.
   */
  @Query("SELECT * FROM Subsite WHERE subsiteId = :id LIMIT 1")
  suspend fun get(id: Int): DBSubsite?

  @Query("SELECT COUNT(*) FROM Subsite WHERE subsiteType = :type")
  suspend fun count(type: String): Int

  @Query("UPDATE Subsite SET avatar = :avatar, avatarSmall = :avatarSmall, avatarMedium = :avatarMedium, avatarLarge = :avatarLarge WHERE subsiteId = :id")
  suspend fun changeAvatar(id: Int, avatarType: String?, avatarUrl: String?, avatarUuid: String?, avatarColor: String?)

  /**
   * Besides the given cover fields, every call also clears coverDesktopHeight to NULL.
   */
  @Query("UPDATE Subsite SET cover = :cover, coverMobile = :coverMobile, coverDesktop = :coverDesktop, coverWidth = :coverWidth, coverHeight = :coverHeight, coverDesktopHeight = NULL WHERE subsiteId = :id")
  suspend fun changeCover(id: Int, coverUuid: String?, coverType: String?, coverColor: String?, coverHeight: Int?, coverWidth: Int?)

  @Query("UPDATE Subsite SET coverDesktopY = :coverY WHERE subsiteId = :id")
  suspend fun changeCoverY(id: Int, coverY: Int)

  /**
   * REPLACE deletes any row with the same key and inserts the new one. Every column takes the
   * entity's value, including local flags such as subscribed or favorite.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(subsite: DBSubsite)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertAll(subsites: List<DBSubsite?>?)

  /**
   * Same statement as clearTable: both empty the whole table regardless of type.
   */
  @Query("DELETE FROM Subsite")
  suspend fun clearAll()

  /**
   * Room expands the list into one placeholder per element. For example, ["a","b"] becomes IN (?,
   * ?), and only rows of those types are deleted.
   */
  @Query("DELETE FROM Subsite WHERE subsiteType IN (:types)")
  suspend fun clearAll(types: List<String>)

  @Query("DELETE FROM Subsite")
  suspend fun clearTable()

  /**
   * Unlike the other lists, favorite rows come before subscribed ones.
   */
  @Query("SELECT * FROM Subsite WHERE subsiteType = :type ORDER BY favorite DESC, subscribed DESC, position DESC, created DESC")
  fun getAllFlow(type: String): Flow<List<SubsitePOJO>>

  @Query("SELECT COUNT(*) FROM Subsite WHERE subsiteType = :type")
  fun countFlow(type: String): Flow<Int>

  @Query("SELECT * FROM Subsite LEFT JOIN SubsiteFull ON Subsite.subsiteId = SubsiteFull.subsiteId WHERE Subsite.subsiteType = :type ORDER BY subscribed DESC, position DESC, created DESC")
  @Transaction
  suspend fun getAll(type: String): List<SubsitePOJO>

  /**
   * With the LEFT JOIN, a subsite without a SubsiteFull row still matches, and its SubsiteFull
   * columns come back null.
   */
  @Query("SELECT * FROM Subsite  LEFT JOIN SubsiteFull ON Subsite.subsiteId = SubsiteFull.subsiteId WHERE Subsite.subsiteType = :type AND Subsite.subsiteId = :id LIMIT 1")
  suspend fun getMini(id: Int, type: String) : SubsitePojoMini

  @Query("SELECT * FROM Subsite  LEFT JOIN SubsiteFull ON Subsite.subsiteId = SubsiteFull.subsiteId WHERE Subsite.subsiteId = :id LIMIT 1")
  suspend fun findSubsitePOJOFull(id: Int): SubsitePOJO

  /**
   * Counts the cached Entry rows for the subsite; this is separate from the entriesCount column
   * set by updateEntriesCount.
   */
  @Query("SELECT COUNT(*) FROM Entry WHERE subsiteId = :id")
  suspend fun entriesCount(id: Int): Int

  @Query("SELECT * FROM Subsite  LEFT JOIN SubsiteFull ON Subsite.subsiteId = SubsiteFull.subsiteId WHERE Subsite.subsiteId = :id LIMIT 1")
  suspend fun findSubsitePOJOMini(id: Int) : SubsitePOJO

  /**
   * LIMIT 1 means the emitted list holds at most one element.
   */
  @Query("SELECT * FROM Subsite  LEFT JOIN SubsiteFull ON Subsite.subsiteId = SubsiteFull.subsiteId WHERE Subsite.subsiteId = :id LIMIT 1")
  fun findSubsiteFullLiveData(id: Int): LiveData<List<SubsitePOJO>>

  /**
   * Returns the largest position for the type by sorting descending and taking one row. It is not
   * suspend, so it runs on the caller's thread.
   */
  @Query("SELECT position from Subsite WHERE subsiteType = :type ORDER BY position DESC limit 1")
  fun maxTagPosition(type: String): Int

  @Query("UPDATE Subsite SET donationConfirmed = :confirmed WHERE subsiteId = :id")
  suspend fun updateDonationConfirmation(id: Int, confirmed: Boolean)

  @Query("UPDATE Subsite SET name = :name WHERE subsiteId = :id")
  suspend fun updateName(id: Int, name: String?)

  @Query("UPDATE Subsite SET badgeId = :badgeId WHERE subsiteId = :id")
  suspend fun updateBadgeId(id: Int, badgeId: String?)

  @Query("UPDATE Subsite SET description = :description WHERE subsiteId = :id")
  suspend fun updateDescription(id: Int, description: String?)

  @Query("UPDATE Subsite SET entriesCount = :count WHERE subsiteId = :id")
  suspend fun updateEntriesCount(id: Int, count: Int)

  @Query("UPDATE Subsite SET commentEditorType = :type WHERE subsiteId = :id")
  suspend fun updateCommentEditorType(id: Int, type: String?)

  /**
   * Counts Motive rows whose subsiteId equals the given user id.
   */
  @Query("SELECT COUNT(*) FROM Motive WHERE subsiteId = :userId")
  suspend fun getAchievementsCount(userId: Long): Int

  @Query("UPDATE Subsite SET subscribeNewPostsEnabled = :isEnabled WHERE subsiteId = :id")
  suspend fun changeSubscribeNewPostsState(id: Int, isEnabled: Boolean)

  /**
   * Room maps the stored text to the enum; the result is null when no row has this id.
   */
  @Query("SELECT subsiteType FROM Subsite WHERE subsiteId = :id")
  suspend fun getSubsiteType(id: Int): DBSubsite.SubsiteSubType?

  @Query("SELECT muted FROM Subsite WHERE subsiteId = :id")
  suspend fun checkIsSubsiteMuted(id: Int): Boolean?

  @Query("UPDATE Subsite SET subscribersCount = subscribersCount + 1 WHERE subsiteId = :id")
  suspend fun increaseSubscribersCount(id: Int)

  @Query("UPDATE Subsite SET subscribersCount = subscribersCount - 1 WHERE subsiteId = :id")
  suspend fun decreaseSubscribersCount(id: Int)

  /**
   * Null when no row has this id.
   */
  @Query("SELECT subscribersCount FROM Subsite WHERE subsiteId = :id")
  suspend fun subsiteSubscribersCount(id: Int): Int?

  @Query("UPDATE Subsite SET nickname = :nickname WHERE subsiteId = :id")
  suspend fun updateNickname(id: Int, nickname: String)

  @Query("SELECT nickname FROM Subsite WHERE subsiteId = :id")
  suspend fun getNickname(id: Int): String?

  @Query("SELECT subsiteId FROM Subsite WHERE subsiteType = :name")
  suspend fun subsitesIds(name: String): List<Int>

  /**
   * Emits the nickname again after each change to the Subsite table; null when the row is missing.
   */
  @Query("SELECT nickname FROM Subsite WHERE subsiteId = :id")
  fun getNicknameStream(id: Int): Flow<String?>

  @Query("UPDATE Subsite SET blogPlus = :plus WHERE subsiteId = :id")
  suspend fun updatePlusState(id: Int, plus: Boolean)

  @Query("UPDATE Subsite SET subscribed = :value WHERE subsiteId = :id")
  suspend fun subsiteChangeSubscribeState(id: Int, value: Boolean)

  @Query("UPDATE Subsite SET muted = :value WHERE subsiteId = :id")
  suspend fun subsiteChangeMutedState(id: Int, value: Boolean)

  @Query("UPDATE Subsite SET favorite = :value WHERE subsiteId = :id")
  suspend fun subsiteChangeFavoriteState(id: Int, value: Boolean)

  /**
   * Deletes only the row matching both id and type; other types with the same id remain.
   */
  @Query("DELETE FROM Subsite WHERE subsiteId = :id AND subsiteType = :type")
  suspend fun clear(id: Int, type: String)

  /**
   * Blocking variant of clearAll(type): same statement, run on the calling thread.
   */
  @Query("DELETE FROM Subsite WHERE subsiteType = :type")
  fun clear(type: String)

  @Query("DELETE FROM Subsite WHERE subsiteType = :type")
  suspend fun clearAll(type: String)

  /**
   * With the defaults, this clears the desktop cover to null and its width to 0.
   */
  @Query("UPDATE Subsite SET coverDesktop = :cover, coverDesktopWidth = :desktopWidth WHERE subsiteId = :id")
  suspend fun removeCover(id: Int, cover: String? = null, desktopWidth: Int = 0)

  /**
   * Emits the matching subsite again whenever the table changes.
   */
  @Query("SELECT * FROM Subsite WHERE subsiteId = :id AND subsiteType = :type LIMIT 1")
  fun subsite(id: Int, type: String): Flow<SubsitePOJO>
}
