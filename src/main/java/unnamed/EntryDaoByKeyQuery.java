/*
 * Turns one of six static key-based queries on EntryDao_Impl into a Function1 over an
 * SQLiteConnection, so the query runs once a connection is supplied. Kind selects the query: 0
 * queryByKey, 1 selectByKey, 2 loadByKey, 3 fetchByKey, 4 findByKey, and any other value
 * readByKey. Every branch passes the captured key, the captured DAO and the connection, in that
 * order, and returns the query's result unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import ru.galnelio.osnova.db.dao.EntryDao_Impl;

public final class EntryDaoByKeyQuery implements Function1 {
  /**
   * Out-of-range values such as -1 or 9 do not fail. They fall into the default branch and run
   * readByKey.
   */
  public final int kind;

  public final String key;

  public final EntryDao_Impl dao;

  /**
   * The parameter order (key, dao, kind) differs from the field order.
   */
  public EntryDaoByKeyQuery(String key, EntryDao_Impl dao, int kind) {
    this.kind = kind;
    this.key = key;
    this.dao = dao;
  }

  @Override
  public final Object invoke(Object arg) {
    Object result;
    EntryDao_Impl entryDao;
    switch (this.kind) {
      case 0: {
        entryDao = this.dao;
        // This cast is unchecked, so an argument that is not an SQLiteConnection throws
        // ClassCastException before any query runs.
        SQLiteConnection connection = (SQLiteConnection) arg;
        result = EntryDao_Impl.queryByKey(this.key,
            entryDao,
            connection);
        break;
      }
      case 1: {
        entryDao = this.dao;
        SQLiteConnection connection = (SQLiteConnection) arg;
        result = EntryDao_Impl.selectByKey(this.key,
            entryDao,
            connection);
        break;
      }
      case 2: {
        entryDao = this.dao;
        SQLiteConnection connection = (SQLiteConnection) arg;
        result = EntryDao_Impl.loadByKey(this.key,
            entryDao,
            connection);
        break;
      }
      case 3: {
        entryDao = this.dao;
        SQLiteConnection connection = (SQLiteConnection) arg;
        result = EntryDao_Impl.fetchByKey(this.key,
            entryDao,
            connection);
        break;
      }
      case 4: {
        entryDao = this.dao;
        SQLiteConnection connection = (SQLiteConnection) arg;
        result = EntryDao_Impl.findByKey(this.key,
            entryDao,
            connection);
        break;
      }
      default: {
        entryDao = this.dao;
        SQLiteConnection connection = (SQLiteConnection) arg;
        result = EntryDao_Impl.readByKey(this.key,
            entryDao,
            connection);
      }
    }
    return result;
  }
}
