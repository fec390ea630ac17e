/*
 * Implements VotersDao on a Room database for the Voters table, where each row ties a voter to an
 * integer contentId. The writes, insertAll and deleteByContentId, run as suspending calls inside
 * explicit transactions. They use an insert adapter and a reusable delete statement, both built
 * once in the constructor. Every read filters on contentId: a paging source, a Flow of the row
 * count that re-runs on any Voters change, and a one-shot query for up to limit avatar URLs.
 */
package ru.galnelio.osnova.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.galnelio.osnova.db.entities.DBVoter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VotersDao_Impl implements VotersDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<DBVoter> insertionAdapter;

  // Handed out by acquire. Each user must release it afterwards so the next caller can reuse it.
  private final SharedSQLiteStatement deleteStatement;

  public VotersDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<DBVoter>(__db) {
      @Override
      public String createQuery() {
        // bind must follow this column order, so adding a column means changing both the list and
        // bind.
        return "INSERT OR REPLACE INTO `Voters` (`contentId`,`id`,`name`,`avatarUrl`,`sign`,`inAppSaveForever`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBVoter value) {
        // contentId and id are primitive ints, so they are bound directly with no null check.
        stmt.bindLong(1, value.getContentId());
        stmt.bindLong(2, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatarUrl());
        }
        if (value.getSign() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSign());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. convertRows reads any
        // non-zero value back as true.
        _tmp = value.isInAppSaveForever() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // IN with a single placeholder matches only rows whose contentId equals the bound value,
        // the same as =.
        final String _query = "DELETE FROM Voters WHERE contentId IN (?)";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Voters";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertAll(final List<DBVoter> voters, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // The whole list goes in one transaction, so if any row fails, none are kept.
          insertionAdapter.insert(voters);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public PagingSource<Integer, DBVoter> getVotersPagingSource(int contentId) {
    final String _sql = "SELECT * FROM Voters WHERE contentId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    // The DataSource.Factory is wrapped as a PagingSource factory and invoked once, so each call
    // to this method yields one new PagingSource built on the same bound statement.
    return new DataSource.Factory<Integer, DBVoter>() {
      @Override
      public LimitOffsetDataSource<DBVoter> create() {
        return new LimitOffsetDataSource<DBVoter>(database, _statement, false, false, "Voters") {
          @Override
          protected List<DBVoter> convertRows(Cursor cursor) {
            // Columns are looked up by name, so the column order of SELECT * does not matter; a
            // missing column throws.
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(cursor, "avatarUrl");
            final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(cursor, "sign");
            final int _cursorIndexOfInAppSaveForever = CursorUtil.getColumnIndexOrThrow(cursor, "inAppSaveForever");
            final List<DBVoter> _result = new ArrayList<DBVoter>(cursor.getCount());
            while(cursor.moveToNext()) {
              final DBVoter _item;
              final int _tmpContentId;
              _tmpContentId = cursor.getInt(_cursorIndexOfContentId);
              final int _tmpId;
              _tmpId = cursor.getInt(_cursorIndexOfId);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              final String _tmpAvatarUrl;
              if (cursor.isNull(_cursorIndexOfAvatarUrl)) {
                _tmpAvatarUrl = null;
              } else {
                _tmpAvatarUrl = cursor.getString(_cursorIndexOfAvatarUrl);
              }
              final Integer _tmpSign;
              // A NULL sign is kept as null, so it stays distinct from a stored 0.
              if (cursor.isNull(_cursorIndexOfSign)) {
                _tmpSign = null;
              } else {
                _tmpSign = cursor.getInt(_cursorIndexOfSign);
              }
              final boolean _tmpInAppSaveForever;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfInAppSaveForever);
              _tmpInAppSaveForever = _tmp != 0;
              _item = new DBVoter(_tmpContentId,_tmpId,_tmpName,_tmpAvatarUrl,_tmpSign,_tmpInAppSaveForever);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  @Override
  public Flow<Integer> observeCount(int contentId) {
    final String _sql = "SELECT COUNT(*) FROM Voters WHERE contentId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    return CoroutinesRoom.createFlow(database, false, new String[]{"Voters"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields exactly one non-NULL row, so the Flow emits a number. It emits
          // 0 when no voters match the contentId.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement serves every re-run of the Flow, so it is released only when the callable
        // is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Object getAvatarUrls(final int contentId, final int limit,
      Continuation<? super List<String>> p2) {
    // With no ORDER BY, the rows come in whatever order SQLite scans them. With limit 3 and five
    // matching voters, three URLs are returned. A negative limit means no limit in SQLite.
    final String _sql = "SELECT Voters.avatarUrl FROM Voters WHERE contentId IN (?) LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpAvatarUrl;
            if (_cursor.isNull(0)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(0);
            }
            // A voter with a NULL avatarUrl still adds a null entry, so the list can contain
            // nulls.
            _result.add(_tmpAvatarUrl);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single run, unlike the statements backing the Flows, which
          // must survive re-queries.
          _statement.release();
        }
      }
    }, p2);
  }

  @Override
  public Object deleteByContentId(final int contentId, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction opens. It is released in
        // finally after endTransaction, so a failed delete still returns it for reuse.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, contentId);
        database.beginTransaction();
        try {
          // Removes every voter for this contentId, whatever its inAppSaveForever value. A
          // contentId with no rows deletes nothing and still commits.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteStatement.release(_stmt);
        }
      }
    }, p1);
  }
}
