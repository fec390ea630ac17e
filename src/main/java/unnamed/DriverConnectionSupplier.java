/*
 * Opens a database connection for the file name through the Room driver wrapper; for id 0 it also
 * makes the connection read-only before returning it.
 */
package unnamed;

import androidx.room.BaseRoomConnectionManager;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function0;

public final class DriverConnectionSupplier implements Function0 {

    public final int id;

    public final BaseRoomConnectionManager.DriverWrapper driverWrapper;

    public final String fileName;

    public DriverConnectionSupplier(BaseRoomConnectionManager.DriverWrapper driverWrapper, String fileName, int id) {
        this.id = id;
        this.driverWrapper = driverWrapper;
        this.fileName = fileName;
    }

    public final Object invoke() {
        switch (this.id) {
            case 0:
                // read-only connection
                SQLiteConnection connection = this.driverWrapper.a(this.fileName);
                SQLite.a("PRAGMA query_only = 1", connection);
                return connection;
            default:
                return this.driverWrapper.a(this.fileName);
        }
    }
}
