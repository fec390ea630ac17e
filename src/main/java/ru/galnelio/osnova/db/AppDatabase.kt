/*
 * Declares the Room database: the entity list fixes the schema, Room implements each abstract DAO
 * property, and the companion hands out one shared instance. The Json passed in is stored in the
 * companion before building, because AppRoomBuilder reads it to construct the type converters.
 */
package ru.galnelio.osnova.db

import android.content.Context
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import kotlinx.serialization.json.Json
import ru.galnelio.osnova.db.converters.EmbedEntryPojoConverter
import ru.galnelio.osnova.db.converters.EntityTypeConverter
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
import ru.galnelio.osnova.db.entities.*
import ru.galnelio.osnova.db.entities.achievements.AchievementDb
import ru.galnelio.osnova.db.entities.achievements.UserAchievementDb

/**
 * Every class listed becomes a table. Adding, removing or changing an entity changes the schema,
 * so OSNOVA_DATABASE_VERSION must be raised with it or Room will refuse to open the existing file.
 */
@Database(
    entities = [
        DBEntry::class,
        PostDb::class,
        DBPagingRemoteKey::class,
        DBBlock::class,
        DBSubsite::class,
        DBComment::class,
        PostBlockDb::class,
        SubsiteDb::class,
        GifDb::class,
        AchievementDb::class,
        DBBadge::class,
        EntityPlaceDb::class,
        SearchHistoryDb::class,
        DBBookmark::class,
        DBAttach::class,
        CompanyCategoryDb::class,
        UserAchievementDb::class,
        DBMessengerChannel::class,
        DBMessengerChannelSettings::class,
        DBMessengerMessage::class,
        ReactionCounterDb::class,
        DBMessengerAuthor::class,
        DBNotificationsCount::class,
        DBNotification::class,
        DBSingle::class,
        DBTimeout::class,
        DBMention::class,
        LocateDb::class,
        TopicDb::class,
        DBDraft::class,
        ReactionAssetDb::class,
    ],
    version = AppDatabase.OSNOVA_DATABASE_VERSION
)
/**
 * Both converters take a Json in their constructors, so the instances registered in AppRoomBuilder
 * are the ones used for these columns.
 */
@TypeConverters(
    EmbedEntryPojoConverter::class,
    EntityTypeConverter::class
)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates an implementation for each abstract DAO property below.
     */
    abstract val entryDao: EntryDao
    abstract val postDao: PostDao
    abstract val pagingRemoteKeyDao: PagingRemoteKeyDao
    abstract val blocksDao: BlocksDao
    abstract val subsiteDao: SubsiteDao
    abstract val commentsDao: CommentsDao
    abstract val postBlocksV2Dao: PostBlocksV2Dao
    abstract val subsitesV2Dao: SubsitesV2Dao
    abstract val gifDao: GifDao
    abstract val achievementDao: AchievementDao
    abstract val badgesDao: BadgesDao
    abstract val entitiesPlacesDao: EntityPlaceDao
    abstract val searchHistoryDao: SearchHistoryDao
    abstract val bookmarksDao: BookmarksDao
    abstract val attachesDao: AttachesDao
    abstract val companyCategoryDao: CompanyCategoryDao
    abstract val userAchievementDao: UserAchievementDao
    abstract val messengerDao: MessengerDao
    abstract val messengerChannelsDao: MessengerChannelsDao
    abstract val messengerChannelSettingsDao: MessengerChannelSettingsDao
    abstract val messengerMessagesDao: MessengerMessagesDao
    abstract val reactionCounterDao: ReactionCounterDao
    abstract val messengerAuthorsDao: MessengerAuthorsDao
    abstract val notificationsCountDao: NotificationsCountDao
    abstract val notificationsDao: NotificationsDao
    abstract val timeoutDao: TimeoutDao
    abstract val mentionsDao: MentionDao
    abstract val locateDao: LocateDao
    abstract val topicDao: TopicDao
    abstract val commentDraftDao: CommentsDraftDao
    abstract val singlesDao: SinglesDao
    abstract val reactionAssetDao: ReactionAssetDao

    companion object {
        /**
         * This is the database file name on the device; renaming it opens a new, empty database
         * and leaves the old file behind.
         */
        const val DATABASE_NAME = "osnova_room_database"
        /**
         * No migrations are registered and AppRoomBuilder enables destructive fallback, so
         * changing this number drops and recreates all tables, erasing stored data instead of
         * migrating it.
         */
        const val OSNOVA_DATABASE_VERSION = 99

        /**
         * Volatile lets a thread that reads instance outside the lock see the object another
         * thread published.
         */
        @Volatile
        private var instance: AppDatabase? = null
        /**
         * AppRoomBuilder reads this when creating the converters; reading it before buildDatabase
         * has assigned it throws UninitializedPropertyAccessException.
         */
        lateinit var json: Json

        /**
         * The json assignment must stay ahead of the build call. Each call creates a new database
         * object and does not update instance, so calling this directly bypasses the shared
         * instance.
         */
        fun buildDatabase(context: Context, json: Json): AppDatabase {
            this.json = json
            return AppRoomBuilder(context).build(
                DATABASE_NAME
            )
        }

        /**
         * Double-checked locking: the unlocked check handles the common case, and the second check
         * inside synchronized stops two racing threads from both building. Once an instance
         * exists, the json argument of later calls is ignored.
         */
        fun getInstance(context: Context, json: Json): AppDatabase {
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(
                    context,
                    json
                ).also { instance = it }
            }
        }
    }
}
