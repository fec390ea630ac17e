/*
 * Builds the Room database behind AppDatabase: it creates, drops, checks and clears 31 app tables
 * and hands out one DAO per accessor, each built on first use. Room drives it through the delegate
 * that createOpenDelegate returns. On a new file, createAllTables builds every table and writes
 * the identity hash into room_master_table. After a migration, onValidateSchema compares the live
 * tables with the expected shapes, and onOpen starts change tracking. Each table name appears in
 * five places: the CREATE and DROP statements, the validation blocks, clearAllTables and
 * createInvalidationTracker. A table added or renamed in one of them must change in all five.
 * Every DAO receives this database instance as its only constructor argument.
 */
package ru.galnelio.osnova.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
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

/**
 * Overrides each abstract DAO accessor of AppDatabase with a getter backed by its own Lazy, and
 * supplies the schema hooks Room asks for: an open delegate, table clearing, an invalidation
 * tracker, and maps of type converters and auto-migration specs. The class keeps no connection
 * state of its own. Each hook gets its connection from Room or works through inherited members
 * such as performClear and internalInitInvalidationTracker. The suppression silences
 * unchecked-cast and local-variable naming warnings across the whole class.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's lazy uses synchronized mode by default. If two threads read pagingRemoteKeyDao at the
   * same moment, PagingRemoteKeyDao_Impl is still constructed once and both threads get the same
   * object. Handing this to the DAO is deferred until first access, so the DAO never sees a
   * half-built database.
   */
  private val _pagingRemoteKeyDao: Lazy<PagingRemoteKeyDao> = lazy {
    PagingRemoteKeyDao_Impl(this)
  }

  /**
   * The Lazy wrapper is created together with the database object, but NotificationsDao_Impl is
   * not constructed until notificationsDao is first read. If the app never reads that getter, this
   * DAO is never built.
   */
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

  /**
   * Note the naming here: this field is _mentionDao and its type is MentionDao, while the accessor
   * that reads it is mentionsDao. A search for one spelling will not find the others.
   */
  private val _mentionDao: Lazy<MentionDao> = lazy {
    MentionDao_Impl(this)
  }

  /**
   * The field is _commentsDraftDao with type CommentsDraftDao, while the accessor is
   * commentDraftDao, without the plural. Keep this in mind when tracing callers.
   */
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

  /**
   * The field _entityPlaceDao is exposed as entitiesPlacesDao, and the table validated for
   * EntityPlaceDb is named EntitiesPlaces. All three spellings refer to the same area of the
   * schema.
   */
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

  /**
   * This is the last of the per-DAO fields. Adding a DAO takes three changes: a new Lazy here, an
   * override getter below, and an entry in getRequiredTypeConverterClasses. That map currently
   * lists the DAOs in the same order as these fields.
   */
  private val _companyCategoryDao: Lazy<CompanyCategoryDao> = lazy {
    CompanyCategoryDao_Impl(this)
  }

  /**
   * The getter has no backing field of its own. Reading it forces the Lazy on the first call and
   * returns the cached instance on every later call. There is no setter, so callers cannot swap
   * the DAO.
   */
  override val pagingRemoteKeyDao: PagingRemoteKeyDao get() = _pagingRemoteKeyDao.value

  override val notificationsDao: NotificationsDao get() = _notificationsDao.value

  override val entryDao: EntryDao get() = _entryDao.value

  override val postDao: PostDao get() = _postDao.value

  override val locateDao: LocateDao get() = _locateDao.value

  override val subsiteDao: SubsiteDao get() = _subsiteDao.value

  override val messengerDao: MessengerDao get() = _messengerDao.value

  override val commentsDao: CommentsDao get() = _commentsDao.value

  /**
   * The accessor name mentionsDao must match the abstract member in AppDatabase. Renaming it here
   * alone would stop the override from compiling; the backing field, by contrast, can be renamed
   * freely.
   */
  override val mentionsDao: MentionDao get() = _mentionDao.value

  /**
   * As with mentionsDao, the name commentDraftDao comes from AppDatabase and must stay in step
   * with it. The Lazy it reads is _commentsDraftDao.
   */
  override val commentDraftDao: CommentsDraftDao get() = _commentsDraftDao.value

  override val notificationsCountDao: NotificationsCountDao get() = _notificationsCountDao.value

  override val timeoutDao: TimeoutDao get() = _timeoutDao.value

  override val bookmarksDao: BookmarksDao get() = _bookmarksDao.value

  override val badgesDao: BadgesDao get() = _badgesDao.value

  override val attachesDao: AttachesDao get() = _attachesDao.value

  override val blocksDao: BlocksDao get() = _blocksDao.value

  override val messengerAuthorsDao: MessengerAuthorsDao get() = _messengerAuthorsDao.value

  override val messengerChannelsDao: MessengerChannelsDao get() = _messengerChannelsDao.value

  override val messengerChannelSettingsDao: MessengerChannelSettingsDao get() = _messengerChannelSettingsDao.value

  override val messengerMessagesDao: MessengerMessagesDao get() = _messengerMessagesDao.value

  override val singlesDao: SinglesDao get() = _singlesDao.value

  /**
   * The accessor entitiesPlacesDao reads _entityPlaceDao. The accessor name comes from
   * AppDatabase, and the field name only matters inside this class.
   */
  override val entitiesPlacesDao: EntityPlaceDao get() = _entityPlaceDao.value

  override val subsitesV2Dao: SubsitesV2Dao get() = _subsitesV2Dao.value

  override val postBlocksV2Dao: PostBlocksV2Dao get() = _postBlocksV2Dao.value

  override val searchHistoryDao: SearchHistoryDao get() = _searchHistoryDao.value

  override val topicDao: TopicDao get() = _topicDao.value

  override val reactionCounterDao: ReactionCounterDao get() = _reactionCounterDao.value

  override val reactionAssetDao: ReactionAssetDao get() = _reactionAssetDao.value

  override val gifDao: GifDao get() = _gifDao.value

  override val achievementDao: AchievementDao get() = _achievementDao.value

  override val userAchievementDao: UserAchievementDao get() = _userAchievementDao.value

  /**
   * This is the last accessor. Every getter above follows the same pattern, so it returns one
   * stable instance per database object for as long as that object lives.
   */
  override val companyCategoryDao: CompanyCategoryDao get() = _companyCategoryDao.value

  /**
   * Builds the delegate Room uses to create, migrate, check and open the file. Room calls
   * createAllTables for a new file, onPreMigrate and onPostMigrate around migrations,
   * onValidateSchema to check the resulting tables, and onOpen once the connection is ready. Each
   * call to this method returns a new anonymous delegate.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument, 99, is the schema version. A file stored at a lower version goes through
    // migration before use. The first string is the identity hash that createAllTables writes into
    // room_master_table, and the second is passed as the legacy identity hash. Changing the table
    // shapes without updating these values leaves Room comparing against stale hashes.
    val openDelegate = object : RoomOpenDelegate(99, "2b8511ab10ddfa3131a2231028af36bf", "345fbd5380b5ba5b20b9b409d085a232") {
      // Builds the full schema on a new file, and again after the tables have been dropped for a
      // rebuild. Every statement uses IF NOT EXISTS, so a table that already exists keeps its old
      // shape rather than being replaced. Detecting such a leftover shape is the job of
      // onValidateSchema.
      override fun createAllTables(connection: SQLiteConnection) {
        // Singles is keyed by name alone. id is NOT NULL but sits outside the key, so two rows may
        // share an id. For example, rows (id 1, name 'a') and (id 1, name 'b') can coexist, but a
        // second row named 'a' conflicts with the first whatever its id. The expire and data
        // columns are nullable, and count is required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Singles` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `data` TEXT, `expire` INTEGER, `count` INTEGER NOT NULL, PRIMARY KEY(`name`))")
        // Attaches is keyed by (id, commentId, mId, inAppTagName) in that order, so the same
        // attach id can be stored once for each combination of comment, mId and tag. entryId is
        // NOT NULL but not part of the key. The columns grouped by prefix (thumb_, video_,
        // video_thumb_, movie_, movie_thumb_, link_, link_thumb_, social_) are all nullable, so a
        // row may leave whole groups empty.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Attaches` (`mId` TEXT NOT NULL, `entryId` INTEGER NOT NULL, `commentId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `type` TEXT, `inAppTagName` TEXT NOT NULL, `inAppSaveForever` INTEGER NOT NULL, `entityHash` TEXT NOT NULL, `thumb_uuid` TEXT, `thumb_width` INTEGER, `thumb_height` INTEGER, `thumb_type` TEXT, `thumb_color` TEXT, `thumb_previewBase64` TEXT, `thumb_duration` REAL, `thumb_hasAudio` INTEGER, `thumb_bitrate` INTEGER, `thumb_size` INTEGER, `thumb_andropovType` TEXT, `thumb_extService_name` TEXT, `thumb_extService_id` TEXT, `thumb_extService_mp4Url` TEXT, `thumb_extService_data_name` TEXT, `thumb_extService_data_oId` TEXT, `thumb_extService_data_vId` TEXT, `thumb_extService_data_hash` TEXT, `video_time` INTEGER, `video_andropovType` TEXT, `video_thumb_uuid` TEXT, `video_thumb_width` INTEGER, `video_thumb_height` INTEGER, `video_thumb_type` TEXT, `video_thumb_color` TEXT, `video_thumb_previewBase64` TEXT, `video_thumb_duration` REAL, `video_thumb_hasAudio` INTEGER, `video_thumb_bitrate` INTEGER, `video_thumb_size` INTEGER, `video_thumb_andropovType` TEXT, `video_thumb_extService_name` TEXT, `video_thumb_extService_id` TEXT, `video_thumb_extService_mp4Url` TEXT, `video_thumb_extService_data_name` TEXT, `video_thumb_extService_data_oId` TEXT, `video_thumb_extService_data_vId` TEXT, `video_thumb_extService_data_hash` TEXT, `video_extService_name` TEXT, `video_extService_id` TEXT, `video_extService_mp4Url` TEXT, `video_extService_data_name` TEXT, `video_extService_data_oId` TEXT, `video_extService_data_vId` TEXT, `video_extService_data_hash` TEXT, `movie_bitrate` INTEGER, `movie_duration` REAL, `movie_hasAudio` INTEGER, `movie_andropovType` TEXT, `movie_thumb_uuid` TEXT, `movie_thumb_width` INTEGER, `movie_thumb_height` INTEGER, `movie_thumb_type` TEXT, `movie_thumb_color` TEXT, `movie_thumb_previewBase64` TEXT, `movie_thumb_duration` REAL, `movie_thumb_hasAudio` INTEGER, `movie_thumb_bitrate` INTEGER, `movie_thumb_size` INTEGER, `movie_thumb_andropovType` TEXT, `movie_thumb_extService_name` TEXT, `movie_thumb_extService_id` TEXT, `movie_thumb_extService_mp4Url` TEXT, `movie_thumb_extService_data_name` TEXT, `movie_thumb_extService_data_oId` TEXT, `movie_thumb_extService_data_vId` TEXT, `movie_thumb_extService_data_hash` TEXT, `link_url` TEXT, `link_title` TEXT, `link_description` TEXT, `link_domain` TEXT, `link_thumb_uuid` TEXT, `link_thumb_width` INTEGER, `link_thumb_height` INTEGER, `link_thumb_type` TEXT, `link_thumb_color` TEXT, `link_thumb_previewBase64` TEXT, `link_thumb_duration` REAL, `link_thumb_hasAudio` INTEGER, `link_thumb_bitrate` INTEGER, `link_thumb_size` INTEGER, `link_thumb_andropovType` TEXT, `link_thumb_extService_name` TEXT, `link_thumb_extService_id` TEXT, `link_thumb_extService_mp4Url` TEXT, `link_thumb_extService_data_name` TEXT, `link_thumb_extService_data_oId` TEXT, `link_thumb_extService_data_vId` TEXT, `link_thumb_extService_data_hash` TEXT, `social_text` TEXT, `social_url` TEXT, `social_avatar` TEXT, `social_name` TEXT, `social_username` TEXT, `social_time` INTEGER, `social_profileLink` TEXT, `social_verified` INTEGER, `social_likesCount` INTEGER, `social_commentsCount` INTEGER, `social_viewsCount` TEXT, `social_media` TEXT, `social_quotedPostAuthorName` TEXT, `social_quotedPostUrl` TEXT, PRIMARY KEY(`id`, `commentId`, `mId`, `inAppTagName`))")
        // Blocks is keyed by (id, entryId, entryTag). The same block id can therefore appear under
        // several entries or entry tags without conflict. entryIdTagName, type, anchor, hidden and
        // inAppSaveForever are required. Every prefixed group (audio_, video_, link_, number_,
        // header_, button_, incut_, quote_, quiz_, social_, person_, embed_, universal_box_) is
        // nullable.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Blocks` (`entryId` INTEGER NOT NULL, `entryTag` TEXT NOT NULL, `entryIdTagName` TEXT NOT NULL, `id` INTEGER NOT NULL, `type` TEXT NOT NULL, `anchor` TEXT NOT NULL, `hidden` INTEGER NOT NULL, `title` TEXT, `contentType` TEXT, `listItems` TEXT, `code` TEXT, `media` TEXT, `inAppSaveForever` INTEGER NOT NULL, `audio_uuid` TEXT, `audio_title` TEXT, `audio_mp3url` TEXT, `audio_duration` REAL, `audio_listensCount` INTEGER, `audio_thumb_uuid` TEXT, `audio_thumb_width` INTEGER, `audio_thumb_height` INTEGER, `audio_thumb_type` TEXT, `audio_thumb_color` TEXT, `audio_thumb_previewBase64` TEXT, `audio_thumb_duration` REAL, `audio_thumb_hasAudio` INTEGER, `audio_thumb_bitrate` INTEGER, `audio_thumb_size` INTEGER, `audio_thumb_andropovType` TEXT, `audio_thumb_extService_name` TEXT, `audio_thumb_extService_id` TEXT, `audio_thumb_extService_mp4Url` TEXT, `audio_thumb_extService_data_name` TEXT, `audio_thumb_extService_data_oId` TEXT, `audio_thumb_extService_data_vId` TEXT, `audio_thumb_extService_data_hash` TEXT, `video_time` INTEGER, `video_andropovType` TEXT, `video_thumb_uuid` TEXT, `video_thumb_width` INTEGER, `video_thumb_height` INTEGER, `video_thumb_type` TEXT, `video_thumb_color` TEXT, `video_thumb_previewBase64` TEXT, `video_thumb_duration` REAL, `video_thumb_hasAudio` INTEGER, `video_thumb_bitrate` INTEGER, `video_thumb_size` INTEGER, `video_thumb_andropovType` TEXT, `video_thumb_extService_name` TEXT, `video_thumb_extService_id` TEXT, `video_thumb_extService_mp4Url` TEXT, `video_thumb_extService_data_name` TEXT, `video_thumb_extService_data_oId` TEXT, `video_thumb_extService_data_vId` TEXT, `video_thumb_extService_data_hash` TEXT, `video_extService_name` TEXT, `video_extService_id` TEXT, `video_extService_mp4Url` TEXT, `video_extService_data_name` TEXT, `video_extService_data_oId` TEXT, `video_extService_data_vId` TEXT, `video_extService_data_hash` TEXT, `link_url` TEXT, `link_title` TEXT, `link_description` TEXT, `link_domain` TEXT, `link_thumb_uuid` TEXT, `link_thumb_width` INTEGER, `link_thumb_height` INTEGER, `link_thumb_type` TEXT, `link_thumb_color` TEXT, `link_thumb_previewBase64` TEXT, `link_thumb_duration` REAL, `link_thumb_hasAudio` INTEGER, `link_thumb_bitrate` INTEGER, `link_thumb_size` INTEGER, `link_thumb_andropovType` TEXT, `link_thumb_extService_name` TEXT, `link_thumb_extService_id` TEXT, `link_thumb_extService_mp4Url` TEXT, `link_thumb_extService_data_name` TEXT, `link_thumb_extService_data_oId` TEXT, `link_thumb_extService_data_vId` TEXT, `link_thumb_extService_data_hash` TEXT, `number_number` TEXT, `number_title` TEXT, `header_text` TEXT, `header_style` TEXT, `button_text` TEXT, `button_url` TEXT, `button_textColor` TEXT, `button_backgroundColor` TEXT, `incut_text` TEXT, `incut_textSize` TEXT, `incut_type` TEXT, `quote_text` TEXT, `quote_textSize` TEXT, `quote_type` TEXT, `quote_subline1` TEXT, `quiz_hash` TEXT, `quiz_tmpHash` TEXT, `quiz_title` TEXT, `quiz_itemsJson` TEXT, `quiz_isPublic` INTEGER, `quiz_dateCreated` INTEGER, `quiz_randomVotedUsersJson` TEXT, `quiz_winnerJson` TEXT, `quiz_userVotedJson` TEXT, `quiz_isResultsLoaded` INTEGER, `social_text` TEXT, `social_url` TEXT, `social_avatar` TEXT, `social_name` TEXT, `social_username` TEXT, `social_time` INTEGER, `social_profileLink` TEXT, `social_verified` INTEGER, `social_likesCount` INTEGER, `social_commentsCount` INTEGER, `social_viewsCount` TEXT, `social_media` TEXT, `social_quotedPostAuthorName` TEXT, `social_quotedPostUrl` TEXT, `person_title` TEXT, `person_description` TEXT, `person_thumb_uuid` TEXT, `person_thumb_width` INTEGER, `person_thumb_height` INTEGER, `person_thumb_type` TEXT, `person_thumb_color` TEXT, `person_thumb_previewBase64` TEXT, `person_thumb_duration` REAL, `person_thumb_hasAudio` INTEGER, `person_thumb_bitrate` INTEGER, `person_thumb_size` INTEGER, `person_thumb_andropovType` TEXT, `person_thumb_extService_name` TEXT, `person_thumb_extService_id` TEXT, `person_thumb_extService_mp4Url` TEXT, `person_thumb_extService_data_name` TEXT, `person_thumb_extService_data_oId` TEXT, `person_thumb_extService_data_vId` TEXT, `person_thumb_extService_data_hash` TEXT, `embed_embedEntry` TEXT, `universal_box_type` TEXT, `universal_box_url` TEXT, PRIMARY KEY(`id`, `entryId`, `entryTag`))")
        // Bookmarks uses bid as an AUTOINCREMENT key. SQLite never reuses a bid, even after rows
        // are deleted. id and type are nullable, while date and inAppTagName are required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Bookmarks` (`bid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `type` TEXT, `date` INTEGER NOT NULL, `inAppTagName` TEXT NOT NULL)")
        // The unique index must be created after its table, which is why it follows the Bookmarks
        // statement. Rows sharing id, type and inAppTagName conflict. However, SQLite treats NULLs
        // as distinct in a unique index, so rows whose id or type is NULL never clash through it.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Bookmarks_id_type_inAppTagName` ON `Bookmarks` (`id`, `type`, `inAppTagName`)")
        // Entries is keyed by (id, inAppTagName, entityHash). One entry id can be cached under
        // several tags, and under several hashes within a tag. authorEntityHash, subsiteEntityHash
        // and reactionEntityHash are required. The grouped columns (html_, counters_,
        // commentsSeenCount_, etcControls_, commentEditor_, repost_, donation_) are all nullable.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Entries` (`id` INTEGER NOT NULL, `authorId` INTEGER NOT NULL, `subsiteId` INTEGER NOT NULL, `title` TEXT, `date` INTEGER, `dateModified` INTEGER, `dateFavorite` INTEGER, `isCommentsEnabled` INTEGER NOT NULL, `isFavorited` INTEGER NOT NULL, `isPinned` INTEGER NOT NULL, `subscribedToThreads` INTEGER NOT NULL, `isEditorial` INTEGER NOT NULL, `isPromoted` INTEGER NOT NULL, `audioUrl` TEXT, `isBlur` INTEGER NOT NULL, `isDisabledAd` INTEGER NOT NULL, `isAudioAvailable` INTEGER NOT NULL, `hasAllCoverBlocks` INTEGER NOT NULL, `reactionEntityHash` TEXT NOT NULL, `url` TEXT, `warningFromEditor` TEXT, `isRemovedByUserRequest` INTEGER NOT NULL, `isFrozen` INTEGER NOT NULL, `popularCommentId` INTEGER, `popularCommentText` TEXT, `popularCommentAvatarUuid` TEXT, `popularCommentAvatarType` TEXT, `statGroup` TEXT, `source` TEXT, `isExistSummaryContent` INTEGER NOT NULL, `summaryContent` TEXT, `inAppIsOffline` INTEGER NOT NULL, `inAppPosition` INTEGER NOT NULL, `inAppTagName` TEXT NOT NULL, `inAppSaveForever` INTEGER NOT NULL, `inAppTimelinePosition` INTEGER, `entityHash` TEXT NOT NULL, `authorEntityHash` TEXT NOT NULL, `subsiteEntityHash` TEXT NOT NULL, `html_layout` TEXT, `html_version` TEXT, `counters_comments` INTEGER, `counters_favorites` INTEGER, `counters_reposts` INTEGER, `counters_hits` INTEGER, `counters_views` INTEGER, `counters_reads` INTEGER, `counters_online` INTEGER, `counters_total` INTEGER, `commentsSeenCount_count` INTEGER, `commentsSeenCount_date` INTEGER, `etcControls_editEntry` INTEGER, `etcControls_pinContent` INTEGER, `etcControls_unpublishEntry` INTEGER, `etcControls_banSubsite` INTEGER, `etcControls_remove` INTEGER, `commentEditor_enabled` INTEGER, `commentEditor_who` TEXT, `commentEditor_text` TEXT, `commentEditor_until` TEXT, `commentEditor_reason` TEXT, `commentEditor_type` TEXT, `repost_id` INTEGER, `repost_isNotAvailable` INTEGER, `repost_title` TEXT, `repost_authorName` TEXT, `donation_amount` INTEGER, `donation_isDonated` INTEGER, PRIMARY KEY(`id`, `inAppTagName`, `entityHash`))")
        // MessengerAuthors has the key (id, chId), so the same author id is stored once per chId.
        // Both are TEXT, unlike most of the numeric ids elsewhere in this schema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MessengerAuthors` (`chId` TEXT NOT NULL, `id` TEXT NOT NULL, `isBanned` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `lastSeen` TEXT, `picture` TEXT, `title` TEXT, PRIMARY KEY(`id`, `chId`))")
        // MessengerChannels is keyed by idOriginal alone; channelId is required but not unique.
        // inAppLastModified takes CURRENT_TIMESTAMP when an insert omits it, and the validator
        // expects that same default. The lastMessage_ group is nullable, so a channel row can
        // exist without a last message.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MessengerChannels` (`idOriginal` TEXT NOT NULL, `channelId` TEXT NOT NULL, `type` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `picture` TEXT, `dtCreated` INTEGER NOT NULL, `dtUpdated` INTEGER NOT NULL, `dtLeave` INTEGER NOT NULL, `pendingAcceptance` INTEGER NOT NULL, `role` INTEGER NOT NULL, `membersCount` INTEGER NOT NULL, `unreadCount` INTEGER NOT NULL, `isMuted` INTEGER NOT NULL, `isEnabledMessenger` INTEGER NOT NULL, `isIgnored` INTEGER NOT NULL, `ignoredType` INTEGER NOT NULL, `isBanned` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `isInexistent` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `inAppPosition` INTEGER NOT NULL, `inAppLastModified` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP, `lastMessage_id` TEXT, `lastMessage_type` INTEGER, `lastMessage_authorId` TEXT, `lastMessage_authorTitle` TEXT, `lastMessage_authorLastSeen` TEXT, `lastMessage_text` TEXT, `lastMessage_status` INTEGER, `lastMessage_removed` INTEGER, `lastMessage_dtCreated` INTEGER, `lastMessage_mediaCount` INTEGER, `lastMessage_paramsJson` TEXT, PRIMARY KEY(`idOriginal`))")
        // MessengerMessages has one row per messageId. inAppLastModified has the same
        // CURRENT_TIMESTAMP default as in MessengerChannels. inAppMedia, inAppStatus and
        // inAppIsDraft are required. The replyTo_ and channel_ groups are nullable.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MessengerMessages` (`messageId` TEXT NOT NULL, `type` INTEGER, `status` INTEGER, `authorId` TEXT, `text` TEXT, `removed` INTEGER NOT NULL, `dtCreated` INTEGER, `paramsJson` TEXT, `inAppStatus` INTEGER NOT NULL, `inAppLastModified` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP, `inAppMedia` TEXT NOT NULL, `inAppIsDraft` INTEGER NOT NULL, `replyTo_id` TEXT, `replyTo_type` INTEGER, `replyTo_authorId` TEXT, `replyTo_authorTitle` TEXT, `replyTo_status` INTEGER, `replyTo_text` TEXT, `replyTo_removed` INTEGER, `replyTo_mediaCount` INTEGER, `channel_id` TEXT, `channel_idOriginal` TEXT, `channel_type` INTEGER, PRIMARY KEY(`messageId`))")
        // Holds one row per chId with a required readBeforeTime. No foreign key ties chId to
        // MessengerChannels, so a settings row can exist without a matching channel row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MessengerChannelSettings` (`chId` TEXT NOT NULL, `readBeforeTime` INTEGER NOT NULL, PRIMARY KEY(`chId`))")
        // Subsites is keyed by (id, inAppDataType, inAppTagName, inAppUniqueTag). One subsite id
        // can be held many times, once per data type, tag and unique tag. achievementsIds is a
        // required TEXT column, while the contacts_, counters_, commentEditor_, cover_ and
        // bannedInfo_ groups are nullable.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Subsites` (`id` INTEGER NOT NULL, `url` TEXT, `type` INTEGER NOT NULL, `created` INTEGER, `name` TEXT, `nickname` TEXT, `description` TEXT, `rules` TEXT, `avatarUrl` TEXT, `avatarUuid` TEXT, `avatarType` TEXT, `avatarColor` TEXT, `karma` INTEGER NOT NULL, `isMuted` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `isPlus` INTEGER, `isPro` INTEGER, `badgeId` TEXT, `isEnableWriting` INTEGER NOT NULL, `isBanned` INTEGER NOT NULL, `isSubscribed` INTEGER, `isRecommended` INTEGER NOT NULL, `isFavorited` INTEGER NOT NULL, `isUnsubscribable` INTEGER NOT NULL, `isSubscribedToNewPosts` INTEGER, `isSubsitesTuned` INTEGER NOT NULL, `activeUntil` INTEGER NOT NULL, `pushTopic` TEXT, `userHash` TEXT, `messengerHash` TEXT, `messengerHashExpirationTime` INTEGER, `canChangeAvatar` INTEGER NOT NULL, `canChangeCover` INTEGER NOT NULL, `isOnline` INTEGER NOT NULL, `onlineStatusText` TEXT, `isAvailableForMessenger` INTEGER NOT NULL, `socialAccounts` TEXT, `userHashes` TEXT, `hashtags` TEXT, `isAdult` INTEGER NOT NULL, `isBlurNsfw` INTEGER NOT NULL, `hideViewedPostsFromFeeds` INTEGER NOT NULL, `subsiteSubType` TEXT, `coverY` INTEGER NOT NULL, `isDonationsEnabled` INTEGER NOT NULL, `isPlusGiftEnabled` INTEGER NOT NULL, `tgChannelShortname` TEXT, `achievementsIds` TEXT NOT NULL, `entryId` INTEGER, `inAppPosition` INTEGER NOT NULL, `inAppTagName` TEXT NOT NULL, `inAppDataType` INTEGER NOT NULL, `inAppSaveForever` INTEGER NOT NULL, `isFrozen` INTEGER, `isRemovedByUserRequest` INTEGER, `aclGroup` INTEGER, `rank` INTEGER, `prevRank` INTEGER, `isUnverifiedBlogForCompanyWithoutPro` INTEGER NOT NULL, `commentingPermissions` TEXT, `inAppUniqueTag` TEXT NOT NULL, `categoryId` TEXT, `contacts_socials` TEXT, `contacts_siteTitle` TEXT, `contacts_siteUrl` TEXT, `contacts_email` TEXT, `contacts_contacts` TEXT, `counters_entries` INTEGER, `counters_comments` INTEGER, `counters_favorites` INTEGER, `counters_subscribers` INTEGER, `counters_subscriptions` INTEGER, `counters_achievements` INTEGER, `counters_votes_entries` INTEGER, `commentEditor_enabled` INTEGER, `commentEditor_who` TEXT, `commentEditor_text` TEXT, `commentEditor_until` TEXT, `commentEditor_reason` TEXT, `commentEditor_type` TEXT, `cover_uuid` TEXT, `cover_width` INTEGER, `cover_height` INTEGER, `cover_type` TEXT, `cover_color` TEXT, `cover_previewBase64` TEXT, `cover_duration` REAL, `cover_hasAudio` INTEGER, `cover_bitrate` INTEGER, `cover_size` INTEGER, `cover_andropovType` TEXT, `cover_extService_name` TEXT, `cover_extService_id` TEXT, `cover_extService_mp4Url` TEXT, `cover_extService_data_name` TEXT, `cover_extService_data_oId` TEXT, `cover_extService_data_vId` TEXT, `cover_extService_data_hash` TEXT, `bannedInfo_text` TEXT, `bannedInfo_until` INTEGER, `bannedInfo_reason` TEXT, PRIMARY KEY(`id`, `inAppDataType`, `inAppTagName`, `inAppUniqueTag`))")
        // Comments is keyed by (commentId, position, inAppTagName). The same comment can be stored
        // at several positions within one tag. inAppPosition is separate from position and sits
        // outside the key. entityHash and reactionEntityHash are required, while nearly all the
        // descriptive columns are nullable.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Comments` (`position` INTEGER NOT NULL, `commentId` INTEGER NOT NULL, `authorId` INTEGER, `date` INTEGER, `lastModificationDate` INTEGER, `isFavorited` INTEGER, `dateFavorite` INTEGER, `isEdited` INTEGER, `entryId` INTEGER, `attaches` TEXT, `level` INTEGER, `isPinned` INTEGER, `isIgnored` INTEGER, `isRemoved` INTEGER, `isRemovedByModerator` INTEGER, `isHiddenByBan` INTEGER, `replyTo` INTEGER, `text` TEXT, `isPeekIgnoredComment` INTEGER, `hasBranch` INTEGER, `inAppPosition` INTEGER NOT NULL, `inAppTagName` TEXT NOT NULL, `inAppSaveForever` INTEGER NOT NULL, `entityHash` TEXT NOT NULL, `reactionEntityHash` TEXT NOT NULL, `etcControls_etcControlsBanSubsite` INTEGER, `etcControls_etcControlsPinComment` INTEGER, `etcControls_etcControlsRemove` INTEGER, `etcControls_etcControlsRemoveThread` INTEGER, `donate_count` INTEGER, `donation_amount` INTEGER, `donation_isDonated` INTEGER, PRIMARY KEY(`commentId`, `position`, `inAppTagName`))")
        // Notifications is keyed by id alone. lastId and status are required, and every other
        // column, including the user_, achievement_ and meta_ groups, may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Notifications` (`id` INTEGER NOT NULL, `lastId` INTEGER NOT NULL, `type` INTEGER, `status` INTEGER NOT NULL, `date` INTEGER, `text` TEXT, `html` TEXT, `commentText` TEXT, `url` TEXT, `icon` TEXT, `color` TEXT, `user_id` INTEGER, `user_name` TEXT, `user_avatarUrl` TEXT, `achievement_id` INTEGER, `achievement_previewUuid` TEXT, `meta_message` TEXT, `meta_title` TEXT, `meta_entityId` INTEGER, `meta_entityType` TEXT, PRIMARY KEY(`id`))")
        // Mentions has one row per id. isMe, isVerified and inAppPosition are required, and name
        // and avatarUrl are optional.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Mentions` (`id` INTEGER NOT NULL, `name` TEXT, `avatarUrl` TEXT, `isMe` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `inAppPosition` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Timeout is keyed by id and holds two required entry ids per row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Timeout` (`id` INTEGER NOT NULL, `lastVisibleEntryIdInMyFeed` INTEGER NOT NULL, `lastVisibleEntryIdInAllSite` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Drafts holds at most one draft per entryId. commentText must not be NULL, though it may
        // be an empty string. replyCommentId and donationSum are optional.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Drafts` (`entryId` INTEGER NOT NULL, `commentText` TEXT NOT NULL, `replyCommentId` INTEGER, `donationSum` INTEGER, PRIMARY KEY(`entryId`))")
        // PagingRemoteKeys has one row per label. Every other column is nullable, so a row can
        // record any mix of offset, id, sorting value or cursor. `offset` is an SQL keyword: the
        // backticks make it legal here, and any hand-written query must quote it the same way.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PagingRemoteKeys` (`label` TEXT NOT NULL, `offset` INTEGER, `lastId` INTEGER, `lastSortingValue` REAL, `cursor` TEXT, `prevOffset` INTEGER, `nextOffset` INTEGER, `objectId` INTEGER, PRIMARY KEY(`label`))")
        // NotificationsCount holds one required count per label.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `NotificationsCount` (`label` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`label`))")
        // Badges uses a TEXT key id. type and staticUuid are required, and animatedUuid is
        // optional.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Badges` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `staticUuid` TEXT NOT NULL, `animatedUuid` TEXT, PRIMARY KEY(`id`))")
        // SearchHistory gets its ids from AUTOINCREMENT. text has no unique constraint, so the
        // same query text can sit in several rows, each with its own lastUsedTime.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `lastUsedTime` INTEGER NOT NULL)")
        // EntitiesPlaces gets its ids from AUTOINCREMENT. Nothing makes the pair (place,
        // entity_id) unique, so inserting the same pair twice produces two rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `EntitiesPlaces` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `place` TEXT NOT NULL, `entity_id` INTEGER NOT NULL)")
        // Posts has one row per id with a required author_subsite_id. No foreign key links that
        // column to SubsitesV2.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Posts` (`id` INTEGER NOT NULL, `author_subsite_id` INTEGER NOT NULL, `title` TEXT, PRIMARY KEY(`id`))")
        // PostBlocksV2 takes its ids from AUTOINCREMENT. post_id is required, but no foreign key
        // links it to Posts, so deleting a post leaves its block rows in place unless other code
        // removes them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PostBlocksV2` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `post_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `data` TEXT NOT NULL)")
        // SubsitesV2 has one row per id with a required name.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SubsitesV2` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `avatarUuid` TEXT, PRIMARY KEY(`id`))")
        // Locates is keyed by locate_url, so each URL maps to at most one row. type is required,
        // and locate_data may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Locates` (`locate_url` TEXT NOT NULL, `type` TEXT NOT NULL, `locate_data` TEXT, PRIMARY KEY(`locate_url`))")
        // Topic uses its own AUTOINCREMENT localId as key. The id column is required but not
        // unique, so one topic id may appear in several rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Topic` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `label` TEXT NOT NULL, `avatarUrl` TEXT)")
        // ReactionCounter is keyed by (contentEntityHash, contentId, reactionId), giving one
        // counter row per reaction per content item. count and isSelected are required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ReactionCounter` (`contentEntityHash` TEXT NOT NULL, `count` INTEGER NOT NULL, `contentId` INTEGER NOT NULL, `reactionId` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`contentEntityHash`, `contentId`, `reactionId`))")
        // ReactionAsset is keyed by id. `order` is an SQL keyword, so every query must keep it in
        // backticks or quotes. All columns except animatedUuid are required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ReactionAsset` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `staticUuid` TEXT NOT NULL, `animatedUuid` TEXT, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Gif is keyed by leonardoUuid. width, height, dateLastUsedTimestamp and andropov are
        // required, while tenorId and both URLs are optional.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Gif` (`leonardoUuid` TEXT NOT NULL, `tenorId` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `sourceUrl` TEXT, `previewUrl` TEXT, `dateLastUsedTimestamp` INTEGER NOT NULL, `andropov` TEXT NOT NULL, PRIMARY KEY(`leonardoUuid`))")
        // Achievement takes its ids from AUTOINCREMENT. code has no unique constraint, so the same
        // code can be stored more than once. Every column is NOT NULL, including all view_data_
        // REAL values.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Achievement` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `previewUuid` TEXT NOT NULL, `format_glb` TEXT NOT NULL, `format_usdz` TEXT NOT NULL, `view_data_contentColor` TEXT NOT NULL, `view_data_textMaxWidth` REAL NOT NULL, `view_data_textX` REAL NOT NULL, `view_data_textY` REAL NOT NULL, `view_data_logoX` REAL NOT NULL, `view_data_logoY` REAL NOT NULL, `view_data_logoXNoText` REAL NOT NULL, `view_data_logoYNoText` REAL NOT NULL)")
        // UserAchievement is keyed by id. userId is required but not part of the key, so each id
        // belongs to exactly one row whatever the user. count is the only nullable column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `UserAchievement` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `title` TEXT NOT NULL, `code` TEXT NOT NULL, `description` TEXT NOT NULL, `previewUuid` TEXT NOT NULL, `count` INTEGER, `shareImage` TEXT NOT NULL, `sortIndex` INTEGER NOT NULL, `format_glb` TEXT NOT NULL, `format_usdz` TEXT NOT NULL, `view_data_contentColor` TEXT NOT NULL, `view_data_textMaxWidth` REAL NOT NULL, `view_data_textX` REAL NOT NULL, `view_data_textY` REAL NOT NULL, `view_data_logoX` REAL NOT NULL, `view_data_logoY` REAL NOT NULL, `view_data_logoXNoText` REAL NOT NULL, `view_data_logoYNoText` REAL NOT NULL, PRIMARY KEY(`id`))")
        // CompanyCategories uses a TEXT key id. title and sortOrder are required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CompanyCategories` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // room_master_table is not in dropAllTables, clearAllTables or the invalidation tracker,
        // so it survives a clear and is never watched for changes.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE overwrites any existing row with id 42 instead of failing. Running
        // createAllTables again, for example after a destructive rebuild, therefore still leaves
        // exactly one identity row, carrying the hash also passed to the delegate above.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2b8511ab10ddfa3131a2231028af36bf')")
      }

      // Removes every app table, for use when Room rebuilds the file instead of migrating it.
      // room_master_table is not dropped; createAllTables later overwrites its row in place. Each
      // statement uses IF EXISTS, so a table that is already missing causes no error.
      override fun dropAllTables(connection: SQLiteConnection) {
        // The DROP order matches the CREATE order. No foreign keys are declared between these
        // tables, so the order carries no dependency.
        connection.execSQL("DROP TABLE IF EXISTS `Singles`")
        connection.execSQL("DROP TABLE IF EXISTS `Attaches`")
        connection.execSQL("DROP TABLE IF EXISTS `Blocks`")
        // In SQLite, dropping a table also drops its indices, so
        // index_Bookmarks_id_type_inAppTagName needs no DROP INDEX of its own.
        connection.execSQL("DROP TABLE IF EXISTS `Bookmarks`")
        connection.execSQL("DROP TABLE IF EXISTS `Entries`")
        connection.execSQL("DROP TABLE IF EXISTS `MessengerAuthors`")
        connection.execSQL("DROP TABLE IF EXISTS `MessengerChannels`")
        connection.execSQL("DROP TABLE IF EXISTS `MessengerMessages`")
        connection.execSQL("DROP TABLE IF EXISTS `MessengerChannelSettings`")
        connection.execSQL("DROP TABLE IF EXISTS `Subsites`")
        connection.execSQL("DROP TABLE IF EXISTS `Comments`")
        connection.execSQL("DROP TABLE IF EXISTS `Notifications`")
        connection.execSQL("DROP TABLE IF EXISTS `Mentions`")
        connection.execSQL("DROP TABLE IF EXISTS `Timeout`")
        connection.execSQL("DROP TABLE IF EXISTS `Drafts`")
        connection.execSQL("DROP TABLE IF EXISTS `PagingRemoteKeys`")
        connection.execSQL("DROP TABLE IF EXISTS `NotificationsCount`")
        connection.execSQL("DROP TABLE IF EXISTS `Badges`")
        connection.execSQL("DROP TABLE IF EXISTS `SearchHistory`")
        connection.execSQL("DROP TABLE IF EXISTS `EntitiesPlaces`")
        connection.execSQL("DROP TABLE IF EXISTS `Posts`")
        connection.execSQL("DROP TABLE IF EXISTS `PostBlocksV2`")
        connection.execSQL("DROP TABLE IF EXISTS `SubsitesV2`")
        connection.execSQL("DROP TABLE IF EXISTS `Locates`")
        connection.execSQL("DROP TABLE IF EXISTS `Topic`")
        connection.execSQL("DROP TABLE IF EXISTS `ReactionCounter`")
        connection.execSQL("DROP TABLE IF EXISTS `ReactionAsset`")
        connection.execSQL("DROP TABLE IF EXISTS `Gif`")
        connection.execSQL("DROP TABLE IF EXISTS `Achievement`")
        connection.execSQL("DROP TABLE IF EXISTS `UserAchievement`")
        // This is the last DROP. A table added to createAllTables but missing from this list would
        // survive a rebuild with its old rows and shape.
        connection.execSQL("DROP TABLE IF EXISTS `CompanyCategories`")
      }

      // Left empty: no extra rows or statements are needed when a new file is created.
      override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs each time Room finishes opening a connection to this file.
      override fun onOpen(connection: SQLiteConnection) {
        // Sets up change tracking on this connection, so that writes to the tables listed in
        // createInvalidationTracker reach observers. Skipping it would leave observers without
        // change signals for this connection.
        this@AppDatabase_Impl.internalInitInvalidationTracker(connection)
      }

      // Left empty: no clean-up runs after migrations.
      override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Runs before any migration statement executes.
      override fun onPreMigrate(connection: SQLiteConnection) {
        // Drops the triggers Room uses to keep FTS tables in sync, so they cannot fire while
        // migrations alter tables. None of the CREATE statements above defines an FTS table.
        dropFtsSyncTriggers(connection)
      }

      // Checks each table in CREATE order. For every table it builds the expected TableInfo, reads
      // the live one over the same connection and compares the two. The first mismatch returns a
      // failure naming that table, and only when all 31 tables match does it return success.
      override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Column maps are keyed by column name. Each Column call gives the name, the declared
        // type, the NOT NULL flag, the 1-based position in the primary key (0 when outside it),
        // the default value, and the origin.
        val columnsSingles = mutableMapOf<String, TableInfo.Column>()
        // id is marked NOT NULL with position 0, matching `id` INTEGER NOT NULL placed outside
        // PRIMARY KEY(`name`).
        columnsSingles.put("id", TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // name is the only key column, so its position is 1. A key of (name, id) would need
        // position 2 on id, plus the same change in the CREATE statement.
        columnsSingles.put("name", TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // The third argument is false here because `data` is declared without NOT NULL. Flipping
        // either side alone makes the two infos differ.
        columnsSingles.put("data", TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSingles.put("expire", TableInfo.Column("expire", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSingles.put("count", TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Singles declares neither foreign keys nor indices, so both expected sets stay empty.
        val foreignKeysSingles = mutableSetOf<TableInfo.ForeignKey>()
        val indicesSingles = mutableSetOf<TableInfo.Index>()
        // TableInfo equality compares the table name, the column map, and the foreign-key and
        // index sets. The order of the put calls above does not matter, because the maps are
        // compared by content.
        val infoSingles = TableInfo("Singles", columnsSingles, foreignKeysSingles, indicesSingles)
        val existingSingles = TableInfo.Companion.read(connection, "Singles")
        // A failed check returns at once, so tables later in this method go unchecked until this
        // one matches.
        if (!infoSingles.equals(existingSingles)) {
          // The message names the table, the entity class it maps to, and both infos, for example
          // "Singles(...DBSingle).\n Expected:\n<info>\n Found:\n<info>". When the result is
          // invalid, Room reports this text in the error it raises.
          return ValidationResult(false, "Singles(ru.galnelio.osnova.db.entities.DBSingle).\n" + " Expected:\n" + infoSingles + "\n" + " Found:\n" + existingSingles)
        }
        // Key positions follow PRIMARY KEY(`id`, `commentId`, `mId`, `inAppTagName`), not the
        // order of the puts. mId is put first yet carries 3, id carries 1, commentId 2 and
        // inAppTagName 4. Reordering the key in the CREATE statement requires renumbering these.
        val columnsAttaches = mutableMapOf<String, TableInfo.Column>()
        columnsAttaches.put("mId", TableInfo.Column("mId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        // entryId is required on every row but carries position 0, so it does not help identify
        // one.
        columnsAttaches.put("entryId", TableInfo.Column("entryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("commentId", TableInfo.Column("commentId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("inAppTagName", TableInfo.Column("inAppTagName", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("inAppSaveForever", TableInfo.Column("inAppSaveForever", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("entityHash", TableInfo.Column("entityHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The thumb_ group starts here. Every column from this point to the end of Attaches is
        // nullable and has position 0, matching the CREATE statement.
        columnsAttaches.put("thumb_uuid", TableInfo.Column("thumb_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("thumb_width", TableInfo.Column("thumb_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("thumb_height", TableInfo.Column("thumb_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("thumb_type", TableInfo.Column("thumb_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("thumb_color", TableInfo.Column("thumb_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("thumb_previewBase64", TableInfo.Column("thumb_previewBase64", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Durations are REAL, while widths, sizes and bitrates are INTEGER. The declared type
        // decides the affinity that gets compared, so changing a column from REAL to INTEGER on
        // one side only fails validation.
        columnsAttaches.put("thumb_duration", TableInfo.Column("thumb_duration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("thumb_hasAudio", TableInfo.Column("thumb_hasAudio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("thumb_bitrate", TableInfo.Column("thumb_bitrate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("thumb_size", TableInfo.Column("thumb_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("thumb_andropovType", TableInfo.Column("thumb_andropovType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("thumb_extService_name", TableInfo.Column("thumb_extService_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("thumb_extService_id", TableInfo.Column("thumb_extService_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("thumb_extService_mp4Url", TableInfo.Column("thumb_extService_mp4Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("thumb_extService_data_name", TableInfo.Column("thumb_extService_data_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("thumb_extService_data_oId", TableInfo.Column("thumb_extService_data_oId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("thumb_extService_data_vId", TableInfo.Column("thumb_extService_data_vId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("thumb_extService_data_hash", TableInfo.Column("thumb_extService_data_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The video_ group holds its own time and andropovType columns, followed by a nested
        // video_thumb_ group and a video_extService_ group. Each group repeats the thumb_ column
        // set under its own prefix.
        columnsAttaches.put("video_time", TableInfo.Column("video_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("video_andropovType", TableInfo.Column("video_andropovType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("video_thumb_uuid", TableInfo.Column("video_thumb_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("video_thumb_width", TableInfo.Column("video_thumb_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("video_thumb_height", TableInfo.Column("video_thumb_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("video_thumb_type", TableInfo.Column("video_thumb_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("video_thumb_color", TableInfo.Column("video_thumb_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("video_thumb_previewBase64", TableInfo.Column("video_thumb_previewBase64", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("video_thumb_duration", TableInfo.Column("video_thumb_duration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("video_thumb_hasAudio", TableInfo.Column("video_thumb_hasAudio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("video_thumb_bitrate", TableInfo.Column("video_thumb_bitrate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("video_thumb_size", TableInfo.Column("video_thumb_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("video_thumb_andropovType", TableInfo.Column("video_thumb_andropovType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("video_thumb_extService_name", TableInfo.Column("video_thumb_extService_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("video_thumb_extService_id", TableInfo.Column("video_thumb_extService_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("video_thumb_extService_mp4Url", TableInfo.Column("video_thumb_extService_mp4Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("video_thumb_extService_data_name", TableInfo.Column("video_thumb_extService_data_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("video_thumb_extService_data_oId", TableInfo.Column("video_thumb_extService_data_oId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("video_thumb_extService_data_vId", TableInfo.Column("video_thumb_extService_data_vId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("video_thumb_extService_data_hash", TableInfo.Column("video_thumb_extService_data_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("video_extService_name", TableInfo.Column("video_extService_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("video_extService_id", TableInfo.Column("video_extService_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("video_extService_mp4Url", TableInfo.Column("video_extService_mp4Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("video_extService_data_name", TableInfo.Column("video_extService_data_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("video_extService_data_oId", TableInfo.Column("video_extService_data_oId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("video_extService_data_vId", TableInfo.Column("video_extService_data_vId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("video_extService_data_hash", TableInfo.Column("video_extService_data_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The movie_ group starts with bitrate, duration, hasAudio and andropovType, then repeats
        // the full thumb column set under movie_thumb_.
        columnsAttaches.put("movie_bitrate", TableInfo.Column("movie_bitrate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("movie_duration", TableInfo.Column("movie_duration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("movie_hasAudio", TableInfo.Column("movie_hasAudio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("movie_andropovType", TableInfo.Column("movie_andropovType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("movie_thumb_uuid", TableInfo.Column("movie_thumb_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("movie_thumb_width", TableInfo.Column("movie_thumb_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("movie_thumb_height", TableInfo.Column("movie_thumb_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("movie_thumb_type", TableInfo.Column("movie_thumb_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("movie_thumb_color", TableInfo.Column("movie_thumb_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("movie_thumb_previewBase64", TableInfo.Column("movie_thumb_previewBase64", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("movie_thumb_duration", TableInfo.Column("movie_thumb_duration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("movie_thumb_hasAudio", TableInfo.Column("movie_thumb_hasAudio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("movie_thumb_bitrate", TableInfo.Column("movie_thumb_bitrate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("movie_thumb_size", TableInfo.Column("movie_thumb_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("movie_thumb_andropovType", TableInfo.Column("movie_thumb_andropovType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("movie_thumb_extService_name", TableInfo.Column("movie_thumb_extService_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("movie_thumb_extService_id", TableInfo.Column("movie_thumb_extService_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("movie_thumb_extService_mp4Url", TableInfo.Column("movie_thumb_extService_mp4Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("movie_thumb_extService_data_name", TableInfo.Column("movie_thumb_extService_data_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("movie_thumb_extService_data_oId", TableInfo.Column("movie_thumb_extService_data_oId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("movie_thumb_extService_data_vId", TableInfo.Column("movie_thumb_extService_data_vId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("movie_thumb_extService_data_hash", TableInfo.Column("movie_thumb_extService_data_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The link_ group has four descriptive TEXT columns followed by a link_thumb_ set with the
        // same shape as thumb_.
        columnsAttaches.put("link_url", TableInfo.Column("link_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("link_title", TableInfo.Column("link_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("link_description", TableInfo.Column("link_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("link_domain", TableInfo.Column("link_domain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("link_thumb_uuid", TableInfo.Column("link_thumb_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("link_thumb_width", TableInfo.Column("link_thumb_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("link_thumb_height", TableInfo.Column("link_thumb_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("link_thumb_type", TableInfo.Column("link_thumb_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("link_thumb_color", TableInfo.Column("link_thumb_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("link_thumb_previewBase64", TableInfo.Column("link_thumb_previewBase64", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("link_thumb_duration", TableInfo.Column("link_thumb_duration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("link_thumb_hasAudio", TableInfo.Column("link_thumb_hasAudio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("link_thumb_bitrate", TableInfo.Column("link_thumb_bitrate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("link_thumb_size", TableInfo.Column("link_thumb_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("link_thumb_andropovType", TableInfo.Column("link_thumb_andropovType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("link_thumb_extService_name", TableInfo.Column("link_thumb_extService_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("link_thumb_extService_id", TableInfo.Column("link_thumb_extService_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("link_thumb_extService_mp4Url", TableInfo.Column("link_thumb_extService_mp4Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("link_thumb_extService_data_name", TableInfo.Column("link_thumb_extService_data_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("link_thumb_extService_data_oId", TableInfo.Column("link_thumb_extService_data_oId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("link_thumb_extService_data_vId", TableInfo.Column("link_thumb_extService_data_vId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("link_thumb_extService_data_hash", TableInfo.Column("link_thumb_extService_data_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("social_text", TableInfo.Column("social_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("social_url", TableInfo.Column("social_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("social_avatar", TableInfo.Column("social_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("social_name", TableInfo.Column("social_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("social_username", TableInfo.Column("social_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("social_time", TableInfo.Column("social_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("social_profileLink", TableInfo.Column("social_profileLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("social_verified", TableInfo.Column("social_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("social_likesCount", TableInfo.Column("social_likesCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("social_commentsCount", TableInfo.Column("social_commentsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // social_viewsCount is TEXT while social_likesCount and social_commentsCount are INTEGER,
        // exactly as declared in the CREATE statement. Changing its type would change the expected
        // affinity.
        columnsAttaches.put("social_viewsCount", TableInfo.Column("social_viewsCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("social_media", TableInfo.Column("social_media", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("social_quotedPostAuthorName", TableInfo.Column("social_quotedPostAuthorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAttaches.put("social_quotedPostUrl", TableInfo.Column("social_quotedPostUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Attaches has no foreign keys and no indices, so both expected sets stay empty.
        val foreignKeysAttaches = mutableSetOf<TableInfo.ForeignKey>()
        val indicesAttaches = mutableSetOf<TableInfo.Index>()
        val infoAttaches = TableInfo("Attaches", columnsAttaches, foreignKeysAttaches, indicesAttaches)
        val existingAttaches = TableInfo.Companion.read(connection, "Attaches")
        if (!infoAttaches.equals(existingAttaches)) {
          return ValidationResult(false, "Attaches(ru.galnelio.osnova.db.entities.DBAttach).\n" + " Expected:\n" + infoAttaches + "\n" + " Found:\n" + existingAttaches)
        }
        // Blocks key positions come from PRIMARY KEY(`id`, `entryId`, `entryTag`): entryId is 2,
        // entryTag 3 and id 1, although the puts list entryId first.
        val columnsBlocks = mutableMapOf<String, TableInfo.Column>()
        columnsBlocks.put("entryId", TableInfo.Column("entryId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("entryTag", TableInfo.Column("entryTag", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        // entryIdTagName is NOT NULL with position 0. It is stored on each row but is not part of
        // the key.
        columnsBlocks.put("entryIdTagName", TableInfo.Column("entryIdTagName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("anchor", TableInfo.Column("anchor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // hidden, like type and anchor, is required. Passing true here matches its NOT NULL in the
        // CREATE statement.
        columnsBlocks.put("hidden", TableInfo.Column("hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("contentType", TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("listItems", TableInfo.Column("listItems", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("code", TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("media", TableInfo.Column("media", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("inAppSaveForever", TableInfo.Column("inAppSaveForever", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The audio_ group starts here with uuid, title, mp3url, duration and listensCount,
        // followed by an audio_thumb_ set with the same shape as other thumb groups.
        columnsBlocks.put("audio_uuid", TableInfo.Column("audio_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("audio_title", TableInfo.Column("audio_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("audio_mp3url", TableInfo.Column("audio_mp3url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("audio_duration", TableInfo.Column("audio_duration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("audio_listensCount", TableInfo.Column("audio_listensCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("audio_thumb_uuid", TableInfo.Column("audio_thumb_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("audio_thumb_width", TableInfo.Column("audio_thumb_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("audio_thumb_height", TableInfo.Column("audio_thumb_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("audio_thumb_type", TableInfo.Column("audio_thumb_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("audio_thumb_color", TableInfo.Column("audio_thumb_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("audio_thumb_previewBase64", TableInfo.Column("audio_thumb_previewBase64", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("audio_thumb_duration", TableInfo.Column("audio_thumb_duration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("audio_thumb_hasAudio", TableInfo.Column("audio_thumb_hasAudio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("audio_thumb_bitrate", TableInfo.Column("audio_thumb_bitrate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("audio_thumb_size", TableInfo.Column("audio_thumb_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("audio_thumb_andropovType", TableInfo.Column("audio_thumb_andropovType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("audio_thumb_extService_name", TableInfo.Column("audio_thumb_extService_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("audio_thumb_extService_id", TableInfo.Column("audio_thumb_extService_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("audio_thumb_extService_mp4Url", TableInfo.Column("audio_thumb_extService_mp4Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("audio_thumb_extService_data_name", TableInfo.Column("audio_thumb_extService_data_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("audio_thumb_extService_data_oId", TableInfo.Column("audio_thumb_extService_data_oId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("audio_thumb_extService_data_vId", TableInfo.Column("audio_thumb_extService_data_vId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("audio_thumb_extService_data_hash", TableInfo.Column("audio_thumb_extService_data_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("video_time", TableInfo.Column("video_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("video_andropovType", TableInfo.Column("video_andropovType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("video_thumb_uuid", TableInfo.Column("video_thumb_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("video_thumb_width", TableInfo.Column("video_thumb_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("video_thumb_height", TableInfo.Column("video_thumb_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("video_thumb_type", TableInfo.Column("video_thumb_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("video_thumb_color", TableInfo.Column("video_thumb_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("video_thumb_previewBase64", TableInfo.Column("video_thumb_previewBase64", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("video_thumb_duration", TableInfo.Column("video_thumb_duration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("video_thumb_hasAudio", TableInfo.Column("video_thumb_hasAudio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("video_thumb_bitrate", TableInfo.Column("video_thumb_bitrate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("video_thumb_size", TableInfo.Column("video_thumb_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("video_thumb_andropovType", TableInfo.Column("video_thumb_andropovType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("video_thumb_extService_name", TableInfo.Column("video_thumb_extService_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("video_thumb_extService_id", TableInfo.Column("video_thumb_extService_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("video_thumb_extService_mp4Url", TableInfo.Column("video_thumb_extService_mp4Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("video_thumb_extService_data_name", TableInfo.Column("video_thumb_extService_data_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("video_thumb_extService_data_oId", TableInfo.Column("video_thumb_extService_data_oId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("video_thumb_extService_data_vId", TableInfo.Column("video_thumb_extService_data_vId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("video_thumb_extService_data_hash", TableInfo.Column("video_thumb_extService_data_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("video_extService_name", TableInfo.Column("video_extService_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("video_extService_id", TableInfo.Column("video_extService_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("video_extService_mp4Url", TableInfo.Column("video_extService_mp4Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("video_extService_data_name", TableInfo.Column("video_extService_data_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("video_extService_data_oId", TableInfo.Column("video_extService_data_oId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("video_extService_data_vId", TableInfo.Column("video_extService_data_vId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("video_extService_data_hash", TableInfo.Column("video_extService_data_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("link_url", TableInfo.Column("link_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("link_title", TableInfo.Column("link_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("link_description", TableInfo.Column("link_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("link_domain", TableInfo.Column("link_domain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("link_thumb_uuid", TableInfo.Column("link_thumb_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("link_thumb_width", TableInfo.Column("link_thumb_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("link_thumb_height", TableInfo.Column("link_thumb_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("link_thumb_type", TableInfo.Column("link_thumb_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("link_thumb_color", TableInfo.Column("link_thumb_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("link_thumb_previewBase64", TableInfo.Column("link_thumb_previewBase64", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("link_thumb_duration", TableInfo.Column("link_thumb_duration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("link_thumb_hasAudio", TableInfo.Column("link_thumb_hasAudio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("link_thumb_bitrate", TableInfo.Column("link_thumb_bitrate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("link_thumb_size", TableInfo.Column("link_thumb_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("link_thumb_andropovType", TableInfo.Column("link_thumb_andropovType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("link_thumb_extService_name", TableInfo.Column("link_thumb_extService_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("link_thumb_extService_id", TableInfo.Column("link_thumb_extService_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("link_thumb_extService_mp4Url", TableInfo.Column("link_thumb_extService_mp4Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("link_thumb_extService_data_name", TableInfo.Column("link_thumb_extService_data_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("link_thumb_extService_data_oId", TableInfo.Column("link_thumb_extService_data_oId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("link_thumb_extService_data_vId", TableInfo.Column("link_thumb_extService_data_vId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("link_thumb_extService_data_hash", TableInfo.Column("link_thumb_extService_data_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The number_, header_, button_, incut_ and quote_ groups are short TEXT-only groups, all
        // nullable.
        columnsBlocks.put("number_number", TableInfo.Column("number_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("number_title", TableInfo.Column("number_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("header_text", TableInfo.Column("header_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("header_style", TableInfo.Column("header_style", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("button_text", TableInfo.Column("button_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("button_url", TableInfo.Column("button_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("button_textColor", TableInfo.Column("button_textColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("button_backgroundColor", TableInfo.Column("button_backgroundColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("incut_text", TableInfo.Column("incut_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("incut_textSize", TableInfo.Column("incut_textSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("incut_type", TableInfo.Column("incut_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("quote_text", TableInfo.Column("quote_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("quote_textSize", TableInfo.Column("quote_textSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("quote_type", TableInfo.Column("quote_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("quote_subline1", TableInfo.Column("quote_subline1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The quiz_ group mixes TEXT columns (several named ...Json) with INTEGER columns for
        // isPublic, dateCreated and isResultsLoaded. The types here must match the CREATE
        // statement one for one.
        columnsBlocks.put("quiz_hash", TableInfo.Column("quiz_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("quiz_tmpHash", TableInfo.Column("quiz_tmpHash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("quiz_title", TableInfo.Column("quiz_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("quiz_itemsJson", TableInfo.Column("quiz_itemsJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("quiz_isPublic", TableInfo.Column("quiz_isPublic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("quiz_dateCreated", TableInfo.Column("quiz_dateCreated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("quiz_randomVotedUsersJson", TableInfo.Column("quiz_randomVotedUsersJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("quiz_winnerJson", TableInfo.Column("quiz_winnerJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("quiz_userVotedJson", TableInfo.Column("quiz_userVotedJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("quiz_isResultsLoaded", TableInfo.Column("quiz_isResultsLoaded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("social_text", TableInfo.Column("social_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("social_url", TableInfo.Column("social_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("social_avatar", TableInfo.Column("social_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("social_name", TableInfo.Column("social_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("social_username", TableInfo.Column("social_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("social_time", TableInfo.Column("social_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("social_profileLink", TableInfo.Column("social_profileLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("social_verified", TableInfo.Column("social_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("social_likesCount", TableInfo.Column("social_likesCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("social_commentsCount", TableInfo.Column("social_commentsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("social_viewsCount", TableInfo.Column("social_viewsCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("social_media", TableInfo.Column("social_media", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("social_quotedPostAuthorName", TableInfo.Column("social_quotedPostAuthorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("social_quotedPostUrl", TableInfo.Column("social_quotedPostUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The person_ group has a title, a description and a person_thumb_ set. It is the last
        // thumb-shaped group in Blocks.
        columnsBlocks.put("person_title", TableInfo.Column("person_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("person_description", TableInfo.Column("person_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("person_thumb_uuid", TableInfo.Column("person_thumb_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("person_thumb_width", TableInfo.Column("person_thumb_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("person_thumb_height", TableInfo.Column("person_thumb_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("person_thumb_type", TableInfo.Column("person_thumb_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("person_thumb_color", TableInfo.Column("person_thumb_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("person_thumb_previewBase64", TableInfo.Column("person_thumb_previewBase64", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("person_thumb_duration", TableInfo.Column("person_thumb_duration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("person_thumb_hasAudio", TableInfo.Column("person_thumb_hasAudio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("person_thumb_bitrate", TableInfo.Column("person_thumb_bitrate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("person_thumb_size", TableInfo.Column("person_thumb_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("person_thumb_andropovType", TableInfo.Column("person_thumb_andropovType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("person_thumb_extService_name", TableInfo.Column("person_thumb_extService_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("person_thumb_extService_id", TableInfo.Column("person_thumb_extService_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("person_thumb_extService_mp4Url", TableInfo.Column("person_thumb_extService_mp4Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("person_thumb_extService_data_name", TableInfo.Column("person_thumb_extService_data_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("person_thumb_extService_data_oId", TableInfo.Column("person_thumb_extService_data_oId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("person_thumb_extService_data_vId", TableInfo.Column("person_thumb_extService_data_vId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("person_thumb_extService_data_hash", TableInfo.Column("person_thumb_extService_data_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("embed_embedEntry", TableInfo.Column("embed_embedEntry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The universal_box_ columns close the Blocks column list. A column added to the CREATE
        // statement after them also needs a put here.
        columnsBlocks.put("universal_box_type", TableInfo.Column("universal_box_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBlocks.put("universal_box_url", TableInfo.Column("universal_box_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysBlocks = mutableSetOf<TableInfo.ForeignKey>()
        val indicesBlocks = mutableSetOf<TableInfo.Index>()
        val infoBlocks = TableInfo("Blocks", columnsBlocks, foreignKeysBlocks, indicesBlocks)
        // Reads the live Blocks table. Its roughly one hundred and fifty columns must all match by
        // name, type, nullability and key position.
        val existingBlocks = TableInfo.Companion.read(connection, "Blocks")
        if (!infoBlocks.equals(existingBlocks)) {
          return ValidationResult(false, "Blocks(ru.galnelio.osnova.db.entities.DBBlock).\n" + " Expected:\n" + infoBlocks + "\n" + " Found:\n" + existingBlocks)
        }
        // Bookmarks is the only table in this schema whose expected info includes an index.
        val columnsBookmarks = mutableMapOf<String, TableInfo.Column>()
        // bid is the sole key column, so its position is 1. SQLite reports an INTEGER PRIMARY KEY
        // AUTOINCREMENT column like any single-column key.
        columnsBookmarks.put("bid", TableInfo.Column("bid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // id and type are nullable, and they are also two of the three indexed columns.
        columnsBookmarks.put("id", TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBookmarks.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBookmarks.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBookmarks.put("inAppTagName", TableInfo.Column("inAppTagName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysBookmarks = mutableSetOf<TableInfo.ForeignKey>()
        val indicesBookmarks = mutableSetOf<TableInfo.Index>()
        // The expected index gives the name, unique = true, the columns in order (id, type,
        // inAppTagName) and an ASC order for each. Renaming the index or changing its column order
        // in only one of the two places fails validation.
        indicesBookmarks.add(TableInfo.Index("index_Bookmarks_id_type_inAppTagName", true, listOf("id", "type", "inAppTagName"), listOf("ASC", "ASC", "ASC")))
        val infoBookmarks = TableInfo("Bookmarks", columnsBookmarks, foreignKeysBookmarks, indicesBookmarks)
        val existingBookmarks = TableInfo.Companion.read(connection, "Bookmarks")
        if (!infoBookmarks.equals(existingBookmarks)) {
          // Same message format as the other tables, split over three lines.
          return ValidationResult(false, "Bookmarks(ru.galnelio.osnova.db.entities.DBBookmark).\n"
                      + " Expected:\n" + infoBookmarks + "\n"
                      + " Found:\n" + existingBookmarks)
        }
        // Entries key positions: id is 1, inAppTagName 2 and entityHash 3, matching PRIMARY
        // KEY(`id`, `inAppTagName`, `entityHash`).
        val columnsEntries = mutableMapOf<String, TableInfo.Column>()
        columnsEntries.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("authorId", TableInfo.Column("authorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("subsiteId", TableInfo.Column("subsiteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("date", TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("dateModified", TableInfo.Column("dateModified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("dateFavorite", TableInfo.Column("dateFavorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("isCommentsEnabled", TableInfo.Column("isCommentsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("isFavorited", TableInfo.Column("isFavorited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("isPinned", TableInfo.Column("isPinned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("subscribedToThreads", TableInfo.Column("subscribedToThreads", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("isEditorial", TableInfo.Column("isEditorial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("isPromoted", TableInfo.Column("isPromoted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("audioUrl", TableInfo.Column("audioUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("isBlur", TableInfo.Column("isBlur", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("isDisabledAd", TableInfo.Column("isDisabledAd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("isAudioAvailable", TableInfo.Column("isAudioAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("hasAllCoverBlocks", TableInfo.Column("hasAllCoverBlocks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // reactionEntityHash is required, although, unlike entityHash, it is not part of the key.
        columnsEntries.put("reactionEntityHash", TableInfo.Column("reactionEntityHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("warningFromEditor", TableInfo.Column("warningFromEditor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("isRemovedByUserRequest", TableInfo.Column("isRemovedByUserRequest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("isFrozen", TableInfo.Column("isFrozen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("popularCommentId", TableInfo.Column("popularCommentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("popularCommentText", TableInfo.Column("popularCommentText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("popularCommentAvatarUuid", TableInfo.Column("popularCommentAvatarUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("popularCommentAvatarType", TableInfo.Column("popularCommentAvatarType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("statGroup", TableInfo.Column("statGroup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("source", TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("isExistSummaryContent", TableInfo.Column("isExistSummaryContent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("summaryContent", TableInfo.Column("summaryContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("inAppIsOffline", TableInfo.Column("inAppIsOffline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("inAppPosition", TableInfo.Column("inAppPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // inAppTagName takes key position 2, even though many columns are put before it.
        columnsEntries.put("inAppTagName", TableInfo.Column("inAppTagName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("inAppSaveForever", TableInfo.Column("inAppSaveForever", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("inAppTimelinePosition", TableInfo.Column("inAppTimelinePosition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // entityHash takes key position 3. Because it is in the key, two rows with the same id and
        // tag but different hashes can coexist.
        columnsEntries.put("entityHash", TableInfo.Column("entityHash", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("authorEntityHash", TableInfo.Column("authorEntityHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("subsiteEntityHash", TableInfo.Column("subsiteEntityHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("html_layout", TableInfo.Column("html_layout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("html_version", TableInfo.Column("html_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The counters_ group is all INTEGER and all nullable, so a row may have some counters
        // known and others missing.
        columnsEntries.put("counters_comments", TableInfo.Column("counters_comments", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("counters_favorites", TableInfo.Column("counters_favorites", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("counters_reposts", TableInfo.Column("counters_reposts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("counters_hits", TableInfo.Column("counters_hits", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("counters_views", TableInfo.Column("counters_views", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("counters_reads", TableInfo.Column("counters_reads", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("counters_online", TableInfo.Column("counters_online", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("counters_total", TableInfo.Column("counters_total", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("commentsSeenCount_count", TableInfo.Column("commentsSeenCount_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("commentsSeenCount_date", TableInfo.Column("commentsSeenCount_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("etcControls_editEntry", TableInfo.Column("etcControls_editEntry", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("etcControls_pinContent", TableInfo.Column("etcControls_pinContent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("etcControls_unpublishEntry", TableInfo.Column("etcControls_unpublishEntry", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("etcControls_banSubsite", TableInfo.Column("etcControls_banSubsite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("etcControls_remove", TableInfo.Column("etcControls_remove", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("commentEditor_enabled", TableInfo.Column("commentEditor_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("commentEditor_who", TableInfo.Column("commentEditor_who", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("commentEditor_text", TableInfo.Column("commentEditor_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("commentEditor_until", TableInfo.Column("commentEditor_until", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("commentEditor_reason", TableInfo.Column("commentEditor_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("commentEditor_type", TableInfo.Column("commentEditor_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The repost_ and donation_ groups close the Entries column list, and both are nullable.
        columnsEntries.put("repost_id", TableInfo.Column("repost_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("repost_isNotAvailable", TableInfo.Column("repost_isNotAvailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("repost_title", TableInfo.Column("repost_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("repost_authorName", TableInfo.Column("repost_authorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("donation_amount", TableInfo.Column("donation_amount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntries.put("donation_isDonated", TableInfo.Column("donation_isDonated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysEntries = mutableSetOf<TableInfo.ForeignKey>()
        val indicesEntries = mutableSetOf<TableInfo.Index>()
        val infoEntries = TableInfo("Entries", columnsEntries, foreignKeysEntries, indicesEntries)
        val existingEntries = TableInfo.Companion.read(connection, "Entries")
        if (!infoEntries.equals(existingEntries)) {
          return ValidationResult(false, "Entries(ru.galnelio.osnova.db.entities.DBEntry).\n" + " Expected:\n" + infoEntries + "\n" + " Found:\n" + existingEntries)
        }
        // MessengerAuthors key: id takes position 1 and chId position 2, although chId is put
        // first. This follows PRIMARY KEY(`id`, `chId`).
        val columnsMessengerAuthors = mutableMapOf<String, TableInfo.Column>()
        columnsMessengerAuthors.put("chId", TableInfo.Column("chId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerAuthors.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerAuthors.put("isBanned", TableInfo.Column("isBanned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerAuthors.put("isVerified", TableInfo.Column("isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerAuthors.put("lastSeen", TableInfo.Column("lastSeen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerAuthors.put("picture", TableInfo.Column("picture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerAuthors.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysMessengerAuthors = mutableSetOf<TableInfo.ForeignKey>()
        val indicesMessengerAuthors = mutableSetOf<TableInfo.Index>()
        val infoMessengerAuthors = TableInfo("MessengerAuthors", columnsMessengerAuthors, foreignKeysMessengerAuthors, indicesMessengerAuthors)
        val existingMessengerAuthors = TableInfo.Companion.read(connection, "MessengerAuthors")
        if (!infoMessengerAuthors.equals(existingMessengerAuthors)) {
          return ValidationResult(false, "MessengerAuthors(ru.galnelio.osnova.db.entities.DBMessengerAuthor).\n"
                      + " Expected:\n" + infoMessengerAuthors + "\n"
                      + " Found:\n" + existingMessengerAuthors)
        }
        // MessengerChannels has a single-column key, so idOriginal carries 1 and channelId carries
        // 0.
        val columnsMessengerChannels = mutableMapOf<String, TableInfo.Column>()
        columnsMessengerChannels.put("idOriginal", TableInfo.Column("idOriginal", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("channelId", TableInfo.Column("channelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("picture", TableInfo.Column("picture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("dtCreated", TableInfo.Column("dtCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("dtUpdated", TableInfo.Column("dtUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("dtLeave", TableInfo.Column("dtLeave", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("pendingAcceptance", TableInfo.Column("pendingAcceptance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("role", TableInfo.Column("role", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("membersCount", TableInfo.Column("membersCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("unreadCount", TableInfo.Column("unreadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("isMuted", TableInfo.Column("isMuted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("isEnabledMessenger", TableInfo.Column("isEnabledMessenger", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("isIgnored", TableInfo.Column("isIgnored", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("ignoredType", TableInfo.Column("ignoredType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("isBanned", TableInfo.Column("isBanned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("isVerified", TableInfo.Column("isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("isInexistent", TableInfo.Column("isInexistent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("isNew", TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("inAppPosition", TableInfo.Column("inAppPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The fifth argument records the expected default, CURRENT_TIMESTAMP. A live column
        // created with a different default, or with none, may fail this comparison.
        columnsMessengerChannels.put("inAppLastModified", TableInfo.Column("inAppLastModified", "INTEGER", true, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
        // The lastMessage_ group is nullable throughout, so a channel can be stored before it has
        // any messages.
        columnsMessengerChannels.put("lastMessage_id", TableInfo.Column("lastMessage_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("lastMessage_type", TableInfo.Column("lastMessage_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("lastMessage_authorId", TableInfo.Column("lastMessage_authorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("lastMessage_authorTitle", TableInfo.Column("lastMessage_authorTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("lastMessage_authorLastSeen", TableInfo.Column("lastMessage_authorLastSeen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("lastMessage_text", TableInfo.Column("lastMessage_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("lastMessage_status", TableInfo.Column("lastMessage_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("lastMessage_removed", TableInfo.Column("lastMessage_removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("lastMessage_dtCreated", TableInfo.Column("lastMessage_dtCreated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("lastMessage_mediaCount", TableInfo.Column("lastMessage_mediaCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannels.put("lastMessage_paramsJson", TableInfo.Column("lastMessage_paramsJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysMessengerChannels = mutableSetOf<TableInfo.ForeignKey>()
        val indicesMessengerChannels = mutableSetOf<TableInfo.Index>()
        val infoMessengerChannels = TableInfo("MessengerChannels", columnsMessengerChannels, foreignKeysMessengerChannels, indicesMessengerChannels)
        val existingMessengerChannels = TableInfo.Companion.read(connection, "MessengerChannels")
        if (!infoMessengerChannels.equals(existingMessengerChannels)) {
          return ValidationResult(false, "MessengerChannels(ru.galnelio.osnova.db.entities.DBMessengerChannel).\n"
                      + " Expected:\n" + infoMessengerChannels + "\n"
                      + " Found:\n" + existingMessengerChannels)
        }
        // MessengerMessages has messageId as its single key column, at position 1.
        val columnsMessengerMessages = mutableMapOf<String, TableInfo.Column>()
        columnsMessengerMessages.put("messageId", TableInfo.Column("messageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerMessages.put("type", TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerMessages.put("status", TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerMessages.put("authorId", TableInfo.Column("authorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerMessages.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // removed is required, while type, status, authorId, text and dtCreated are all nullable.
        columnsMessengerMessages.put("removed", TableInfo.Column("removed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerMessages.put("dtCreated", TableInfo.Column("dtCreated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerMessages.put("paramsJson", TableInfo.Column("paramsJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerMessages.put("inAppStatus", TableInfo.Column("inAppStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // This default mirrors the CURRENT_TIMESTAMP default declared for MessengerChannels.
        columnsMessengerMessages.put("inAppLastModified", TableInfo.Column("inAppLastModified", "INTEGER", true, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerMessages.put("inAppMedia", TableInfo.Column("inAppMedia", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerMessages.put("inAppIsDraft", TableInfo.Column("inAppIsDraft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The replyTo_ group is nullable, so messages that reply to nothing leave every replyTo_
        // column NULL.
        columnsMessengerMessages.put("replyTo_id", TableInfo.Column("replyTo_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerMessages.put("replyTo_type", TableInfo.Column("replyTo_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerMessages.put("replyTo_authorId", TableInfo.Column("replyTo_authorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerMessages.put("replyTo_authorTitle", TableInfo.Column("replyTo_authorTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerMessages.put("replyTo_status", TableInfo.Column("replyTo_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerMessages.put("replyTo_text", TableInfo.Column("replyTo_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerMessages.put("replyTo_removed", TableInfo.Column("replyTo_removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerMessages.put("replyTo_mediaCount", TableInfo.Column("replyTo_mediaCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // channel_id, channel_idOriginal and channel_type are nullable copies of channel data held
        // on each message. Nothing enforces that they match a MessengerChannels row.
        columnsMessengerMessages.put("channel_id", TableInfo.Column("channel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerMessages.put("channel_idOriginal", TableInfo.Column("channel_idOriginal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerMessages.put("channel_type", TableInfo.Column("channel_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysMessengerMessages = mutableSetOf<TableInfo.ForeignKey>()
        val indicesMessengerMessages = mutableSetOf<TableInfo.Index>()
        val infoMessengerMessages = TableInfo("MessengerMessages", columnsMessengerMessages, foreignKeysMessengerMessages, indicesMessengerMessages)
        val existingMessengerMessages = TableInfo.Companion.read(connection, "MessengerMessages")
        if (!infoMessengerMessages.equals(existingMessengerMessages)) {
          return ValidationResult(false, "MessengerMessages(ru.galnelio.osnova.db.entities.DBMessengerMessage).\n"
                      + " Expected:\n" + infoMessengerMessages + "\n"
                      + " Found:\n" + existingMessengerMessages)
        }
        // MessengerChannelSettings is the smallest table here: chId is its key at position 1, and
        // readBeforeTime is required.
        val columnsMessengerChannelSettings = mutableMapOf<String, TableInfo.Column>()
        columnsMessengerChannelSettings.put("chId", TableInfo.Column("chId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMessengerChannelSettings.put("readBeforeTime", TableInfo.Column("readBeforeTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysMessengerChannelSettings = mutableSetOf<TableInfo.ForeignKey>()
        val indicesMessengerChannelSettings = mutableSetOf<TableInfo.Index>()
        val infoMessengerChannelSettings = TableInfo("MessengerChannelSettings", columnsMessengerChannelSettings, foreignKeysMessengerChannelSettings, indicesMessengerChannelSettings)
        val existingMessengerChannelSettings = TableInfo.Companion.read(connection, "MessengerChannelSettings")
        if (!infoMessengerChannelSettings.equals(existingMessengerChannelSettings)) {
          return ValidationResult(false, "MessengerChannelSettings(ru.galnelio.osnova.db.entities.DBMessengerChannelSettings).\n"
                      + " Expected:\n" + infoMessengerChannelSettings + "\n"
                      + " Found:\n" + existingMessengerChannelSettings)
        }
        // Subsites has a four-part key: id is 1, inAppDataType 2, inAppTagName 3 and
        // inAppUniqueTag 4.
        val columnsSubsites = mutableMapOf<String, TableInfo.Column>()
        columnsSubsites.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("created", TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("nickname", TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("rules", TableInfo.Column("rules", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("avatarUrl", TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("avatarUuid", TableInfo.Column("avatarUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("avatarType", TableInfo.Column("avatarType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("avatarColor", TableInfo.Column("avatarColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("karma", TableInfo.Column("karma", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("isMuted", TableInfo.Column("isMuted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("isVerified", TableInfo.Column("isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("isPlus", TableInfo.Column("isPlus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("isPro", TableInfo.Column("isPro", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("badgeId", TableInfo.Column("badgeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("isEnableWriting", TableInfo.Column("isEnableWriting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("isBanned", TableInfo.Column("isBanned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("isSubscribed", TableInfo.Column("isSubscribed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("isRecommended", TableInfo.Column("isRecommended", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("isFavorited", TableInfo.Column("isFavorited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("isUnsubscribable", TableInfo.Column("isUnsubscribable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("isSubscribedToNewPosts", TableInfo.Column("isSubscribedToNewPosts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("isSubsitesTuned", TableInfo.Column("isSubsitesTuned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("activeUntil", TableInfo.Column("activeUntil", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("pushTopic", TableInfo.Column("pushTopic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("userHash", TableInfo.Column("userHash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("messengerHash", TableInfo.Column("messengerHash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("messengerHashExpirationTime", TableInfo.Column("messengerHashExpirationTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("canChangeAvatar", TableInfo.Column("canChangeAvatar", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("canChangeCover", TableInfo.Column("canChangeCover", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("isOnline", TableInfo.Column("isOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("onlineStatusText", TableInfo.Column("onlineStatusText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("isAvailableForMessenger", TableInfo.Column("isAvailableForMessenger", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("socialAccounts", TableInfo.Column("socialAccounts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("userHashes", TableInfo.Column("userHashes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("hashtags", TableInfo.Column("hashtags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("isAdult", TableInfo.Column("isAdult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("isBlurNsfw", TableInfo.Column("isBlurNsfw", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("hideViewedPostsFromFeeds", TableInfo.Column("hideViewedPostsFromFeeds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("subsiteSubType", TableInfo.Column("subsiteSubType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("coverY", TableInfo.Column("coverY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("isDonationsEnabled", TableInfo.Column("isDonationsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("isPlusGiftEnabled", TableInfo.Column("isPlusGiftEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("tgChannelShortname", TableInfo.Column("tgChannelShortname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // achievementsIds is required TEXT. Rows must hold a value, though an empty string
        // satisfies NOT NULL.
        columnsSubsites.put("achievementsIds", TableInfo.Column("achievementsIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("entryId", TableInfo.Column("entryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("inAppPosition", TableInfo.Column("inAppPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // inAppTagName takes key position 3 here, whereas in Entries it is 2. Each table numbers
        // its key independently.
        columnsSubsites.put("inAppTagName", TableInfo.Column("inAppTagName", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        // inAppDataType is the only INTEGER column in the Subsites key apart from id.
        columnsSubsites.put("inAppDataType", TableInfo.Column("inAppDataType", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("inAppSaveForever", TableInfo.Column("inAppSaveForever", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("isFrozen", TableInfo.Column("isFrozen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("isRemovedByUserRequest", TableInfo.Column("isRemovedByUserRequest", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("aclGroup", TableInfo.Column("aclGroup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("rank", TableInfo.Column("rank", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("prevRank", TableInfo.Column("prevRank", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("isUnverifiedBlogForCompanyWithoutPro", TableInfo.Column("isUnverifiedBlogForCompanyWithoutPro", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("commentingPermissions", TableInfo.Column("commentingPermissions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // inAppUniqueTag is put well after the other key columns, yet its position is 4 because it
        // comes last in PRIMARY KEY.
        columnsSubsites.put("inAppUniqueTag", TableInfo.Column("inAppUniqueTag", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("categoryId", TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("contacts_socials", TableInfo.Column("contacts_socials", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("contacts_siteTitle", TableInfo.Column("contacts_siteTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("contacts_siteUrl", TableInfo.Column("contacts_siteUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("contacts_email", TableInfo.Column("contacts_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("contacts_contacts", TableInfo.Column("contacts_contacts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("counters_entries", TableInfo.Column("counters_entries", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("counters_comments", TableInfo.Column("counters_comments", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("counters_favorites", TableInfo.Column("counters_favorites", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("counters_subscribers", TableInfo.Column("counters_subscribers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("counters_subscriptions", TableInfo.Column("counters_subscriptions", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("counters_achievements", TableInfo.Column("counters_achievements", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("counters_votes_entries", TableInfo.Column("counters_votes_entries", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("commentEditor_enabled", TableInfo.Column("commentEditor_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("commentEditor_who", TableInfo.Column("commentEditor_who", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("commentEditor_text", TableInfo.Column("commentEditor_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("commentEditor_until", TableInfo.Column("commentEditor_until", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("commentEditor_reason", TableInfo.Column("commentEditor_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("commentEditor_type", TableInfo.Column("commentEditor_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The cover_ group uses the same column set as the thumb groups in Attaches and Blocks,
        // and is fully nullable.
        columnsSubsites.put("cover_uuid", TableInfo.Column("cover_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("cover_width", TableInfo.Column("cover_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("cover_height", TableInfo.Column("cover_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("cover_type", TableInfo.Column("cover_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("cover_color", TableInfo.Column("cover_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("cover_previewBase64", TableInfo.Column("cover_previewBase64", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("cover_duration", TableInfo.Column("cover_duration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("cover_hasAudio", TableInfo.Column("cover_hasAudio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("cover_bitrate", TableInfo.Column("cover_bitrate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("cover_size", TableInfo.Column("cover_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("cover_andropovType", TableInfo.Column("cover_andropovType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("cover_extService_name", TableInfo.Column("cover_extService_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("cover_extService_id", TableInfo.Column("cover_extService_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("cover_extService_mp4Url", TableInfo.Column("cover_extService_mp4Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("cover_extService_data_name", TableInfo.Column("cover_extService_data_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("cover_extService_data_oId", TableInfo.Column("cover_extService_data_oId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("cover_extService_data_vId", TableInfo.Column("cover_extService_data_vId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("cover_extService_data_hash", TableInfo.Column("cover_extService_data_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The bannedInfo_ group closes Subsites. bannedInfo_until is INTEGER, while the text and
        // reason columns are TEXT.
        columnsSubsites.put("bannedInfo_text", TableInfo.Column("bannedInfo_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("bannedInfo_until", TableInfo.Column("bannedInfo_until", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsites.put("bannedInfo_reason", TableInfo.Column("bannedInfo_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysSubsites = mutableSetOf<TableInfo.ForeignKey>()
        val indicesSubsites = mutableSetOf<TableInfo.Index>()
        val infoSubsites = TableInfo("Subsites", columnsSubsites, foreignKeysSubsites, indicesSubsites)
        val existingSubsites = TableInfo.Companion.read(connection, "Subsites")
        if (!infoSubsites.equals(existingSubsites)) {
          return ValidationResult(false, "Subsites(ru.galnelio.osnova.db.entities.DBSubsite).\n" + " Expected:\n" + infoSubsites + "\n" + " Found:\n" + existingSubsites)
        }
        // Comments key positions: commentId is 1, position is 2 and inAppTagName is 3.
        val columnsComments = mutableMapOf<String, TableInfo.Column>()
        // The column named position belongs to the key, while inAppPosition, further down, does
        // not. Mixing up the two names changes both the key and this map.
        columnsComments.put("position", TableInfo.Column("position", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        columnsComments.put("commentId", TableInfo.Column("commentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsComments.put("authorId", TableInfo.Column("authorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsComments.put("date", TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsComments.put("lastModificationDate", TableInfo.Column("lastModificationDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsComments.put("isFavorited", TableInfo.Column("isFavorited", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsComments.put("dateFavorite", TableInfo.Column("dateFavorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsComments.put("isEdited", TableInfo.Column("isEdited", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsComments.put("entryId", TableInfo.Column("entryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsComments.put("attaches", TableInfo.Column("attaches", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsComments.put("level", TableInfo.Column("level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsComments.put("isPinned", TableInfo.Column("isPinned", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsComments.put("isIgnored", TableInfo.Column("isIgnored", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsComments.put("isRemoved", TableInfo.Column("isRemoved", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsComments.put("isRemovedByModerator", TableInfo.Column("isRemovedByModerator", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsComments.put("isHiddenByBan", TableInfo.Column("isHiddenByBan", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsComments.put("replyTo", TableInfo.Column("replyTo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsComments.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsComments.put("isPeekIgnoredComment", TableInfo.Column("isPeekIgnoredComment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsComments.put("hasBranch", TableInfo.Column("hasBranch", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // inAppPosition is required but has key position 0.
        columnsComments.put("inAppPosition", TableInfo.Column("inAppPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsComments.put("inAppTagName", TableInfo.Column("inAppTagName", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        columnsComments.put("inAppSaveForever", TableInfo.Column("inAppSaveForever", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsComments.put("entityHash", TableInfo.Column("entityHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsComments.put("reactionEntityHash", TableInfo.Column("reactionEntityHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The etcControls_ columns repeat the etcControls prefix inside each name, for example
        // etcControls_etcControlsRemove. The names must be copied exactly as written in the CREATE
        // statement.
        columnsComments.put("etcControls_etcControlsBanSubsite", TableInfo.Column("etcControls_etcControlsBanSubsite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsComments.put("etcControls_etcControlsPinComment", TableInfo.Column("etcControls_etcControlsPinComment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsComments.put("etcControls_etcControlsRemove", TableInfo.Column("etcControls_etcControlsRemove", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsComments.put("etcControls_etcControlsRemoveThread", TableInfo.Column("etcControls_etcControlsRemoveThread", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // donate_count is a separate group from donation_amount and donation_isDonated. All three
        // are nullable INTEGER columns.
        columnsComments.put("donate_count", TableInfo.Column("donate_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsComments.put("donation_amount", TableInfo.Column("donation_amount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsComments.put("donation_isDonated", TableInfo.Column("donation_isDonated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysComments = mutableSetOf<TableInfo.ForeignKey>()
        val indicesComments = mutableSetOf<TableInfo.Index>()
        val infoComments = TableInfo("Comments", columnsComments, foreignKeysComments, indicesComments)
        val existingComments = TableInfo.Companion.read(connection, "Comments")
        if (!infoComments.equals(existingComments)) {
          return ValidationResult(false, "Comments(ru.galnelio.osnova.db.entities.DBComment).\n" + " Expected:\n" + infoComments + "\n" + " Found:\n" + existingComments)
        }
        // Notifications has a single key, id at position 1.
        val columnsNotifications = mutableMapOf<String, TableInfo.Column>()
        columnsNotifications.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // lastId and status are the only required columns apart from the key.
        columnsNotifications.put("lastId", TableInfo.Column("lastId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsNotifications.put("type", TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsNotifications.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsNotifications.put("date", TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsNotifications.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsNotifications.put("html", TableInfo.Column("html", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsNotifications.put("commentText", TableInfo.Column("commentText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsNotifications.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsNotifications.put("icon", TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsNotifications.put("color", TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The user_, achievement_ and meta_ groups are all nullable, so a notification can be
        // stored with any of them missing.
        columnsNotifications.put("user_id", TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsNotifications.put("user_name", TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsNotifications.put("user_avatarUrl", TableInfo.Column("user_avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsNotifications.put("achievement_id", TableInfo.Column("achievement_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsNotifications.put("achievement_previewUuid", TableInfo.Column("achievement_previewUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsNotifications.put("meta_message", TableInfo.Column("meta_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsNotifications.put("meta_title", TableInfo.Column("meta_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsNotifications.put("meta_entityId", TableInfo.Column("meta_entityId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsNotifications.put("meta_entityType", TableInfo.Column("meta_entityType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysNotifications = mutableSetOf<TableInfo.ForeignKey>()
        val indicesNotifications = mutableSetOf<TableInfo.Index>()
        val infoNotifications = TableInfo("Notifications", columnsNotifications, foreignKeysNotifications, indicesNotifications)
        val existingNotifications = TableInfo.Companion.read(connection, "Notifications")
        if (!infoNotifications.equals(existingNotifications)) {
          return ValidationResult(false, "Notifications(ru.galnelio.osnova.db.entities.DBNotification).\n" + " Expected:\n" + infoNotifications + "\n" + " Found:\n" + existingNotifications)
        }
        // Mentions has a single key, id. isMe, isVerified and inAppPosition are required.
        val columnsMentions = mutableMapOf<String, TableInfo.Column>()
        columnsMentions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMentions.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMentions.put("avatarUrl", TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMentions.put("isMe", TableInfo.Column("isMe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMentions.put("isVerified", TableInfo.Column("isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsMentions.put("inAppPosition", TableInfo.Column("inAppPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysMentions = mutableSetOf<TableInfo.ForeignKey>()
        val indicesMentions = mutableSetOf<TableInfo.Index>()
        val infoMentions = TableInfo("Mentions", columnsMentions, foreignKeysMentions, indicesMentions)
        val existingMentions = TableInfo.Companion.read(connection, "Mentions")
        if (!infoMentions.equals(existingMentions)) {
          return ValidationResult(false, "Mentions(ru.galnelio.osnova.db.entities.DBMention).\n" + " Expected:\n" + infoMentions + "\n" + " Found:\n" + existingMentions)
        }
        // Timeout has its key id and two required INTEGER columns.
        val columnsTimeout = mutableMapOf<String, TableInfo.Column>()
        columnsTimeout.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsTimeout.put("lastVisibleEntryIdInMyFeed", TableInfo.Column("lastVisibleEntryIdInMyFeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsTimeout.put("lastVisibleEntryIdInAllSite", TableInfo.Column("lastVisibleEntryIdInAllSite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysTimeout = mutableSetOf<TableInfo.ForeignKey>()
        val indicesTimeout = mutableSetOf<TableInfo.Index>()
        val infoTimeout = TableInfo("Timeout", columnsTimeout, foreignKeysTimeout, indicesTimeout)
        val existingTimeout = TableInfo.Companion.read(connection, "Timeout")
        if (!infoTimeout.equals(existingTimeout)) {
          return ValidationResult(false, "Timeout(ru.galnelio.osnova.db.entities.DBTimeout).\n" + " Expected:\n" + infoTimeout + "\n" + " Found:\n" + existingTimeout)
        }
        // Drafts uses entryId as its key, so saving a second draft for an entry conflicts with the
        // first.
        val columnsDrafts = mutableMapOf<String, TableInfo.Column>()
        columnsDrafts.put("entryId", TableInfo.Column("entryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // commentText is required TEXT, while replyCommentId and donationSum are optional.
        columnsDrafts.put("commentText", TableInfo.Column("commentText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsDrafts.put("replyCommentId", TableInfo.Column("replyCommentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsDrafts.put("donationSum", TableInfo.Column("donationSum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysDrafts = mutableSetOf<TableInfo.ForeignKey>()
        val indicesDrafts = mutableSetOf<TableInfo.Index>()
        val infoDrafts = TableInfo("Drafts", columnsDrafts, foreignKeysDrafts, indicesDrafts)
        val existingDrafts = TableInfo.Companion.read(connection, "Drafts")
        if (!infoDrafts.equals(existingDrafts)) {
          return ValidationResult(false, "Drafts(ru.galnelio.osnova.db.entities.DBDraft).\n" + " Expected:\n" + infoDrafts + "\n" + " Found:\n" + existingDrafts)
        }
        // PagingRemoteKeys has a TEXT key, label. Every other column is nullable.
        val columnsPagingRemoteKeys = mutableMapOf<String, TableInfo.Column>()
        columnsPagingRemoteKeys.put("label", TableInfo.Column("label", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // offset is checked under its plain name. The backticks in the CREATE statement only quote
        // it; they do not become part of the name.
        columnsPagingRemoteKeys.put("offset", TableInfo.Column("offset", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsPagingRemoteKeys.put("lastId", TableInfo.Column("lastId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // lastSortingValue is the only REAL column in PagingRemoteKeys.
        columnsPagingRemoteKeys.put("lastSortingValue", TableInfo.Column("lastSortingValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsPagingRemoteKeys.put("cursor", TableInfo.Column("cursor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsPagingRemoteKeys.put("prevOffset", TableInfo.Column("prevOffset", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsPagingRemoteKeys.put("nextOffset", TableInfo.Column("nextOffset", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsPagingRemoteKeys.put("objectId", TableInfo.Column("objectId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysPagingRemoteKeys = mutableSetOf<TableInfo.ForeignKey>()
        val indicesPagingRemoteKeys = mutableSetOf<TableInfo.Index>()
        val infoPagingRemoteKeys = TableInfo("PagingRemoteKeys", columnsPagingRemoteKeys, foreignKeysPagingRemoteKeys, indicesPagingRemoteKeys)
        val existingPagingRemoteKeys = TableInfo.Companion.read(connection, "PagingRemoteKeys")
        if (!infoPagingRemoteKeys.equals(existingPagingRemoteKeys)) {
          return ValidationResult(false, "PagingRemoteKeys(ru.galnelio.osnova.db.entities.DBPagingRemoteKey).\n" + " Expected:\n" + infoPagingRemoteKeys + "\n" + " Found:\n" + existingPagingRemoteKeys)
        }
        // NotificationsCount has the key label plus a required count.
        val columnsNotificationsCount = mutableMapOf<String, TableInfo.Column>()
        columnsNotificationsCount.put("label", TableInfo.Column("label", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsNotificationsCount.put("count", TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysNotificationsCount = mutableSetOf<TableInfo.ForeignKey>()
        val indicesNotificationsCount = mutableSetOf<TableInfo.Index>()
        val infoNotificationsCount = TableInfo("NotificationsCount", columnsNotificationsCount, foreignKeysNotificationsCount, indicesNotificationsCount)
        val existingNotificationsCount = TableInfo.Companion.read(connection, "NotificationsCount")
        if (!infoNotificationsCount.equals(existingNotificationsCount)) {
          return ValidationResult(false, "NotificationsCount(ru.galnelio.osnova.db.entities.DBNotificationsCount).\n"
                      + " Expected:\n" + infoNotificationsCount + "\n"
                      + " Found:\n" + existingNotificationsCount)
        }
        // Badges has a TEXT key, id. type and staticUuid are required, and animatedUuid is
        // optional.
        val columnsBadges = mutableMapOf<String, TableInfo.Column>()
        columnsBadges.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBadges.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBadges.put("staticUuid", TableInfo.Column("staticUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsBadges.put("animatedUuid", TableInfo.Column("animatedUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysBadges = mutableSetOf<TableInfo.ForeignKey>()
        val indicesBadges = mutableSetOf<TableInfo.Index>()
        val infoBadges = TableInfo("Badges", columnsBadges, foreignKeysBadges, indicesBadges)
        val existingBadges = TableInfo.Companion.read(connection, "Badges")
        if (!infoBadges.equals(existingBadges)) {
          return ValidationResult(false, "Badges(ru.galnelio.osnova.db.entities.DBBadge).\n" + " Expected:\n" + infoBadges + "\n" + " Found:\n" + existingBadges)
        }
        // SearchHistory's AUTOINCREMENT id shows up as an ordinary key at position 1. text and
        // lastUsedTime are required.
        val columnsSearchHistory = mutableMapOf<String, TableInfo.Column>()
        columnsSearchHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSearchHistory.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSearchHistory.put("lastUsedTime", TableInfo.Column("lastUsedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysSearchHistory = mutableSetOf<TableInfo.ForeignKey>()
        val indicesSearchHistory = mutableSetOf<TableInfo.Index>()
        val infoSearchHistory = TableInfo("SearchHistory", columnsSearchHistory, foreignKeysSearchHistory, indicesSearchHistory)
        val existingSearchHistory = TableInfo.Companion.read(connection, "SearchHistory")
        if (!infoSearchHistory.equals(existingSearchHistory)) {
          return ValidationResult(false, "SearchHistory(ru.galnelio.osnova.db.entities.SearchHistoryDb).\n" + " Expected:\n" + infoSearchHistory + "\n" + " Found:\n" + existingSearchHistory)
        }
        // EntitiesPlaces also has an AUTOINCREMENT id at position 1. place and entity_id are
        // required, but no index makes their pair unique.
        val columnsEntitiesPlaces = mutableMapOf<String, TableInfo.Column>()
        columnsEntitiesPlaces.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntitiesPlaces.put("place", TableInfo.Column("place", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsEntitiesPlaces.put("entity_id", TableInfo.Column("entity_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysEntitiesPlaces = mutableSetOf<TableInfo.ForeignKey>()
        val indicesEntitiesPlaces = mutableSetOf<TableInfo.Index>()
        val infoEntitiesPlaces = TableInfo("EntitiesPlaces", columnsEntitiesPlaces, foreignKeysEntitiesPlaces, indicesEntitiesPlaces)
        val existingEntitiesPlaces = TableInfo.Companion.read(connection, "EntitiesPlaces")
        if (!infoEntitiesPlaces.equals(existingEntitiesPlaces)) {
          return ValidationResult(false, "EntitiesPlaces(ru.galnelio.osnova.db.entities.EntityPlaceDb).\n"
                      + " Expected:\n" + infoEntitiesPlaces + "\n"
                      + " Found:\n" + existingEntitiesPlaces)
        }
        // Posts has id as key and a required author_subsite_id. title is optional.
        val columnsPosts = mutableMapOf<String, TableInfo.Column>()
        columnsPosts.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsPosts.put("author_subsite_id", TableInfo.Column("author_subsite_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsPosts.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysPosts = mutableSetOf<TableInfo.ForeignKey>()
        val indicesPosts = mutableSetOf<TableInfo.Index>()
        val infoPosts = TableInfo("Posts", columnsPosts, foreignKeysPosts, indicesPosts)
        val existingPosts = TableInfo.Companion.read(connection, "Posts")
        if (!infoPosts.equals(existingPosts)) {
          return ValidationResult(false, "Posts(ru.galnelio.osnova.db.entities.PostDb).\n" + " Expected:\n" + infoPosts + "\n" + " Found:\n" + existingPosts)
        }
        // In PostBlocksV2 every column is required, and data is the block content stored as TEXT.
        val columnsPostBlocksV2 = mutableMapOf<String, TableInfo.Column>()
        columnsPostBlocksV2.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsPostBlocksV2.put("post_id", TableInfo.Column("post_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsPostBlocksV2.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsPostBlocksV2.put("data", TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysPostBlocksV2 = mutableSetOf<TableInfo.ForeignKey>()
        val indicesPostBlocksV2 = mutableSetOf<TableInfo.Index>()
        val infoPostBlocksV2 = TableInfo("PostBlocksV2", columnsPostBlocksV2, foreignKeysPostBlocksV2, indicesPostBlocksV2)
        val existingPostBlocksV2 = TableInfo.Companion.read(connection, "PostBlocksV2")
        if (!infoPostBlocksV2.equals(existingPostBlocksV2)) {
          return ValidationResult(false, "PostBlocksV2(ru.galnelio.osnova.db.entities.PostBlockDb).\n"
                      + " Expected:\n" + infoPostBlocksV2 + "\n"
                      + " Found:\n" + existingPostBlocksV2)
        }
        // SubsitesV2 has id as key and a required name. avatarUuid is optional.
        val columnsSubsitesV2 = mutableMapOf<String, TableInfo.Column>()
        columnsSubsitesV2.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsitesV2.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsSubsitesV2.put("avatarUuid", TableInfo.Column("avatarUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysSubsitesV2 = mutableSetOf<TableInfo.ForeignKey>()
        val indicesSubsitesV2 = mutableSetOf<TableInfo.Index>()
        val infoSubsitesV2 = TableInfo("SubsitesV2", columnsSubsitesV2, foreignKeysSubsitesV2, indicesSubsitesV2)
        val existingSubsitesV2 = TableInfo.Companion.read(connection, "SubsitesV2")
        if (!infoSubsitesV2.equals(existingSubsitesV2)) {
          return ValidationResult(false, "SubsitesV2(ru.galnelio.osnova.db.entities.SubsiteDb).\n" + " Expected:\n" + infoSubsitesV2 + "\n" + " Found:\n" + existingSubsitesV2)
        }
        // Locates uses the TEXT key locate_url. type is required and locate_data optional.
        val columnsLocates = mutableMapOf<String, TableInfo.Column>()
        columnsLocates.put("locate_url", TableInfo.Column("locate_url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsLocates.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsLocates.put("locate_data", TableInfo.Column("locate_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysLocates = mutableSetOf<TableInfo.ForeignKey>()
        val indicesLocates = mutableSetOf<TableInfo.Index>()
        val infoLocates = TableInfo("Locates", columnsLocates, foreignKeysLocates, indicesLocates)
        val existingLocates = TableInfo.Companion.read(connection, "Locates")
        if (!infoLocates.equals(existingLocates)) {
          return ValidationResult(false, "Locates(ru.galnelio.osnova.db.entities.LocateDb).\n" + " Expected:\n" + infoLocates + "\n" + " Found:\n" + existingLocates)
        }
        // Topic's key is localId, not id, so id carries position 0 even though it is NOT NULL.
        val columnsTopic = mutableMapOf<String, TableInfo.Column>()
        columnsTopic.put("localId", TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsTopic.put("id", TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsTopic.put("label", TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsTopic.put("avatarUrl", TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysTopic = mutableSetOf<TableInfo.ForeignKey>()
        val indicesTopic = mutableSetOf<TableInfo.Index>()
        val infoTopic = TableInfo("Topic", columnsTopic, foreignKeysTopic, indicesTopic)
        val existingTopic = TableInfo.Companion.read(connection, "Topic")
        if (!infoTopic.equals(existingTopic)) {
          return ValidationResult(false, "Topic(ru.galnelio.osnova.db.entities.TopicDb).\n" + " Expected:\n" + infoTopic + "\n" + " Found:\n" + existingTopic)
        }
        // ReactionCounter key positions: contentEntityHash 1, contentId 2, reactionId 3.
        val columnsReactionCounter = mutableMapOf<String, TableInfo.Column>()
        columnsReactionCounter.put("contentEntityHash", TableInfo.Column("contentEntityHash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // count is put between key columns but carries position 0. Positions come from the PRIMARY
        // KEY clause, not from the order of the put calls.
        columnsReactionCounter.put("count", TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsReactionCounter.put("contentId", TableInfo.Column("contentId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        columnsReactionCounter.put("reactionId", TableInfo.Column("reactionId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        columnsReactionCounter.put("isSelected", TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysReactionCounter = mutableSetOf<TableInfo.ForeignKey>()
        val indicesReactionCounter = mutableSetOf<TableInfo.Index>()
        val infoReactionCounter = TableInfo("ReactionCounter", columnsReactionCounter, foreignKeysReactionCounter, indicesReactionCounter)
        val existingReactionCounter = TableInfo.Companion.read(connection, "ReactionCounter")
        if (!infoReactionCounter.equals(existingReactionCounter)) {
          return ValidationResult(false, "ReactionCounter(ru.galnelio.osnova.db.entities.ReactionCounterDb).\n"
                      + " Expected:\n" + infoReactionCounter + "\n"
                      + " Found:\n" + existingReactionCounter)
        }
        // ReactionAsset has id as its key. The required order column is put with its plain name,
        // even though it is a keyword.
        val columnsReactionAsset = mutableMapOf<String, TableInfo.Column>()
        columnsReactionAsset.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsReactionAsset.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsReactionAsset.put("staticUuid", TableInfo.Column("staticUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsReactionAsset.put("animatedUuid", TableInfo.Column("animatedUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsReactionAsset.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysReactionAsset = mutableSetOf<TableInfo.ForeignKey>()
        val indicesReactionAsset = mutableSetOf<TableInfo.Index>()
        val infoReactionAsset = TableInfo("ReactionAsset", columnsReactionAsset, foreignKeysReactionAsset, indicesReactionAsset)
        val existingReactionAsset = TableInfo.Companion.read(connection, "ReactionAsset")
        if (!infoReactionAsset.equals(existingReactionAsset)) {
          return ValidationResult(false, "ReactionAsset(ru.galnelio.osnova.db.entities.ReactionAssetDb).\n"
                      + " Expected:\n" + infoReactionAsset + "\n"
                      + " Found:\n" + existingReactionAsset)
        }
        // Gif uses the TEXT key leonardoUuid. andropov is required TEXT, and tenorId is optional.
        val columnsGif = mutableMapOf<String, TableInfo.Column>()
        columnsGif.put("leonardoUuid", TableInfo.Column("leonardoUuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsGif.put("tenorId", TableInfo.Column("tenorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsGif.put("width", TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsGif.put("height", TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsGif.put("sourceUrl", TableInfo.Column("sourceUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsGif.put("previewUrl", TableInfo.Column("previewUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsGif.put("dateLastUsedTimestamp", TableInfo.Column("dateLastUsedTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsGif.put("andropov", TableInfo.Column("andropov", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysGif = mutableSetOf<TableInfo.ForeignKey>()
        val indicesGif = mutableSetOf<TableInfo.Index>()
        val infoGif = TableInfo("Gif", columnsGif, foreignKeysGif, indicesGif)
        val existingGif = TableInfo.Companion.read(connection, "Gif")
        if (!infoGif.equals(existingGif)) {
          return ValidationResult(false, "Gif(ru.galnelio.osnova.db.entities.GifDb).\n" + " Expected:\n" + infoGif + "\n" + " Found:\n" + existingGif)
        }
        // Achievement has localId as its AUTOINCREMENT key, and every column is required. The
        // view_data_ group consists of seven REAL columns plus one TEXT colour.
        val columnsAchievement = mutableMapOf<String, TableInfo.Column>()
        columnsAchievement.put("localId", TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAchievement.put("code", TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAchievement.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAchievement.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAchievement.put("previewUuid", TableInfo.Column("previewUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAchievement.put("format_glb", TableInfo.Column("format_glb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAchievement.put("format_usdz", TableInfo.Column("format_usdz", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAchievement.put("view_data_contentColor", TableInfo.Column("view_data_contentColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAchievement.put("view_data_textMaxWidth", TableInfo.Column("view_data_textMaxWidth", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAchievement.put("view_data_textX", TableInfo.Column("view_data_textX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAchievement.put("view_data_textY", TableInfo.Column("view_data_textY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAchievement.put("view_data_logoX", TableInfo.Column("view_data_logoX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAchievement.put("view_data_logoY", TableInfo.Column("view_data_logoY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAchievement.put("view_data_logoXNoText", TableInfo.Column("view_data_logoXNoText", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsAchievement.put("view_data_logoYNoText", TableInfo.Column("view_data_logoYNoText", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysAchievement = mutableSetOf<TableInfo.ForeignKey>()
        val indicesAchievement = mutableSetOf<TableInfo.Index>()
        val infoAchievement = TableInfo("Achievement", columnsAchievement, foreignKeysAchievement, indicesAchievement)
        val existingAchievement = TableInfo.Companion.read(connection, "Achievement")
        if (!infoAchievement.equals(existingAchievement)) {
          return ValidationResult(false, "Achievement(ru.galnelio.osnova.db.entities.achievements.AchievementDb).\n"
                      + " Expected:\n" + infoAchievement + "\n"
                      + " Found:\n" + existingAchievement)
        }
        // UserAchievement has id as key. Its column set repeats Achievement's format_ and
        // view_data_ groups and adds userId, count, shareImage and sortIndex.
        val columnsUserAchievement = mutableMapOf<String, TableInfo.Column>()
        columnsUserAchievement.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsUserAchievement.put("userId", TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsUserAchievement.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsUserAchievement.put("code", TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsUserAchievement.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsUserAchievement.put("previewUuid", TableInfo.Column("previewUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // count is the only nullable column in UserAchievement.
        columnsUserAchievement.put("count", TableInfo.Column("count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsUserAchievement.put("shareImage", TableInfo.Column("shareImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsUserAchievement.put("sortIndex", TableInfo.Column("sortIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsUserAchievement.put("format_glb", TableInfo.Column("format_glb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsUserAchievement.put("format_usdz", TableInfo.Column("format_usdz", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsUserAchievement.put("view_data_contentColor", TableInfo.Column("view_data_contentColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsUserAchievement.put("view_data_textMaxWidth", TableInfo.Column("view_data_textMaxWidth", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsUserAchievement.put("view_data_textX", TableInfo.Column("view_data_textX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsUserAchievement.put("view_data_textY", TableInfo.Column("view_data_textY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsUserAchievement.put("view_data_logoX", TableInfo.Column("view_data_logoX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsUserAchievement.put("view_data_logoY", TableInfo.Column("view_data_logoY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsUserAchievement.put("view_data_logoXNoText", TableInfo.Column("view_data_logoXNoText", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsUserAchievement.put("view_data_logoYNoText", TableInfo.Column("view_data_logoYNoText", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysUserAchievement = mutableSetOf<TableInfo.ForeignKey>()
        val indicesUserAchievement = mutableSetOf<TableInfo.Index>()
        val infoUserAchievement = TableInfo("UserAchievement", columnsUserAchievement, foreignKeysUserAchievement, indicesUserAchievement)
        val existingUserAchievement = TableInfo.Companion.read(connection, "UserAchievement")
        if (!infoUserAchievement.equals(existingUserAchievement)) {
          return ValidationResult(false, "UserAchievement(ru.galnelio.osnova.db.entities.achievements.UserAchievementDb).\n"
                      + " Expected:\n" + infoUserAchievement + "\n"
                      + " Found:\n" + existingUserAchievement)
        }
        // CompanyCategories is the last table checked. id is a TEXT key, and title and sortOrder
        // are required.
        val columnsCompanyCategories = mutableMapOf<String, TableInfo.Column>()
        columnsCompanyCategories.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsCompanyCategories.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsCompanyCategories.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysCompanyCategories = mutableSetOf<TableInfo.ForeignKey>()
        val indicesCompanyCategories = mutableSetOf<TableInfo.Index>()
        val infoCompanyCategories = TableInfo("CompanyCategories", columnsCompanyCategories, foreignKeysCompanyCategories, indicesCompanyCategories)
        val existingCompanyCategories = TableInfo.Companion.read(connection, "CompanyCategories")
        if (!infoCompanyCategories.equals(existingCompanyCategories)) {
          return ValidationResult(false, "CompanyCategories(ru.galnelio.osnova.db.entities.CompanyCategoryDb).\n"
                      + " Expected:\n" + infoCompanyCategories + "\n"
                      + " Found:\n" + existingCompanyCategories)
        }
        // Reached only when all 31 tables matched. The null message means there is nothing to
        // report.
        return ValidationResult(true, null)
      }
    }
    // Hands the delegate to Room, which keeps it for the lifetime of the opened database.
    return openDelegate
  }

  /**
   * Deletes every row from the app tables but keeps the tables, their indices and
   * room_master_table. The list must name every table in createAllTables, or leftover rows survive
   * the clear.
   */
  public override fun clearAllTables() {
    // The first argument, false, tells performClear that the schema declares no foreign keys, so
    // no foreign-key checks need handling while rows are deleted. The table names follow the
    // CREATE order.
    performClear(false, "Singles", "Attaches", "Blocks", "Bookmarks", "Entries",
        "MessengerAuthors", "MessengerChannels", "MessengerMessages", "MessengerChannelSettings",
        "Subsites", "Comments", "Notifications", "Mentions", "Timeout", "Drafts",
        "PagingRemoteKeys", "NotificationsCount", "Badges", "SearchHistory", "EntitiesPlaces",
        "Posts", "PostBlocksV2", "SubsitesV2", "Locates", "Topic", "ReactionCounter",
        "ReactionAsset", "Gif", "Achievement", "UserAchievement", "CompanyCategories")
  }

  /**
   * Returns an empty list, so this class contributes no automatic migrations. This matches the
   * empty set returned by getRequiredAutoMigrationSpecClasses.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

  /**
   * Builds the tracker that records writes to the listed tables, so that queries observing them
   * can be run again. onOpen attaches it to each connection.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    // Left empty because no table here is an FTS table with shadow tables to map.
    val shadowTablesMap = mutableMapOf<String, String>()
    // Left empty because the schema defines no views that depend on these tables.
    val viewTables = mutableMapOf<String, Set<String>>()
    // Only tables named in this list produce change signals. A table created above but missing
    // here would change silently for observers.
    return InvalidationTracker(this,
        shadowTablesMap, viewTables, "Singles", "Attaches", "Blocks", "Bookmarks", "Entries",
        "MessengerAuthors", "MessengerChannels", "MessengerMessages", "MessengerChannelSettings",
        "Subsites", "Comments", "Notifications", "Mentions", "Timeout", "Drafts",
        "PagingRemoteKeys", "NotificationsCount", "Badges", "SearchHistory", "EntitiesPlaces",
        "Posts", "PostBlocksV2", "SubsitesV2", "Locates", "Topic", "ReactionCounter",
        "ReactionAsset", "Gif", "Achievement", "UserAchievement", "CompanyCategories")
  }

  /**
   * Tells Room which type-converter classes each DAO implementation needs, keyed by the DAO
   * interface. Each list comes from the static getRequiredConverters method of that DAO's
   * implementation.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // A mutable map filled in the same order as the Lazy fields, one entry per DAO.
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The key is the interface class and the value comes from the implementation class. A DAO
    // added without an entry here has its converter needs left out of this map.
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
    _typeConvertersMap.put(AchievementDao::class, AchievementDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserAchievementDao::class, UserAchievementDao_Impl.getRequiredConverters())
    // The last of the DAO entries. The final map holds one key for each of the 32 DAO interfaces.
    _typeConvertersMap.put(CompanyCategoryDao::class, CompanyCategoryDao_Impl.getRequiredConverters())
    // Returned as the mutable map itself, not a copy.
    return _typeConvertersMap
  }

  /**
   * Returns an empty set: the database uses no auto-migration spec classes, which matches
   * createAutoMigrations returning no migrations.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    // The set is empty and mutable, so any AutoMigrationSpec class added later must be listed here
    // as well.
    return _autoMigrationSpecsSet
  }
}
