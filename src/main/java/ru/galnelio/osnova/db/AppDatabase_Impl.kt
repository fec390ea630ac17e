package ru.galnelio.osnova.db

import ru.galnelio.osnova.db.dao.AttachesDao
import ru.galnelio.osnova.db.dao.BadgesDao
import ru.galnelio.osnova.db.dao.BlocksDao
import ru.galnelio.osnova.db.dao.BookmarksDao
import ru.galnelio.osnova.db.dao.CommentsDao
import ru.galnelio.osnova.db.dao.CommentsDraftDao
import ru.galnelio.osnova.db.dao.CompanyCategoryDao
import ru.galnelio.osnova.db.dao.EntityPlaceDao
import ru.galnelio.osnova.db.dao.EntryDao
import ru.galnelio.osnova.db.dao.GifDao
import ru.galnelio.osnova.db.dao.LocateDao
import ru.galnelio.osnova.db.dao.MentionDao
import ru.galnelio.osnova.db.dao.MessengerAuthorsDao
import ru.galnelio.osnova.db.dao.MessengerChannelSettingsDao
import ru.galnelio.osnova.db.dao.MessengerChannelsDao
import ru.galnelio.osnova.db.dao.MessengerDao
import ru.galnelio.osnova.db.dao.MessengerMessagesDao
import ru.galnelio.osnova.db.dao.NotificationsCountDao
import ru.galnelio.osnova.db.dao.NotificationsDao
import ru.galnelio.osnova.db.dao.PagingRemoteKeyDao
import ru.galnelio.osnova.db.dao.PostBlocksV2Dao
import ru.galnelio.osnova.db.dao.PostDao
import ru.galnelio.osnova.db.dao.ReactionAssetDao
import ru.galnelio.osnova.db.dao.ReactionCounterDao
import ru.galnelio.osnova.db.dao.SearchHistoryDao
import ru.galnelio.osnova.db.dao.SinglesDao
import ru.galnelio.osnova.db.dao.SubsiteDao
import ru.galnelio.osnova.db.dao.SubsitesV2Dao
import ru.galnelio.osnova.db.dao.TimeoutDao
import ru.galnelio.osnova.db.dao.TopicDao
import ru.galnelio.osnova.db.dao.achievements.AchievementDao
import ru.galnelio.osnova.db.dao.achievements.UserAchievementDao

/**
 * Fields use an underscore prefix so they don't clash with the accessor names, and
 * LocalVariableName keeps lint quiet about that prefix.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO sits behind Kotlin's default lazy, which is synchronized. Concurrent first calls
   * therefore build exactly one instance, and every later call returns that same object. The DAO
   * is built only on first access, so the `this` it receives is a fully constructed database
   * rather than one still running its initializers. If the constructor throws, nothing is cached
   * and the next access tries again.
   */
  private val _pagingRemoteKeyDao: Lazy<PagingRemoteKeyDao> = lazy {
    PagingRemoteKeyDao_Impl(this)
  }

  private val _notificationsDao: Lazy<NotificationsDao> = lazy {
    NotificationsDao_Impl(this)
  }

  private val _entryDao: Lazy<EntryDao> = lazy {
    EntryDao_Impl(this)
  }

  private val _postDao: Lazy<PostDao> = lazy {
    PostDao_Impl(this)
  }

  private val _locateDao: Lazy<LocateDao> = lazy {
    LocateDao_Impl(this)
  }

  private val _subsiteDao: Lazy<SubsiteDao> = lazy {
    SubsiteDao_Impl(this)
  }

  private val _messengerDao: Lazy<MessengerDao> = lazy {
    MessengerDao_Impl(this)
  }

  private val _commentsDao: Lazy<CommentsDao> = lazy {
    CommentsDao_Impl(this)
  }

  private val _mentionDao: Lazy<MentionDao> = lazy {
    MentionDao_Impl(this)
  }

  private val _commentsDraftDao: Lazy<CommentsDraftDao> = lazy {
    CommentsDraftDao_Impl(this)
  }

  private val _notificationsCountDao: Lazy<NotificationsCountDao> = lazy {
    NotificationsCountDao_Impl(this)
  }

  private val _timeoutDao: Lazy<TimeoutDao> = lazy {
    TimeoutDao_Impl(this)
  }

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

  private val _messengerAuthorsDao: Lazy<MessengerAuthorsDao> = lazy {
    MessengerAuthorsDao_Impl(this)
  }

  private val _messengerChannelsDao: Lazy<MessengerChannelsDao> = lazy {
    MessengerChannelsDao_Impl(this)
  }

  private val _messengerChannelSettingsDao: Lazy<MessengerChannelSettingsDao> = lazy {
    MessengerChannelSettingsDao_Impl(this)
  }

  private val _messengerMessagesDao: Lazy<MessengerMessagesDao> = lazy {
    MessengerMessagesDao_Impl(this)
  }

  private val _singlesDao: Lazy<SinglesDao> = lazy {
    SinglesDao_Impl(this)
  }

  private val _entityPlaceDao: Lazy<EntityPlaceDao> = lazy {
    EntityPlaceDao_Impl(this)
  }

  private val _subsitesV2Dao: Lazy<SubsitesV2Dao> = lazy {
    SubsitesV2Dao_Impl(this)
  }

  private val _postBlocksV2Dao: Lazy<PostBlocksV2Dao> = lazy {
    PostBlocksV2Dao_Impl(this)
  }

  private val _searchHistoryDao: Lazy<SearchHistoryDao> = lazy {
    SearchHistoryDao_Impl(this)
  }

  private val _topicDao: Lazy<TopicDao> = lazy {
    TopicDao_Impl(this)
  }

  private val _reactionCounterDao: Lazy<ReactionCounterDao> = lazy {
    ReactionCounterDao_Impl(this)
  }

  private val _reactionAssetDao: Lazy<ReactionAssetDao> = lazy {
    ReactionAssetDao_Impl(this)
  }

  private val _gifDao: Lazy<GifDao> = lazy {
    GifDao_Impl(this)
  }

  private val _achievementDao: Lazy<AchievementDao> = lazy {
    AchievementDao_Impl(this)
  }

  private val _userAchievementDao: Lazy<UserAchievementDao> = lazy {
    UserAchievementDao_Impl(this)
  }

  private val _companyCategoryDao: Lazy<CompanyCategoryDao> = lazy {
    CompanyCategoryDao_Impl(this)
  }

  /**
   * Each accessor returns the shared lazily built instance, so callers may call it repeatedly
   * instead of holding on to the DAO themselves.
   */
  override fun pagingRemoteKeyDao(): PagingRemoteKeyDao = _pagingRemoteKeyDao.value

  override fun notificationsDao(): NotificationsDao = _notificationsDao.value

  override fun entryDao(): EntryDao = _entryDao.value

  override fun postDao(): PostDao = _postDao.value

  override fun locateDao(): LocateDao = _locateDao.value

  override fun subsiteDao(): SubsiteDao = _subsiteDao.value

  override fun messengerDao(): MessengerDao = _messengerDao.value

  override fun commentsDao(): CommentsDao = _commentsDao.value

  override fun mentionDao(): MentionDao = _mentionDao.value

  override fun commentsDraftDao(): CommentsDraftDao = _commentsDraftDao.value

  override fun notificationsCountDao(): NotificationsCountDao = _notificationsCountDao.value

  override fun timeoutDao(): TimeoutDao = _timeoutDao.value

  override fun bookmarksDao(): BookmarksDao = _bookmarksDao.value

  override fun badgesDao(): BadgesDao = _badgesDao.value

  override fun attachesDao(): AttachesDao = _attachesDao.value

  override fun blocksDao(): BlocksDao = _blocksDao.value

  override fun messengerAuthorsDao(): MessengerAuthorsDao = _messengerAuthorsDao.value

  override fun messengerChannelsDao(): MessengerChannelsDao = _messengerChannelsDao.value

  override fun messengerChannelSettingsDao(): MessengerChannelSettingsDao =
      _messengerChannelSettingsDao.value

  override fun messengerMessagesDao(): MessengerMessagesDao = _messengerMessagesDao.value

  /**
   * The accessor is singular while the type and backing field are plural, so a search for one name
   * won't find the other.
   */
  override fun singleDao(): SinglesDao = _singlesDao.value

  override fun entityPlaceDao(): EntityPlaceDao = _entityPlaceDao.value

  /**
   * The accessor carries "Experimental" but the type and field do not. Renaming either side means
   * keeping this pairing in step with the abstract declaration in AppDatabase.
   */
  override fun subsitesV2ExperimentalDao(): SubsitesV2Dao = _subsitesV2Dao.value

  /**
   * Same naming split as the accessor above: "Experimental" appears only on the accessor.
   */
  override fun postBlocksV2ExperimentalDao(): PostBlocksV2Dao = _postBlocksV2Dao.value

  override fun searchHistoryDao(): SearchHistoryDao = _searchHistoryDao.value

  override fun topicDao(): TopicDao = _topicDao.value

  override fun reactionCounterDao(): ReactionCounterDao = _reactionCounterDao.value

  override fun reactionAssetDao(): ReactionAssetDao = _reactionAssetDao.value

  override fun gifDao(): GifDao = _gifDao.value

  override fun achievementDao(): AchievementDao = _achievementDao.value

  override fun userAchievementDao(): UserAchievementDao = _userAchievementDao.value

  override fun companyCategoryDao(): CompanyCategoryDao = _companyCategoryDao.value
}
