/*
 * Implements BlacklistInfoDao on a Room database for the BlackListInfo table, which stores a data
 * string per inAppTagName. insert writes one row through an INSERT OR REPLACE adapter inside a
 * write transaction, run as a suspending call. getByTag returns a Flow that re-runs its single-row
 * query each time Room reports a change to BlackListInfo, so an insert for the same tag produces a
 * fresh emission.
 */
package ru.galnelio.osnova.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.galnelio.osnova.db.entities.DBBlackListInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BlacklistInfoDao_Impl implements BlacklistInfoDao {
  private final RoomDatabase database;

  // Built once in the constructor and reused by every insert, so the INSERT is compiled once
  // rather than per call.
  private final EntityInsertionAdapter<DBBlackListInfo> insertionAdapter;

  public BlacklistInfoDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<DBBlackListInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that collides with an existing key overwrite it instead of
        // failing.
        return "INSERT OR REPLACE INTO `BlackListInfo` (`data`,`inAppTagName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBBlackListInfo value) {
        // Placeholders are 1-based in column-list order: 1 is data and 2 is inAppTagName. A null
        // field is bound as SQL NULL rather than passed to bindString.
        if (value.getData() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getData());
        }
        if (value.getInAppTagName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInAppTagName());
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BlackListInfo WHERE inAppTagName=?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final DBBlackListInfo info, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if the insert returns normally, so a throwing
        // insert leaves the flag unset and endTransaction rolls the write back.
        database.beginTransaction();
        try {
          insertionAdapter.insert(info);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Flow<DBBlackListInfo> getByTag(String inAppTagName) {
    // LIMIT 1 keeps at most one row even if several rows share the tag.
    final String _sql = "SELECT * FROM BlackListInfo WHERE inAppTagName=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tag is bound as NULL, and inAppTagName=NULL is never true in SQL, so the query
    // matches nothing and the Flow emits null.
    if (inAppTagName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inAppTagName);
    }
    // The table array tells Room which invalidations re-run the callable. Passing false means the
    // query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(database, false, new String[]{"BlackListInfo"}, new Callable<DBBlackListInfo>() {
      @Override
      public DBBlackListInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfInAppTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "inAppTagName");
          final DBBlackListInfo _result;
          // On an empty result moveToFirst returns false and the result is null, not an exception,
          // so collectors must handle null.
          if(_cursor.moveToFirst()) {
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            final String _tmpInAppTagName;
            if (_cursor.isNull(_cursorIndexOfInAppTagName)) {
              _tmpInAppTagName = null;
            } else {
              _tmpInAppTagName = _cursor.getString(_cursorIndexOfInAppTagName);
            }
            _result = new DBBlackListInfo(_tmpData,_tmpInAppTagName);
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
        // Every re-query of the Flow reuses this bound statement, so it is released only when the
        // callable is finalized, not after each run.
        _statement.release();
      }
    });
  }
}
