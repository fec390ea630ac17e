/*
 * Binds the Room database and each of its DAOs into the application-wide Hilt graph.
 * provideAppDatabase is the one scoped binding: it builds the database once from the application
 * context and the shared Json, and each DAO provider takes that instance and returns one of its
 * properties. The DAO providers carry no scope, so Dagger calls them again on each injection, but
 * they all read from the same database object.
 */
package ru.galnelio.osnova.di

import javax.inject.Named
import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.serialization.json.Json

import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.dao.AttachesDao
import ru.galnelio.osnova.db.dao.BadgesDao
import ru.galnelio.osnova.db.dao.BookmarksDao
import ru.galnelio.osnova.db.dao.CommentsDao
import ru.galnelio.osnova.db.dao.CommentsDraftDao
import ru.galnelio.osnova.db.dao.CompanyCategoryDao
import ru.galnelio.osnova.db.dao.EntryDao
import ru.galnelio.osnova.db.dao.GifDao
import ru.galnelio.osnova.db.dao.LocateDao
import ru.galnelio.osnova.db.dao.MentionDao
import ru.galnelio.osnova.db.dao.MessengerDao
import ru.galnelio.osnova.db.dao.NotificationsCountDao
import ru.galnelio.osnova.db.dao.NotificationsDao
import ru.galnelio.osnova.db.dao.PagingRemoteKeyDao
import ru.galnelio.osnova.db.dao.PostDao
import ru.galnelio.osnova.db.dao.ReactionAssetDao
import ru.galnelio.osnova.db.dao.ReactionCounterDao
import ru.galnelio.osnova.db.dao.SearchHistoryDao
import ru.galnelio.osnova.db.dao.SubsiteDao
import ru.galnelio.osnova.db.dao.TimeoutDao
import ru.galnelio.osnova.db.dao.TopicDao
import ru.galnelio.osnova.db.dao.achievements.AchievementDao
import ru.galnelio.osnova.db.dao.achievements.UserAchievementDao

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
object RoomModule {
    /**
     * Every DAO provider follows this pattern. Its AppDatabase argument resolves to the singleton
     * built by provideAppDatabase, so no DAO provider opens a database of its own.
     */
    @Provides
    fun provideAchievementDao(room: AppDatabase): AchievementDao = room.achievementDao

    /**
     * Json is passed in so the database uses the same serializer configuration that SdkModule
     * provides. The named database-name String below is not an argument here:
     * AppDatabase.getInstance receives only the context and json.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(
        @ApplicationContext context: Context,
        json: Json
    ): AppDatabase = AppDatabase.getInstance(context, json)

    @Provides
    fun provideAttachesDao(room: AppDatabase): AttachesDao = room.attachesDao

    @Provides
    fun provideBadgesDao(room: AppDatabase): BadgesDao = room.badgesDao

    @Provides
    fun provideBookmarksDao(room: AppDatabase): BookmarksDao = room.bookmarksDao

    /**
     * The provided type is CommentsDraftDao, but the property read is commentDraftDao. When either
     * name is renamed, the other must be kept in step.
     */
    @Provides
    fun provideCommentsDraftDao(room: AppDatabase): CommentsDraftDao = room.commentDraftDao

    @Provides
    fun provideCommentsDao(room: AppDatabase): CommentsDao = room.commentsDao

    @Provides
    fun provideCompanyCategoryDao(room: AppDatabase): CompanyCategoryDao = room.companyCategoryDao

    /**
     * A String binding, so it carries a name: RepoModule binds the subscriptions tag as a String
     * too.
     */
    @Provides
    @Named("databaseName")
    fun provideRoomDatabaseName(): String = "osnova_room_database"

    @Provides
    fun provideEntryDao(room: AppDatabase): EntryDao = room.entryDao

    @Provides
    fun provideGifDao(room: AppDatabase): GifDao = room.gifDao

    @Provides
    fun provideLocateDao(room: AppDatabase): LocateDao = room.locateDao

    @Provides
    fun provideMentionDao(room: AppDatabase): MentionDao = room.mentionsDao

    @Provides
    fun provideMessengerDao(room: AppDatabase): MessengerDao = room.messengerDao

    @Provides
    fun provideNotificationsCountDao(room: AppDatabase): NotificationsCountDao =
        room.notificationsCountDao

    @Provides
    fun provideNotificationsDao(room: AppDatabase): NotificationsDao = room.notificationsDao

    @Provides
    fun providePagingRemoteKeyDao(room: AppDatabase): PagingRemoteKeyDao =
        room.pagingRemoteKeyDao

    @Provides
    fun providePostDao(room: AppDatabase): PostDao = room.postDao

    @Provides
    fun provideReactionAssetDao(room: AppDatabase): ReactionAssetDao = room.reactionAssetDao

    @Provides
    fun provideReactionCounterDao(room: AppDatabase): ReactionCounterDao =
        room.reactionCounterDao

    @Provides
    fun provideSearchHistoryDao(room: AppDatabase): SearchHistoryDao = room.searchHistoryDao

    @Provides
    fun provideSubsiteDao(room: AppDatabase): SubsiteDao = room.subsiteDao

    @Provides
    fun provideTimeoutDao(room: AppDatabase): TimeoutDao = room.timeoutDao

    @Provides
    fun provideTopicDao(room: AppDatabase): TopicDao = room.topicDao

    @Provides
    fun provideUserAchievementDao(room: AppDatabase): UserAchievementDao =
        room.userAchievementDao
}
