package ru.galnelio.osnova.db

import androidx.room.migration.AutoMigrationSpec
import kotlin.reflect.KClass
import ru.galnelio.osnova.db.dao.AttachesDao
import ru.galnelio.osnova.db.dao.AttachesDao_Impl
import ru.galnelio.osnova.db.dao.BadgesDao
import ru.galnelio.osnova.db.dao.BadgesDao_Impl
import ru.galnelio.osnova.db.dao.BlocksDao
import ru.galnelio.osnova.db.dao.BlocksDao_Impl
import ru.galnelio.osnova.db.dao.BookmarksDao
import ru.galnelio.osnova.db.dao.BookmarksDao_Impl
import ru.galnelio.osnova.db.dao.CommentsDao
import ru.galnelio.osnova.db.dao.CommentsDao_Impl
import ru.galnelio.osnova.db.dao.CommentsDraftDao
import ru.galnelio.osnova.db.dao.CommentsDraftDao_Impl
import ru.galnelio.osnova.db.dao.CompanyCategoryDao
import ru.galnelio.osnova.db.dao.CompanyCategoryDao_Impl
import ru.galnelio.osnova.db.dao.EntityPlaceDao
import ru.galnelio.osnova.db.dao.EntityPlaceDao_Impl
import ru.galnelio.osnova.db.dao.EntryDao
import ru.galnelio.osnova.db.dao.EntryDao_Impl
import ru.galnelio.osnova.db.dao.GifDao
import ru.galnelio.osnova.db.dao.GifDao_Impl
import ru.galnelio.osnova.db.dao.LocateDao
import ru.galnelio.osnova.db.dao.LocateDao_Impl
import ru.galnelio.osnova.db.dao.MentionDao
import ru.galnelio.osnova.db.dao.MentionDao_Impl
import ru.galnelio.osnova.db.dao.MessengerAuthorsDao
import ru.galnelio.osnova.db.dao.MessengerAuthorsDao_Impl
import ru.galnelio.osnova.db.dao.MessengerChannelSettingsDao
import ru.galnelio.osnova.db.dao.MessengerChannelSettingsDao_Impl
import ru.galnelio.osnova.db.dao.MessengerChannelsDao
import ru.galnelio.osnova.db.dao.MessengerChannelsDao_Impl
import ru.galnelio.osnova.db.dao.MessengerDao
import ru.galnelio.osnova.db.dao.MessengerDao_Impl
import ru.galnelio.osnova.db.dao.MessengerMessagesDao
import ru.galnelio.osnova.db.dao.MessengerMessagesDao_Impl
import ru.galnelio.osnova.db.dao.NotificationsCountDao
import ru.galnelio.osnova.db.dao.NotificationsCountDao_Impl
import ru.galnelio.osnova.db.dao.NotificationsDao
import ru.galnelio.osnova.db.dao.NotificationsDao_Impl
import ru.galnelio.osnova.db.dao.PagingRemoteKeyDao
import ru.galnelio.osnova.db.dao.PagingRemoteKeyDao_Impl
import ru.galnelio.osnova.db.dao.PostBlocksV2Dao
import ru.galnelio.osnova.db.dao.PostBlocksV2Dao_Impl
import ru.galnelio.osnova.db.dao.PostDao
import ru.galnelio.osnova.db.dao.PostDao_Impl
import ru.galnelio.osnova.db.dao.ReactionAssetDao
import ru.galnelio.osnova.db.dao.ReactionAssetDao_Impl
import ru.galnelio.osnova.db.dao.ReactionCounterDao
import ru.galnelio.osnova.db.dao.ReactionCounterDao_Impl
import ru.galnelio.osnova.db.dao.SearchHistoryDao
import ru.galnelio.osnova.db.dao.SearchHistoryDao_Impl
import ru.galnelio.osnova.db.dao.SinglesDao
import ru.galnelio.osnova.db.dao.SinglesDao_Impl
import ru.galnelio.osnova.db.dao.SubsiteDao
import ru.galnelio.osnova.db.dao.SubsiteDao_Impl
import ru.galnelio.osnova.db.dao.SubsitesV2Dao
import ru.galnelio.osnova.db.dao.SubsitesV2Dao_Impl
import ru.galnelio.osnova.db.dao.TimeoutDao
import ru.galnelio.osnova.db.dao.TimeoutDao_Impl
import ru.galnelio.osnova.db.dao.TopicDao
import ru.galnelio.osnova.db.dao.TopicDao_Impl
import ru.galnelio.osnova.db.dao.achievements.AchievementDao
import ru.galnelio.osnova.db.dao.achievements.AchievementDao_Impl
import ru.galnelio.osnova.db.dao.achievements.UserAchievementDao
import ru.galnelio.osnova.db.dao.achievements.UserAchievementDao_Impl

// Lazily created DAOs, their getters, and the type converters each DAO needs.
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is built on first access and then reused for the life of this database object.
   * Kotlin's default lazy is synchronized, so two threads reading the same getter at once still
   * get a single instance. Every implementation receives this database, so a DAO must not be read
   * before the database object is fully constructed.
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

  private val _userAchievementDao: Lazy<UserAchievementDao> = lazy {
    UserAchievementDao_Impl(this)
  }

  private val _companyCategoryDao: Lazy<CompanyCategoryDao> = lazy {
    CompanyCategoryDao_Impl(this)
  }

  /**
   * Each getter only unwraps its lazy field. Reading a property is cheap after the first call, and
   * callers may hold onto the returned DAO, since later reads return the same object.
   */
  public override val pagingRemoteKeyDao: PagingRemoteKeyDao
    get() = _pagingRemoteKeyDao.value

  public override val notificationsDao: NotificationsDao
    get() = _notificationsDao.value

  public override val entryDao: EntryDao
    get() = _entryDao.value

  public override val postDao: PostDao
    get() = _postDao.value

  public override val locateDao: LocateDao
    get() = _locateDao.value

  public override val subsiteDao: SubsiteDao
    get() = _subsiteDao.value

  public override val messengerDao: MessengerDao
    get() = _messengerDao.value

  public override val commentsDao: CommentsDao
    get() = _commentsDao.value

  /**
   * The property name differs from the backing field here (mentionsDao reads _mentionDao). The
   * same applies to commentDraftDao with _commentsDraftDao and entitiesPlacesDao with
   * _entityPlaceDao. The overridden names come from AppDatabase, so only the private fields can be
   * renamed freely.
   */
  public override val mentionsDao: MentionDao
    get() = _mentionDao.value

  public override val commentDraftDao: CommentsDraftDao
    get() = _commentsDraftDao.value

  public override val notificationsCountDao: NotificationsCountDao
    get() = _notificationsCountDao.value

  public override val timeoutDao: TimeoutDao
    get() = _timeoutDao.value

  public override val messengerAuthorsDao: MessengerAuthorsDao
    get() = _messengerAuthorsDao.value

  public override val messengerChannelsDao: MessengerChannelsDao
    get() = _messengerChannelsDao.value

  public override val messengerChannelSettingsDao: MessengerChannelSettingsDao
    get() = _messengerChannelSettingsDao.value

  public override val messengerMessagesDao: MessengerMessagesDao
    get() = _messengerMessagesDao.value

  public override val singlesDao: SinglesDao
    get() = _singlesDao.value

  public override val entitiesPlacesDao: EntityPlaceDao
    get() = _entityPlaceDao.value

  public override val subsitesV2Dao: SubsitesV2Dao
    get() = _subsitesV2Dao.value

  public override val postBlocksV2Dao: PostBlocksV2Dao
    get() = _postBlocksV2Dao.value

  public override val searchHistoryDao: SearchHistoryDao
    get() = _searchHistoryDao.value

  public override val topicDao: TopicDao
    get() = _topicDao.value

  public override val reactionCounterDao: ReactionCounterDao
    get() = _reactionCounterDao.value

  public override val reactionAssetDao: ReactionAssetDao
    get() = _reactionAssetDao.value

  public override val gifDao: GifDao
    get() = _gifDao.value

  public override val userAchievementDao: UserAchievementDao
    get() = _userAchievementDao.value

  public override val companyCategoryDao: CompanyCategoryDao
    get() = _companyCategoryDao.value

  /**
   * Room reads this map when the database is opened, to match converter instances supplied to the
   * builder with the DAOs that use them. A provided converter that no DAO lists here is rejected
   * at that point. Keys are the DAO interfaces, not the implementations, and each value comes from
   * that implementation's own list.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Adding a new DAO needs three matching pieces: a lazy field, an override getter, and an entry
    // in this map. Leaving out the map entry means any provided converter used only by that DAO is
    // not accounted for. Duplicate keys overwrite silently, because this is a plain mutable map.
    _typeConvertersMap.put(PagingRemoteKeyDao::class, PagingRemoteKeyDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NotificationsDao::class, NotificationsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EntryDao::class, EntryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PostDao::class, PostDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LocateDao::class, LocateDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SubsiteDao::class, SubsiteDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MessengerDao::class, MessengerDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CommentsDao::class, CommentsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MentionDao::class, MentionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CommentsDraftDao::class, CommentsDraftDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NotificationsCountDao::class, NotificationsCountDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TimeoutDao::class, TimeoutDao_Impl.getRequiredConverters())
    // BookmarksDao, BadgesDao, AttachesDao and BlocksDao are listed here even though this class
    // exposes no getter for them. Their converter needs still count toward the check above, so
    // keep their entries when editing this map.
    _typeConvertersMap.put(BookmarksDao::class, BookmarksDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BadgesDao::class, BadgesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AttachesDao::class, AttachesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BlocksDao::class, BlocksDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MessengerAuthorsDao::class, MessengerAuthorsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MessengerChannelsDao::class, MessengerChannelsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MessengerChannelSettingsDao::class, MessengerChannelSettingsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MessengerMessagesDao::class, MessengerMessagesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SinglesDao::class, SinglesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EntityPlaceDao::class, EntityPlaceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SubsitesV2Dao::class, SubsitesV2Dao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PostBlocksV2Dao::class, PostBlocksV2Dao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SearchHistoryDao::class, SearchHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TopicDao::class, TopicDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ReactionCounterDao::class, ReactionCounterDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ReactionAssetDao::class, ReactionAssetDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GifDao::class, GifDao_Impl.getRequiredConverters())
    // AchievementDao is in the same position: it is listed without a matching lazy field or
    // getter, unlike UserAchievementDao just below it.
    _typeConvertersMap.put(AchievementDao::class, AchievementDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserAchievementDao::class, UserAchievementDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CompanyCategoryDao::class, CompanyCategoryDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * The set is empty, so no auto-migration needs a spec instance from the builder. An
   * auto-migration spec that needs one would have to be added here as well.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

}
