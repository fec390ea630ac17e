/*
 * Opens SQLite databases through the framework helper factory, rebuilding each incoming
 * configuration around this factory's own context.
 */
package unnamed

import android.content.Context

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class SqliteOpenHelperFactory(
    @JvmField val context: Context,
) : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper = FrameworkSQLiteOpenHelperFactory().create(
        configuration = SupportSQLiteOpenHelper.Configuration.builder(
            context,
        ).apply {
            name(
                name = configuration.name,
            )
            callback(
                callback = configuration.callback,
            )
            // Lets the helper delete and recreate a database it cannot recover, instead of failing
            // to open it.
            allowDataLossOnRecovery(
                true,
            )
            noBackupDirectory(
                true,
            )
        }.build(),
    )
}
