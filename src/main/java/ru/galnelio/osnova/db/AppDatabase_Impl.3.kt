package ru.galnelio.osnova.db

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.Lazy
import kotlin.reflect.KClass
import ru.galnelio.osnova.db.dao.AttachesDao
import ru.galnelio.osnova.db.dao.AttachesDao_Impl
import ru.galnelio.osnova.db.dao.BadgesDao
import ru.galnelio.osnova.db.dao.BadgesDao_Impl
import ru.galnelio.osnova.db.dao.BlocksDao
import ru.galnelio.osnova.db.dao.BlocksDao_Impl
import ru.galnelio.osnova.db.dao.BookmarksDao
import ru.galnelio.osnova.db.dao.BookmarksDao_Impl
import ru.galnelio.osnova.db.dao.achievements.AchievementDao
import ru.galnelio.osnova.db.dao.achievements.AchievementDao_Impl

public class AppDatabase_Impl() : AppDatabase() {
  /**
   * Each DAO is built on first use. Kotlin's default lazy is synchronized, so concurrent getters
   * share one instance bound to this database.
   */
  private val _bookmarksDao: Lazy<BookmarksDao> = lazy {
    BookmarksDao_Impl(this)
  }

  private val _badgesDao: Lazy<BadgesDao> = lazy {
    BadgesDao_Impl(this)
  }

  private val _attachesDao: Lazy<AttachesDao> = lazy {
    AttachesDao_Impl(this)
  }

  private val _blocksDao: Lazy<BlocksDao> = lazy {
    BlocksDao_Impl(this)
  }

  private val _achievementDao: Lazy<AchievementDao> = lazy {
    AchievementDao_Impl(this)
  }

  public override fun clearAllTables() {
    // Passing false tells Room no foreign-key handling is needed while clearing. This table list
    // should match the tracker's list so that observers of every cleared table are notified.
    performClear(false, "Singles", "Attaches", "Blocks", "Bookmarks", "Entries",
        "MessengerAuthors", "MessengerChannels", "MessengerMessages", "MessengerChannelSettings",
        "Subsites", "Comments", "Notifications", "Mentions", "Timeout", "Drafts",
        "PagingRemoteKeys", "NotificationsCount", "Badges", "SearchHistory", "EntitiesPlaces",
        "Posts", "PostBlocksV2", "SubsitesV2", "Locates", "Topic", "ReactionCounter",
        "ReactionAsset", "Gif", "Achievement", "UserAchievement", "CompanyCategories")
  }

  /**
   * No auto-migrations exist here, so the specs map is ignored and the list stays empty.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

  public override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty because no shadow tables or database views are tracked.
    val shadowTablesMap = mutableMapOf<String, String>()
    val viewTables = mutableMapOf<String, Set<String>>()
    // Only the listed tables are watched. Writes to a table left out never re-run the queries
    // observing it.
    return InvalidationTracker(this,
        shadowTablesMap, viewTables, "Singles", "Attaches", "Blocks", "Bookmarks", "Entries",
        "MessengerAuthors", "MessengerChannels", "MessengerMessages", "MessengerChannelSettings",
        "Subsites", "Comments", "Notifications", "Mentions", "Timeout", "Drafts",
        "PagingRemoteKeys", "NotificationsCount", "Badges", "SearchHistory", "EntitiesPlaces",
        "Posts", "PostBlocksV2", "SubsitesV2", "Locates", "Topic", "ReactionCounter",
        "ReactionAsset", "Gif", "Achievement", "UserAchievement", "CompanyCategories")
  }

  public override fun getBookmarksDao(): BookmarksDao = _bookmarksDao.value

  public override fun getBadgesDao(): BadgesDao = _badgesDao.value

  public override fun getAttachesDao(): AttachesDao = _attachesDao.value

  public override fun getBlocksDao(): BlocksDao = _blocksDao.value

  public override fun getAchievementDao(): AchievementDao = _achievementDao.value
}
