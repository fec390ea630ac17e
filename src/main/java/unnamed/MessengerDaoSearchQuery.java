/*
 * Wraps one MessengerDao_Impl.search call as a Function1 over an SQLiteConnection. The query text,
 * hasPinned flag and offset are captured when the object is built.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import ru.galnelio.osnova.db.dao.MessengerDao_Impl;

public final class MessengerDaoSearchQuery implements Function1 {
  public final boolean hasPinned;

  public final int offset;

  public final String query;

  /**
   * Arguments arrive as key, value and hasPinned: key becomes query and value becomes offset.
   */
  public MessengerDaoSearchQuery(String key, int value, boolean hasPinned) {
    this.hasPinned = hasPinned;
    this.offset = value;
    this.query = key;
  }

  @Override
  public final Object invoke(Object arg) {
    String query = this.query;
    SQLiteConnection connection = (SQLiteConnection) arg;
    // search takes query, hasPinned, offset and connection, which is a different order from the
    // constructor's.
    return MessengerDao_Impl.search(query, this.hasPinned, this.offset, connection);
  }
}
