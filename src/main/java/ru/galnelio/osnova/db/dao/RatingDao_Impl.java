/*
 * Stores and reads rows of the Rating table through a Room database, and joins each rating to a
 * row from the Subsites table. The write methods (insertAll, deleteByKey, deleteAll) are suspend
 * calls that run through CoroutinesRoom.execute, each inside its own transaction. observeRatings
 * returns a LiveData that runs its query again when Rating or Subsites changes. Each run scans the
 * rating rows twice. The first pass collects inAppUniqueTag keys into an ArrayMap,
 * fillSubsitesByTags then fills that map from Subsites, and the second pass builds RatingPOJO
 * objects, each paired with its matching DBSubsite. The EntityTypeConverter is fetched from the
 * database on first use and shared by the reads that decode list and subtype columns.
 */
package ru.galnelio.osnova.db.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.galnelio.osnova.db.Embeds;
import ru.galnelio.osnova.db.converters.EntityTypeConverter;
import ru.galnelio.osnova.db.entities.DBRating;
import ru.galnelio.osnova.db.entities.DBSubsite;
import ru.galnelio.osnova.db.pojo.RatingPOJO;
import ru.galnelio.osnova.sdk.model.SocialAccount;

/**
 * The constructor builds the insertion adapter and the two delete statements, all tied to the same
 * database. Only the type converter is created later, on first use, so constructing this DAO does
 * no database work.
 */
public final class RatingDao_Impl implements RatingDao {
  /**
   * The same database serves every query, every transaction, the shared statements and the
   * invalidation tracker that drives observeRatings.
   */
  private final RoomDatabase __db;

  /**
   * Writes DBRating objects with the INSERT statement below. insertAll calls it inside a
   * transaction.
   */
  private final EntityInsertionAdapter<DBRating> __insertionAdapterOfDBRating;

  /**
   * Shared statements are reused across calls. Each acquire must be paired with a release, which
   * deleteByKey and deleteAll do in an outer finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTag;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * volatile makes a converter written under the lock in __getEntityTypeConverter visible to
   * threads that read it without the lock.
   */
  private volatile EntityTypeConverter __entityTypeConverter;

  public RatingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBRating = new EntityInsertionAdapter<DBRating>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a new row that conflicts with an existing one on a key or unique
        // constraint replaces it instead of making the insert fail.
        return "INSERT OR REPLACE INTO `Rating` (`subsiteId`,`position`,`state`,`rating`,`categoryName`,`categoryId`,`tabName`,`tabTag`,`inAppTagName`,`inAppUniqueTag`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DBRating value) {
        // The placeholder numbers 1 to 10 must follow the column order in the query above. Adding
        // or reordering a column means changing both places together.
        statement.bindLong(1, value.getSubsiteId());
        // A null position is stored as SQL NULL rather than 0. observeRatings sorts by this
        // column, so such rows come first.
        if (value.getPosition() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getPosition());
        }
        // state is bound as a plain number with no null branch, unlike the text columns that
        // follow.
        statement.bindLong(3, value.getState());
        if (value.getRating() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getRating());
        }
        if (value.getCategoryName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCategoryName());
        }
        if (value.getCategoryId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getCategoryId());
        }
        if (value.getTabName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getTabName());
        }
        if (value.getTabTag() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getTabTag());
        }
        if (value.getInAppTagName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getInAppTagName());
        }
        if (value.getInAppUniqueTag() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getInAppUniqueTag());
        }
      }
    };
    this.__preparedStmtOfDeleteByTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The list has a single placeholder, so the whole tags string is compared as one value.
        // Only rows whose inAppTagName equals it exactly are deleted, and a comma-separated string
        // is matched as one literal.
        final String _query = "DELETE FROM Rating WHERE inAppTagName IN (?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every Rating row. Subsites rows are untouched, so observeRatings then emits an
        // empty list while the subsites remain stored.
        final String _query = "DELETE FROM Rating";
        return _query;
      }
    };
  }

  /**
   * Double-checked locking: the unlocked check skips synchronization once the converter is set,
   * and the second check inside the lock stops two threads that both saw null from each fetching
   * it.
   */
  private EntityTypeConverter __getEntityTypeConverter() {
    if (__entityTypeConverter == null) {
      synchronized(this) {
        if(__entityTypeConverter == null) {
          // Returns the converter instance registered with the database. getRequiredConverters
          // declares this class so the database knows it must be supplied.
          __entityTypeConverter = this.__db.getTypeConverter(EntityTypeConverter.class);
        }
      }
    }
    return __entityTypeConverter;
  }

  @Override
  public Object insertAll(final List<DBRating> ratings,
      final Continuation<? super Unit> arg1) {
    // The second argument marks the work as a transaction, so Room runs the callable on its
    // transaction executor. The coroutine resumes with Unit when the callable finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction commits only if setTransactionSuccessful ran. If inserting any element
        // throws, that line is skipped and the whole batch rolls back. For example, with three
        // ratings where the third fails, none of the three is kept.
        __db.beginTransaction();
        try {
          // An empty list inserts nothing, and the transaction still commits.
          __insertionAdapterOfDBRating.insert(ratings);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object deleteByKey(final String tags, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The acquired statement is released in the outer finally block, so it is returned even
        // when binding or execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTag.acquire();
        // A null tags value binds NULL. In SQL, comparing with NULL is never true, so `IN (NULL)`
        // deletes no rows.
        if (tags == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, tags);
        }
        try {
          // The transaction opens only after binding. Its inner finally block ends it before the
          // outer finally block releases the statement, so the statement is never given back while
          // its transaction is still open.
          __db.beginTransaction();
          try {
            _stmt.C();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByTag.release(_stmt);
        }
      }
    }, arg1);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same acquire, transaction and release nesting as deleteByKey, but with nothing to bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.C();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public LiveData<List<RatingPOJO>> observeRatings(final String tags, final String tabTags) {
    // Both filters are equality tests, so a null argument matches no row and the list comes back
    // empty. SQLite sorts NULL first in ascending order, so ratings with no position lead the
    // list.
    final String _sql = "SELECT * FROM Rating WHERE inAppTagName=? AND tabTag=? ORDER BY position ASC";
    // The query is acquired once here and bound once. Every re-run of the callable below reuses
    // it, and it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tags == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tags);
    }
    _argIndex = 2;
    if (tabTags == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tabTags);
    }
    // Both table names are listed because the result carries Subsites data too. A change to either
    // table invalidates the LiveData and re-runs the callable. The true flag runs that callable
    // inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Subsites","Rating"}, true, new Callable<List<RatingPOJO>>() {
      @Override
      public List<RatingPOJO> call() throws Exception {
        // One transaction covers the Rating read and the Subsites read in fillSubsitesByTags, so
        // both see the same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // getColumnIndexOrThrow fails at once if a column is missing from the result.
            // inAppTagName is not looked up because the RatingPOJO constructor below takes no such
            // value.
            final int _cursorIndexOfSubsiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "subsiteId");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "tabName");
            final int _cursorIndexOfTabTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tabTag");
            final int _cursorIndexOfInAppUniqueTag = CursorUtil.getColumnIndexOrThrow(_cursor, "inAppUniqueTag");
            // Keys start mapped to null as placeholders. Repeated tags collapse into one key, so
            // each subsite is requested once. For example, three ratings tagged a, a and b give
            // the map {a: null, b: null}.
            final ArrayMap<String, DBSubsite> _collectionSubsite = new ArrayMap<String, DBSubsite>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfInAppUniqueTag)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfInAppUniqueTag);
              }
              // Rows with a NULL tag add no key and later get a null subsite.
              if (_tmpKey != null) {
                _collectionSubsite.put(_tmpKey, null);
              }
            }
            // Rewinds to before the first row so the second loop starts again at row 0. Without
            // this, moveToNext would return false at once and the result would be empty.
            _cursor.moveToPosition(-1);
            // Replaces the placeholder values in the map in place. Keys with no matching Subsites
            // row stay mapped to null.
            fillSubsitesByTags(_collectionSubsite);
            // The list is sized by the row count because each row yields exactly one RatingPOJO.
            final List<RatingPOJO> _result = new ArrayList<RatingPOJO>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RatingPOJO _item;
              final Integer _tmpSubsiteId;
              // subsiteId is read as a nullable Integer, so a NULL column becomes null instead of
              // 0.
              if (_cursor.isNull(_cursorIndexOfSubsiteId)) {
                _tmpSubsiteId = null;
              } else {
                _tmpSubsiteId = _cursor.getInt(_cursorIndexOfSubsiteId);
              }
              final Integer _tmpPosition;
              if (_cursor.isNull(_cursorIndexOfPosition)) {
                _tmpPosition = null;
              } else {
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              }
              final int _tmpState;
              // state has no null check, matching the way it is bound when inserted.
              _tmpState = _cursor.getInt(_cursorIndexOfState);
              final String _tmpRating;
              if (_cursor.isNull(_cursorIndexOfRating)) {
                _tmpRating = null;
              } else {
                _tmpRating = _cursor.getString(_cursorIndexOfRating);
              }
              final String _tmpCategoryName;
              if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                _tmpCategoryName = null;
              } else {
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
              }
              final String _tmpCategoryId;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
              }
              final String _tmpTabName;
              if (_cursor.isNull(_cursorIndexOfTabName)) {
                _tmpTabName = null;
              } else {
                _tmpTabName = _cursor.getString(_cursorIndexOfTabName);
              }
              final String _tmpTabTag;
              if (_cursor.isNull(_cursorIndexOfTabTag)) {
                _tmpTabTag = null;
              } else {
                _tmpTabTag = _cursor.getString(_cursorIndexOfTabTag);
              }
              final String _tmpInAppUniqueTag;
              if (_cursor.isNull(_cursorIndexOfInAppUniqueTag)) {
                _tmpInAppUniqueTag = null;
              } else {
                _tmpInAppUniqueTag = _cursor.getString(_cursorIndexOfInAppUniqueTag);
              }
              // The tag is read a second time as the lookup key. It holds the same value as
              // _tmpInAppUniqueTag and is kept as a separate local.
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfInAppUniqueTag)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfInAppUniqueTag);
              }
              final DBSubsite _tmpSubsiteRelation;
              // A rating whose tag matched no Subsites row gets null here, just like one with no
              // tag.
              if (_tmpKey_1 != null) {
                _tmpSubsiteRelation = _collectionSubsite.get(_tmpKey_1);
              } else {
                _tmpSubsiteRelation = null;
              }
              // The constructor arguments must follow RatingPOJO's parameter order. The related
              // subsite is passed last.
              _item = new RatingPOJO(_tmpSubsiteId,_tmpPosition,_tmpState,_tmpRating,_tmpCategoryName,_tmpCategoryId,_tmpTabName,_tmpTabTag,_tmpInAppUniqueTag,_tmpSubsiteRelation);
              _result.add(_item);
            }
            // The transaction only reads, so marking it successful just lets endTransaction finish
            // it normally.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The query is released when this callable is garbage collected, since it is reused for
      // every re-run while the LiveData exists.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Sets each key's value to the DBSubsite whose inAppUniqueTag equals that key. If several
   * Subsites rows share a tag, the one read last overwrites the earlier ones.
   */
  private void fillSubsitesByTags(final ArrayMap<String, DBSubsite> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map means no rating carried a tag, so no query is built at all.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for a single query: fetch them in chunks
    if (_map.size() > 999) {
      // 999 matches SQLite's default limit on bound parameters in one statement.
      // recursiveFetchArrayMap hands this lambda maps of at most that size and copies their
      // results back into _map. For example, 2500 keys lead to several calls, each under the
      // limit.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipSubsitesAscRuCmttOsnovaDbEntitiesDBSubsite(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column list is spelled out so its order is known. The fixed cursor indexes below depend
    // on this exact order.
    _stringBuilder.append("SELECT `id`,`url`,`type`,`created`,`name`,`description`,`rules`,`avatarUrl`,`avatarUuid`,`avatarType`,`avatarColor`,`karma`,`isMuted`,`isVerified`,`isPlus`,`isPro`,`badgeId`,`isEnableWriting`,`isBanned`,`isSubscribed`,`isRecommended`,`isFavorited`,`isUnsubscribable`,`isSubscribedToNewPosts`,`isSubsitesTuned`,`activeUntil`,`pushTopic`,`userHash`,`messengerHash`,`messengerHashExpirationTime`,`canChangeAvatar`,`canChangeCover`,`isOnline`,`onlineStatusText`,`isAvailableForMessenger`,`socialAccounts`,`userHashes`,`hashtags`,`isAdult`,`isBlurNsfw`,`hidePromoBlocks`,`subsiteSubType`,`coverY`,`entryId`,`inAppPosition`,`inAppTagName`,`inAppDataType`,`inAppSaveForever`,`isFrozen`,`isRemovedByUserRequest`,`isUnverifiedBlogForCompanyWithoutPro`,`inAppUniqueTag`,`contacts_socials`,`contacts_siteTitle`,`contacts_siteUrl`,`contacts_email`,`contacts_contacts`,`counters_entries`,`counters_comments`,`counters_favorites`,`counters_subscribers`,`counters_subscriptions`,`counters_votes_entries`,`commentEditor_enabled`,`commentEditor_who`,`commentEditor_text`,`commentEditor_until`,`commentEditor_reason`,`cover_uuid`,`cover_width`,`cover_height`,`cover_type`,`cover_color`,`cover_previewBase64`,`cover_extService_name`,`cover_extService_id`,`cover_extService_mp4Url`,`cover_extService_data_name`,`cover_extService_data_oId`,`cover_extService_data_vId`,`cover_extService_data_hash`,`bannedInfo_text`,`bannedInfo_until`,`bannedInfo_reason` FROM `Subsites` WHERE `inAppUniqueTag` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one question mark per key, separated by commas. For example, 3 keys give "?,?,?",
    // which closes into `IN (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key, and no other parameters in the query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows the key set's iteration order. The order does not matter because rows are
    // matched back by their key column, not by position.
    for (String _item : __mapKeySet) {
      // The caller adds only non-null keys, so this branch is not reached from observeRatings.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex += 1;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name. If it is absent, the method returns early and every value
      // in the map stays null. The finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "inAppUniqueTag");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These indexes hold only because the SELECT lists exactly these columns in this order,
      // starting from 0. For example, inAppUniqueTag is the 52nd column, at index 51.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfUrl = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfCreated = 3;
      final int _cursorIndexOfName = 4;
      final int _cursorIndexOfDescription = 5;
      final int _cursorIndexOfRules = 6;
      final int _cursorIndexOfAvatarUrl = 7;
      final int _cursorIndexOfAvatarUuid = 8;
      final int _cursorIndexOfAvatarType = 9;
      final int _cursorIndexOfAvatarColor = 10;
      final int _cursorIndexOfKarma = 11;
      final int _cursorIndexOfIsMuted = 12;
      final int _cursorIndexOfIsVerified = 13;
      final int _cursorIndexOfIsPlus = 14;
      final int _cursorIndexOfIsPro = 15;
      final int _cursorIndexOfBadgeId = 16;
      final int _cursorIndexOfIsEnableWriting = 17;
      final int _cursorIndexOfIsBanned = 18;
      final int _cursorIndexOfIsSubscribed = 19;
      final int _cursorIndexOfIsRecommended = 20;
      final int _cursorIndexOfIsFavorited = 21;
      final int _cursorIndexOfIsUnsubscribable = 22;
      final int _cursorIndexOfIsSubscribedToNewPosts = 23;
      final int _cursorIndexOfIsSubsitesTuned = 24;
      final int _cursorIndexOfActiveUntil = 25;
      final int _cursorIndexOfPushTopic = 26;
      final int _cursorIndexOfUserHash = 27;
      final int _cursorIndexOfMessengerHash = 28;
      final int _cursorIndexOfMessengerHashExpirationTime = 29;
      final int _cursorIndexOfCanChangeAvatar = 30;
      final int _cursorIndexOfCanChangeCover = 31;
      final int _cursorIndexOfIsOnline = 32;
      final int _cursorIndexOfOnlineStatusText = 33;
      final int _cursorIndexOfIsAvailableForMessenger = 34;
      final int _cursorIndexOfSocialAccounts = 35;
      final int _cursorIndexOfUserHashes = 36;
      final int _cursorIndexOfHashtags = 37;
      final int _cursorIndexOfIsAdult = 38;
      final int _cursorIndexOfIsBlurNsfw = 39;
      final int _cursorIndexOfHidePromoBlocks = 40;
      final int _cursorIndexOfSubsiteSubType = 41;
      final int _cursorIndexOfCoverY = 42;
      final int _cursorIndexOfEntryId = 43;
      final int _cursorIndexOfInAppPosition = 44;
      final int _cursorIndexOfInAppTagName = 45;
      final int _cursorIndexOfInAppDataType = 46;
      final int _cursorIndexOfInAppSaveForever = 47;
      final int _cursorIndexOfIsFrozen = 48;
      final int _cursorIndexOfIsRemovedByUserRequest = 49;
      final int _cursorIndexOfIsUnverifiedBlogForCompanyWithoutPro = 50;
      final int _cursorIndexOfInAppUniqueTag = 51;
      final int _cursorIndexOfContactsSocials = 52;
      final int _cursorIndexOfContactsSiteTitle = 53;
      final int _cursorIndexOfContactsSiteUrl = 54;
      final int _cursorIndexOfContactsEmail = 55;
      final int _cursorIndexOfContactsContacts = 56;
      final int _cursorIndexOfCountersEntries = 57;
      final int _cursorIndexOfCountersComments = 58;
      final int _cursorIndexOfCountersFavorites = 59;
      final int _cursorIndexOfCountersSubscribers = 60;
      final int _cursorIndexOfCountersSubscriptions = 61;
      final int _cursorIndexOfCountersVotesEntries = 62;
      final int _cursorIndexOfCommentEditorEnabled = 63;
      final int _cursorIndexOfCommentEditorWho = 64;
      final int _cursorIndexOfCommentEditorText = 65;
      final int _cursorIndexOfCommentEditorUntil = 66;
      final int _cursorIndexOfCommentEditorReason = 67;
      final int _cursorIndexOfCoverUuid = 68;
      final int _cursorIndexOfCoverWidth = 69;
      final int _cursorIndexOfCoverHeight = 70;
      final int _cursorIndexOfCoverType = 71;
      final int _cursorIndexOfCoverColor = 72;
      final int _cursorIndexOfCoverPreviewBase64 = 73;
      final int _cursorIndexOfCoverExtServiceName = 74;
      final int _cursorIndexOfCoverExtServiceId = 75;
      final int _cursorIndexOfCoverExtServiceMp4Url = 76;
      final int _cursorIndexOfCoverExtServiceDataName = 77;
      final int _cursorIndexOfCoverExtServiceDataOId = 78;
      final int _cursorIndexOfCoverExtServiceDataVId = 79;
      final int _cursorIndexOfCoverExtServiceDataHash = 80;
      final int _cursorIndexOfBannedInfoText = 81;
      final int _cursorIndexOfBannedInfoUntil = 82;
      final int _cursorIndexOfBannedInfoReason = 83;
      while (_cursor.moveToNext()) {
        final String _key;
        if (_cursor.isNull(_itemKeyIndex)) {
          _key = null;
        } else {
          _key = _cursor.getString(_itemKeyIndex);
        }
        // Rows whose key was not requested, or whose key is NULL, are skipped. The IN filter
        // normally already excludes them.
        if (_key != null && _map.containsKey(_key)) {
          final Embeds.SubsiteCounters _tmpCounters;
          // An embedded group becomes null only when all of its columns are NULL. If even one
          // counter is set, an object is built and its other fields are null.
          if (_cursor.isNull(_cursorIndexOfCountersEntries) && _cursor.isNull(_cursorIndexOfCountersComments) && _cursor.isNull(_cursorIndexOfCountersFavorites) && _cursor.isNull(_cursorIndexOfCountersSubscribers) && _cursor.isNull(_cursorIndexOfCountersSubscriptions) && _cursor.isNull(_cursorIndexOfCountersVotesEntries)) {
            _tmpCounters = null;
          } else {
            final Integer _tmpEntries;
            if (_cursor.isNull(_cursorIndexOfCountersEntries)) {
              _tmpEntries = null;
            } else {
              _tmpEntries = _cursor.getInt(_cursorIndexOfCountersEntries);
            }
            final Integer _tmpComments;
            if (_cursor.isNull(_cursorIndexOfCountersComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getInt(_cursorIndexOfCountersComments);
            }
            final Integer _tmpFavorites;
            if (_cursor.isNull(_cursorIndexOfCountersFavorites)) {
              _tmpFavorites = null;
            } else {
              _tmpFavorites = _cursor.getInt(_cursorIndexOfCountersFavorites);
            }
            final Integer _tmpSubscribers;
            if (_cursor.isNull(_cursorIndexOfCountersSubscribers)) {
              _tmpSubscribers = null;
            } else {
              _tmpSubscribers = _cursor.getInt(_cursorIndexOfCountersSubscribers);
            }
            final Integer _tmpSubscriptions;
            if (_cursor.isNull(_cursorIndexOfCountersSubscriptions)) {
              _tmpSubscriptions = null;
            } else {
              _tmpSubscriptions = _cursor.getInt(_cursorIndexOfCountersSubscriptions);
            }
            final Embeds.SubsiteCountersVotes _tmpCountersVotes;
            // The votes object exists only when its single column is non-null, so a counters
            // object can hold a null votes value.
            if (!_cursor.isNull(_cursorIndexOfCountersVotesEntries)) {
              final int _tmpEntries_1;
              _tmpEntries_1 = _cursor.getInt(_cursorIndexOfCountersVotesEntries);
              _tmpCountersVotes = new Embeds.SubsiteCountersVotes(_tmpEntries_1);
            } else {
              _tmpCountersVotes = null;
            }
            _tmpCounters = new Embeds.SubsiteCounters(_tmpEntries, _tmpComments, _tmpFavorites, _tmpSubscribers, _tmpSubscriptions, _tmpCountersVotes);
          }
          final Embeds.SubsiteCommentEditor _tmpCommentEditor;
          if (_cursor.isNull(_cursorIndexOfCommentEditorEnabled) && _cursor.isNull(_cursorIndexOfCommentEditorWho) && _cursor.isNull(_cursorIndexOfCommentEditorText) && _cursor.isNull(_cursorIndexOfCommentEditorUntil) && _cursor.isNull(_cursorIndexOfCommentEditorReason)) {
            _tmpCommentEditor = null;
          } else {
            final boolean _tmpEnabled;
            final int _tmp;
            // enabled has no null check. Any nonzero value reads as true, and 0 reads as false.
            _tmp = _cursor.getInt(_cursorIndexOfCommentEditorEnabled);
            _tmpEnabled = _tmp != 0;
            final String _tmpWho;
            if (_cursor.isNull(_cursorIndexOfCommentEditorWho)) {
              _tmpWho = null;
            } else {
              _tmpWho = _cursor.getString(_cursorIndexOfCommentEditorWho);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfCommentEditorText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfCommentEditorText);
            }
            final String _tmpUntil;
            if (_cursor.isNull(_cursorIndexOfCommentEditorUntil)) {
              _tmpUntil = null;
            } else {
              _tmpUntil = _cursor.getString(_cursorIndexOfCommentEditorUntil);
            }
            final String _tmpReason;
            if (_cursor.isNull(_cursorIndexOfCommentEditorReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfCommentEditorReason);
            }
            _tmpCommentEditor = new Embeds.SubsiteCommentEditor(_tmpEnabled,_tmpWho,_tmpText,_tmpUntil,_tmpReason);
          }
          final Embeds.DBThumb _tmpCover;
          // The cover group also covers its nested ext service and data columns. A single non-null
          // nested column, such as the data hash, is enough to produce a DBThumb.
          if (_cursor.isNull(_cursorIndexOfCoverUuid) && _cursor.isNull(_cursorIndexOfCoverWidth) && _cursor.isNull(_cursorIndexOfCoverHeight) && _cursor.isNull(_cursorIndexOfCoverType) && _cursor.isNull(_cursorIndexOfCoverColor) && _cursor.isNull(_cursorIndexOfCoverPreviewBase64) && _cursor.isNull(_cursorIndexOfCoverExtServiceName) && _cursor.isNull(_cursorIndexOfCoverExtServiceId) && _cursor.isNull(_cursorIndexOfCoverExtServiceMp4Url) && _cursor.isNull(_cursorIndexOfCoverExtServiceDataName) && _cursor.isNull(_cursorIndexOfCoverExtServiceDataOId) && _cursor.isNull(_cursorIndexOfCoverExtServiceDataVId) && _cursor.isNull(_cursorIndexOfCoverExtServiceDataHash)) {
            _tmpCover = null;
          } else {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfCoverUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfCoverUuid);
            }
            final Integer _tmpWidth;
            if (_cursor.isNull(_cursorIndexOfCoverWidth)) {
              _tmpWidth = null;
            } else {
              _tmpWidth = _cursor.getInt(_cursorIndexOfCoverWidth);
            }
            final Integer _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfCoverHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getInt(_cursorIndexOfCoverHeight);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfCoverType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfCoverType);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfCoverColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfCoverColor);
            }
            final String _tmpPreviewBase64;
            if (_cursor.isNull(_cursorIndexOfCoverPreviewBase64)) {
              _tmpPreviewBase64 = null;
            } else {
              _tmpPreviewBase64 = _cursor.getString(_cursorIndexOfCoverPreviewBase64);
            }
            final Embeds.DBExtService _tmpExtService;
            // This nested group applies the same rule, at one level deeper.
            if (_cursor.isNull(_cursorIndexOfCoverExtServiceName) && _cursor.isNull(_cursorIndexOfCoverExtServiceId) && _cursor.isNull(_cursorIndexOfCoverExtServiceMp4Url) && _cursor.isNull(_cursorIndexOfCoverExtServiceDataName) && _cursor.isNull(_cursorIndexOfCoverExtServiceDataOId) && _cursor.isNull(_cursorIndexOfCoverExtServiceDataVId) && _cursor.isNull(_cursorIndexOfCoverExtServiceDataHash)) {
              _tmpExtService = null;
            } else {
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfCoverExtServiceName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfCoverExtServiceName);
              }
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfCoverExtServiceId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfCoverExtServiceId);
              }
              final String _tmpMp4Url;
              if (_cursor.isNull(_cursorIndexOfCoverExtServiceMp4Url)) {
                _tmpMp4Url = null;
              } else {
                _tmpMp4Url = _cursor.getString(_cursorIndexOfCoverExtServiceMp4Url);
              }
              final Embeds.DBExtService.Data _tmpData;
              // Data is built only when at least one of its four columns is set, so an ext service
              // can carry null data.
              if (_cursor.isNull(_cursorIndexOfCoverExtServiceDataName) && _cursor.isNull(_cursorIndexOfCoverExtServiceDataOId) && _cursor.isNull(_cursorIndexOfCoverExtServiceDataVId) && _cursor.isNull(_cursorIndexOfCoverExtServiceDataHash)) {
                _tmpData = null;
              } else {
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfCoverExtServiceDataName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfCoverExtServiceDataName);
                }
                final String _tmpOId;
                if (_cursor.isNull(_cursorIndexOfCoverExtServiceDataOId)) {
                  _tmpOId = null;
                } else {
                  _tmpOId = _cursor.getString(_cursorIndexOfCoverExtServiceDataOId);
                }
                final String _tmpVId;
                if (_cursor.isNull(_cursorIndexOfCoverExtServiceDataVId)) {
                  _tmpVId = null;
                } else {
                  _tmpVId = _cursor.getString(_cursorIndexOfCoverExtServiceDataVId);
                }
                final String _tmpHash;
                if (_cursor.isNull(_cursorIndexOfCoverExtServiceDataHash)) {
                  _tmpHash = null;
                } else {
                  _tmpHash = _cursor.getString(_cursorIndexOfCoverExtServiceDataHash);
                }
                _tmpData = new Embeds.DBExtService.Data(_tmpName_1,_tmpOId,_tmpVId,_tmpHash);
              }
              _tmpExtService = new Embeds.DBExtService(_tmpName,_tmpId,_tmpMp4Url,_tmpData);
            }
            _tmpCover = new Embeds.DBThumb(_tmpUuid,_tmpWidth,_tmpHeight,_tmpType,_tmpColor,_tmpPreviewBase64,_tmpExtService);
          }
          final Embeds.DBBannedInfo _tmpBannedInfo;
          // The until column is read as a Long, while the text and reason columns are strings.
          if (_cursor.isNull(_cursorIndexOfBannedInfoText) && _cursor.isNull(_cursorIndexOfBannedInfoUntil) && _cursor.isNull(_cursorIndexOfBannedInfoReason)) {
            _tmpBannedInfo = null;
          } else {
            final String _tmpText_1;
            if (_cursor.isNull(_cursorIndexOfBannedInfoText)) {
              _tmpText_1 = null;
            } else {
              _tmpText_1 = _cursor.getString(_cursorIndexOfBannedInfoText);
            }
            final Long _tmpUntil_1;
            if (_cursor.isNull(_cursorIndexOfBannedInfoUntil)) {
              _tmpUntil_1 = null;
            } else {
              _tmpUntil_1 = _cursor.getLong(_cursorIndexOfBannedInfoUntil);
            }
            final String _tmpReason_1;
            if (_cursor.isNull(_cursorIndexOfBannedInfoReason)) {
              _tmpReason_1 = null;
            } else {
              _tmpReason_1 = _cursor.getString(_cursorIndexOfBannedInfoReason);
            }
            _tmpBannedInfo = new Embeds.DBBannedInfo(_tmpText_1,_tmpUntil_1,_tmpReason_1);
          }
          final Embeds.SubsiteContact _tmpContacts;
          if (_cursor.isNull(_cursorIndexOfContactsSocials) && _cursor.isNull(_cursorIndexOfContactsSiteTitle) && _cursor.isNull(_cursorIndexOfContactsSiteUrl) && _cursor.isNull(_cursorIndexOfContactsEmail) && _cursor.isNull(_cursorIndexOfContactsContacts)) {
            _tmpContacts = null;
          } else {
            // The socials column is text that the converter decodes into a list of SocialAccount.
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfContactsSocials)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfContactsSocials);
            }
            final List<SocialAccount> _tmpSocials;
            // When the column is NULL, the converter receives null. The result in that case
            // depends on the converter.
            _tmpSocials = __getEntityTypeConverter().toSocialAccounts(_tmp_1);
            final String _tmpSiteTitle;
            if (_cursor.isNull(_cursorIndexOfContactsSiteTitle)) {
              _tmpSiteTitle = null;
            } else {
              _tmpSiteTitle = _cursor.getString(_cursorIndexOfContactsSiteTitle);
            }
            final String _tmpSiteUrl;
            if (_cursor.isNull(_cursorIndexOfContactsSiteUrl)) {
              _tmpSiteUrl = null;
            } else {
              _tmpSiteUrl = _cursor.getString(_cursorIndexOfContactsSiteUrl);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfContactsEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfContactsEmail);
            }
            final String _tmpContacts_1;
            if (_cursor.isNull(_cursorIndexOfContactsContacts)) {
              _tmpContacts_1 = null;
            } else {
              _tmpContacts_1 = _cursor.getString(_cursorIndexOfContactsContacts);
            }
            _tmpContacts = new Embeds.SubsiteContact(_tmpSocials,_tmpSiteTitle,_tmpSiteUrl,_tmpEmail,_tmpContacts_1);
          }
          final List<String> _tmpUserHashes;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfUserHashes)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfUserHashes);
          }
          // userHashes and hashtags are stored as text and decoded into lists by the same
          // converter method.
          _tmpUserHashes = __getEntityTypeConverter().toStringList(_tmp_2);
          final List<String> _tmpHashtags;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfHashtags)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfHashtags);
          }
          _tmpHashtags = __getEntityTypeConverter().toStringList(_tmp_3);
          final DBSubsite.SubsiteSubType _tmpSubsiteSubType;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfSubsiteSubType)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfSubsiteSubType);
          }
          // The subtype is stored as text and turned into DBSubsite.SubsiteSubType by the
          // converter.
          _tmpSubsiteSubType = __getEntityTypeConverter().toSubsiteSubType(_tmp_4);
          final List<SocialAccount> _tmpSocialAccounts;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfSocialAccounts)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfSocialAccounts);
          }
          _tmpSocialAccounts = __getEntityTypeConverter().toSocialAccounts(_tmp_5);
          final DBSubsite _item_1;
          final int _tmpId;
          // id, type, karma and the other non-null primitive columns are read without null checks.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final int _tmpType_1;
          _tmpType_1 = _cursor.getInt(_cursorIndexOfType);
          final Long _tmpCreated;
          if (_cursor.isNull(_cursorIndexOfCreated)) {
            _tmpCreated = null;
          } else {
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
          }
          final String _tmpName_2;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName_2 = null;
          } else {
            _tmpName_2 = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpRules;
          if (_cursor.isNull(_cursorIndexOfRules)) {
            _tmpRules = null;
          } else {
            _tmpRules = _cursor.getString(_cursorIndexOfRules);
          }
          final String _tmpAvatarUrl;
          if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
          }
          final String _tmpAvatarUuid;
          if (_cursor.isNull(_cursorIndexOfAvatarUuid)) {
            _tmpAvatarUuid = null;
          } else {
            _tmpAvatarUuid = _cursor.getString(_cursorIndexOfAvatarUuid);
          }
          final String _tmpAvatarType;
          if (_cursor.isNull(_cursorIndexOfAvatarType)) {
            _tmpAvatarType = null;
          } else {
            _tmpAvatarType = _cursor.getString(_cursorIndexOfAvatarType);
          }
          final String _tmpAvatarColor;
          if (_cursor.isNull(_cursorIndexOfAvatarColor)) {
            _tmpAvatarColor = null;
          } else {
            _tmpAvatarColor = _cursor.getString(_cursorIndexOfAvatarColor);
          }
          final long _tmpKarma;
          _tmpKarma = _cursor.getLong(_cursorIndexOfKarma);
          final boolean _tmpIsMuted;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsMuted);
          _tmpIsMuted = _tmp_6 != 0;
          final boolean _tmpIsVerified;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsVerified);
          _tmpIsVerified = _tmp_7 != 0;
          // Nullable flags go through an Integer so that NULL stays null. For example, NULL gives
          // null, 0 gives false and 2 gives true.
          final Boolean _tmpIsPlus;
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfIsPlus)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsPlus);
          }
          // The ternary keeps null distinct from false. Unboxing straight into a boolean would
          // throw on null.
          _tmpIsPlus = _tmp_8 == null ? null : _tmp_8 != 0;
          final Boolean _tmpIsPro;
          final Integer _tmp_9;
          if (_cursor.isNull(_cursorIndexOfIsPro)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsPro);
          }
          _tmpIsPro = _tmp_9 == null ? null : _tmp_9 != 0;
          final String _tmpBadgeId;
          if (_cursor.isNull(_cursorIndexOfBadgeId)) {
            _tmpBadgeId = null;
          } else {
            _tmpBadgeId = _cursor.getString(_cursorIndexOfBadgeId);
          }
          final boolean _tmpIsEnableWriting;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsEnableWriting);
          _tmpIsEnableWriting = _tmp_10 != 0;
          final boolean _tmpIsBanned;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfIsBanned);
          _tmpIsBanned = _tmp_11 != 0;
          final Boolean _tmpIsSubscribed;
          final Integer _tmp_12;
          if (_cursor.isNull(_cursorIndexOfIsSubscribed)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsSubscribed);
          }
          _tmpIsSubscribed = _tmp_12 == null ? null : _tmp_12 != 0;
          final boolean _tmpIsRecommended;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsRecommended);
          _tmpIsRecommended = _tmp_13 != 0;
          final boolean _tmpIsFavorited;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsFavorited);
          _tmpIsFavorited = _tmp_14 != 0;
          final boolean _tmpIsUnsubscribable;
          final int _tmp_15;
          _tmp_15 = _cursor.getInt(_cursorIndexOfIsUnsubscribable);
          _tmpIsUnsubscribable = _tmp_15 != 0;
          final Boolean _tmpIsSubscribedToNewPosts;
          final Integer _tmp_16;
          if (_cursor.isNull(_cursorIndexOfIsSubscribedToNewPosts)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _cursor.getInt(_cursorIndexOfIsSubscribedToNewPosts);
          }
          _tmpIsSubscribedToNewPosts = _tmp_16 == null ? null : _tmp_16 != 0;
          final boolean _tmpIsSubsitesTuned;
          final int _tmp_17;
          _tmp_17 = _cursor.getInt(_cursorIndexOfIsSubsitesTuned);
          _tmpIsSubsitesTuned = _tmp_17 != 0;
          final long _tmpActiveUntil;
          // activeUntil is read as a long with no null check, so it always gets a value.
          _tmpActiveUntil = _cursor.getLong(_cursorIndexOfActiveUntil);
          final String _tmpPushTopic;
          if (_cursor.isNull(_cursorIndexOfPushTopic)) {
            _tmpPushTopic = null;
          } else {
            _tmpPushTopic = _cursor.getString(_cursorIndexOfPushTopic);
          }
          final String _tmpUserHash;
          if (_cursor.isNull(_cursorIndexOfUserHash)) {
            _tmpUserHash = null;
          } else {
            _tmpUserHash = _cursor.getString(_cursorIndexOfUserHash);
          }
          final String _tmpMessengerHash;
          if (_cursor.isNull(_cursorIndexOfMessengerHash)) {
            _tmpMessengerHash = null;
          } else {
            _tmpMessengerHash = _cursor.getString(_cursorIndexOfMessengerHash);
          }
          final Long _tmpMessengerHashExpirationTime;
          if (_cursor.isNull(_cursorIndexOfMessengerHashExpirationTime)) {
            _tmpMessengerHashExpirationTime = null;
          } else {
            _tmpMessengerHashExpirationTime = _cursor.getLong(_cursorIndexOfMessengerHashExpirationTime);
          }
          final boolean _tmpCanChangeAvatar;
          final int _tmp_18;
          _tmp_18 = _cursor.getInt(_cursorIndexOfCanChangeAvatar);
          _tmpCanChangeAvatar = _tmp_18 != 0;
          final boolean _tmpCanChangeCover;
          final int _tmp_19;
          _tmp_19 = _cursor.getInt(_cursorIndexOfCanChangeCover);
          _tmpCanChangeCover = _tmp_19 != 0;
          final boolean _tmpIsOnline;
          final int _tmp_20;
          _tmp_20 = _cursor.getInt(_cursorIndexOfIsOnline);
          _tmpIsOnline = _tmp_20 != 0;
          final String _tmpOnlineStatusText;
          if (_cursor.isNull(_cursorIndexOfOnlineStatusText)) {
            _tmpOnlineStatusText = null;
          } else {
            _tmpOnlineStatusText = _cursor.getString(_cursorIndexOfOnlineStatusText);
          }
          final boolean _tmpIsAvailableForMessenger;
          final int _tmp_21;
          _tmp_21 = _cursor.getInt(_cursorIndexOfIsAvailableForMessenger);
          _tmpIsAvailableForMessenger = _tmp_21 != 0;
          final boolean _tmpIsAdult;
          final int _tmp_22;
          _tmp_22 = _cursor.getInt(_cursorIndexOfIsAdult);
          _tmpIsAdult = _tmp_22 != 0;
          final boolean _tmpIsBlurNsfw;
          final int _tmp_23;
          _tmp_23 = _cursor.getInt(_cursorIndexOfIsBlurNsfw);
          _tmpIsBlurNsfw = _tmp_23 != 0;
          final boolean _tmpHidePromoBlocks;
          final int _tmp_24;
          _tmp_24 = _cursor.getInt(_cursorIndexOfHidePromoBlocks);
          _tmpHidePromoBlocks = _tmp_24 != 0;
          final int _tmpCoverY;
          _tmpCoverY = _cursor.getInt(_cursorIndexOfCoverY);
          final Integer _tmpEntryId;
          if (_cursor.isNull(_cursorIndexOfEntryId)) {
            _tmpEntryId = null;
          } else {
            _tmpEntryId = _cursor.getInt(_cursorIndexOfEntryId);
          }
          final int _tmpInAppPosition;
          _tmpInAppPosition = _cursor.getInt(_cursorIndexOfInAppPosition);
          final String _tmpInAppTagName_1;
          if (_cursor.isNull(_cursorIndexOfInAppTagName)) {
            _tmpInAppTagName_1 = null;
          } else {
            _tmpInAppTagName_1 = _cursor.getString(_cursorIndexOfInAppTagName);
          }
          final int _tmpInAppDataType;
          _tmpInAppDataType = _cursor.getInt(_cursorIndexOfInAppDataType);
          final boolean _tmpInAppSaveForever;
          final int _tmp_25;
          _tmp_25 = _cursor.getInt(_cursorIndexOfInAppSaveForever);
          _tmpInAppSaveForever = _tmp_25 != 0;
          final Boolean _tmpIsFrozen;
          final Integer _tmp_26;
          if (_cursor.isNull(_cursorIndexOfIsFrozen)) {
            _tmp_26 = null;
          } else {
            _tmp_26 = _cursor.getInt(_cursorIndexOfIsFrozen);
          }
          // isFrozen and isRemovedByUserRequest follow the same nullable-flag pattern as isPlus.
          _tmpIsFrozen = _tmp_26 == null ? null : _tmp_26 != 0;
          final Boolean _tmpIsRemovedByUserRequest;
          final Integer _tmp_27;
          if (_cursor.isNull(_cursorIndexOfIsRemovedByUserRequest)) {
            _tmp_27 = null;
          } else {
            _tmp_27 = _cursor.getInt(_cursorIndexOfIsRemovedByUserRequest);
          }
          _tmpIsRemovedByUserRequest = _tmp_27 == null ? null : _tmp_27 != 0;
          final boolean _tmpIsUnverifiedBlogForCompanyWithoutPro;
          final int _tmp_28;
          _tmp_28 = _cursor.getInt(_cursorIndexOfIsUnverifiedBlogForCompanyWithoutPro);
          _tmpIsUnverifiedBlogForCompanyWithoutPro = _tmp_28 != 0;
          final String _tmpInAppUniqueTag;
          if (_cursor.isNull(_cursorIndexOfInAppUniqueTag)) {
            _tmpInAppUniqueTag = null;
          } else {
            _tmpInAppUniqueTag = _cursor.getString(_cursorIndexOfInAppUniqueTag);
          }
          // The arguments must follow DBSubsite's constructor order, which differs from the column
          // order. The embedded groups come after coverY, and the in-app fields come last.
          _item_1 = new DBSubsite(_tmpId,_tmpUrl,_tmpType_1,_tmpCreated,_tmpName_2,_tmpDescription,_tmpRules,_tmpAvatarUrl,_tmpAvatarUuid,_tmpAvatarType,_tmpAvatarColor,_tmpKarma,_tmpIsMuted,_tmpIsVerified,_tmpIsPlus,_tmpIsPro,_tmpBadgeId,_tmpIsEnableWriting,_tmpIsBanned,_tmpIsSubscribed,_tmpIsRecommended,_tmpIsFavorited,_tmpIsUnsubscribable,_tmpIsSubscribedToNewPosts,_tmpIsSubsitesTuned,_tmpActiveUntil,_tmpPushTopic,_tmpUserHash,_tmpMessengerHash,_tmpMessengerHashExpirationTime,_tmpCanChangeAvatar,_tmpCanChangeCover,_tmpIsOnline,_tmpOnlineStatusText,_tmpIsAvailableForMessenger,_tmpSocialAccounts,_tmpUserHashes,_tmpHashtags,_tmpIsAdult,_tmpIsBlurNsfw,_tmpHidePromoBlocks,_tmpSubsiteSubType,_tmpCoverY,_tmpContacts,_tmpCounters,_tmpCommentEditor,_tmpCover,_tmpBannedInfo,_tmpEntryId,_tmpInAppPosition,_tmpInAppTagName_1,_tmpInAppDataType,_tmpInAppSaveForever,_tmpIsFrozen,_tmpIsRemovedByUserRequest,_tmpIsUnverifiedBlogForCompanyWithoutPro,_tmpInAppUniqueTag);
          // Overwrites the null placeholder for this key. A later row with the same key replaces
          // this object.
          _map.put(_key, _item_1);
        }
      }
    } finally {
      // Closes the cursor on every path, including the early return when the key column is
      // missing.
      _cursor.close();
    }
  }

  /**
   * Names the converter classes the database must be given for this DAO. This matches the class
   * requested in __getEntityTypeConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(EntityTypeConverter.class);
  }

  /**
   * Wraps fillSubsitesByTags so it can be used as the chunk callback, which expects a Unit result.
   * Each chunk holds at most 999 keys, so the call runs the single-query path.
   */
  private Unit __fetchRelationshipSubsitesAscRuCmttOsnovaDbEntitiesDBSubsite(
      final ArrayMap<String, DBSubsite> _map) {
    fillSubsitesByTags(_map);
    return Unit.INSTANCE;
  }
}
