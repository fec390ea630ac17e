/*
 * Writes one fixed WorkSpec on whichever SQLiteConnection it is invoked with. kind picks the dao
 * field used, and the dao and spec are set at construction, so repeated calls write the same spec
 * again.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao_Impl

// kind 0 inserts the work spec, any other kind updates it.
public class WorkSpecWriter(public val dao: WorkSpecDao_Impl, public val spec: WorkSpec, public val kind: Int) : Function1<SQLiteConnection, Unit> {
  public override fun invoke(connection: SQLiteConnection): Unit {
    when (kind) {
        0 -> {
            val _connection = connection
            dao.b.insert(_connection, spec)
        }
        else -> {
            val _connection = connection
            dao.c.handle(_connection, spec)
        }
    }
  }
}
