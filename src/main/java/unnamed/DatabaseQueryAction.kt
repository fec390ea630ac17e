/*
 * Packs many small callbacks into one function type. The kind given at construction picks a
 * branch, and value is the one string each branch works with. Database branches pass value and the
 * argument, cast to SQLiteConnection, to a DAO helper and return its result. Compare branches
 * return whether a field of the argument equals value, and the remaining branches act on the
 * argument and return Unit. Both fields are fixed at construction, so an instance always runs the
 * same branch.
 */
package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.SQLiteConnection

import ru.galnelio.core_utils.jobRegistry.CoroutineId
import ru.galnelio.core_utils.jobRegistry.GlobalJobRegistry
import ru.galnelio.feature_gallery.mvvm.model.GalleryItem
import ru.galnelio.osnova.db.dao.EntryDao_Impl
import ru.galnelio.osnova.db.dao.GifDao_Impl
import ru.galnelio.osnova.db.dao.LocateDao_Impl
import ru.galnelio.osnova.db.dao.MessengerDao_Impl
import ru.galnelio.osnova.db.dao.NotificationsCountDao_Impl
import ru.galnelio.osnova.db.dao.PagingRemoteKeyDao_Impl
import ru.galnelio.osnova.view.widget.fileitem.FileUploader

class DatabaseQueryAction(@JvmField val value: String, @JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * The expected type of p1 depends on kind; a mismatched argument fails with ClassCastException
     * at the cast, before any work is done.
     */
    override fun invoke(p1: Any?): Any? {
        val kind = this.kind
        val value = this.value
        // Kinds 0 to 28 have their own branches; every other kind, negative ones included, falls
        // to the last branch and runs PagingRemoteKeyDao_Impl.runExists, so kind 29 and kind 100
        // both do that.
        when (kind) {
            0 -> return EntryDao_Impl.runQuery(value, p1 as SQLiteConnection)
            1 -> return EntryDao_Impl.runDelete(value, p1 as SQLiteConnection)
            2 -> return EntryDao_Impl.runUpdate(value, p1 as SQLiteConnection)
            3 -> {
                val data = p1 as FileUploader.FileData
                return data.id == value
            }
            4 -> {
                val pair = p1 as Pair<*, *>
                // A pair whose first element is null always yields false, since value is a
                // non-null String.
                return pair.first == value
            }
            5 -> {
                val item = p1 as GalleryItem
                // Only the ExternalImage and ExternalVideo subtypes are matched by url; any other
                // GalleryItem throws NoWhenBranchMatchedException instead of returning false.
                return when (item) {
                    is GalleryItem.ExternalImage -> item.url == value
                    is GalleryItem.ExternalVideo -> item.url == value
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            6 -> return GifDao_Impl.runQuery(value, p1 as SQLiteConnection)
            7 -> return GifDao_Impl.runDelete(value, p1 as SQLiteConnection)
            8 -> return GifDao_Impl.runUpdate(value, p1 as SQLiteConnection)
            9 -> return GifDao_Impl.runCount(value, p1 as SQLiteConnection)
            10 -> return GifDao_Impl.runExists(value, p1 as SQLiteConnection)
            // A fresh CoroutineId is built from value on each call, so removal only matches an
            // entry equal to it; with no such entry the registry is left unchanged and Unit is
            // still returned.
            11 -> {
                // Drops the finished job from the registry.
                GlobalJobRegistry.jobs.remove(CoroutineId(value))
                return Unit
            }
            12 -> {
                // Content description and role semantics.
                val receiver = p1 as SemanticsPropertyReceiver
                SemanticsPropertiesKt.g(receiver, value)
                SemanticsPropertiesKt.j(receiver, Role.g)
                return Unit
            }
            13 -> return LocateDao_Impl.runQuery(value, p1 as SQLiteConnection)
            14 -> return MessengerDao_Impl.runQuery(value, p1 as SQLiteConnection)
            15 -> return MessengerDao_Impl.runDelete(value, p1 as SQLiteConnection)
            16 -> return MessengerDao_Impl.runUpdate(value, p1 as SQLiteConnection)
            17 -> return MessengerDao_Impl.runCount(value, p1 as SQLiteConnection)
            18 -> return MessengerDao_Impl.runExists(value, p1 as SQLiteConnection)
            19 -> return MessengerDao_Impl.runInsert(value, p1 as SQLiteConnection)
            20 -> return MessengerDao_Impl.runClear(value, p1 as SQLiteConnection)
            21 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.c(SemanticsProperties.e, value)
                receiver.c(SemanticsProperties.v, 0.0f)
                return Unit
            }
            22 -> {
                // Plain String equality, so the route must match value exactly, case included.
                val route = p1 as String
                return route == value
            }
            23 -> return NotificationsCountDao_Impl.runQuery(value, p1 as SQLiteConnection)
            24 -> return NotificationsCountDao_Impl.runDelete(value, p1 as SQLiteConnection)
            25 -> return PagingRemoteKeyDao_Impl.runQuery(value, p1 as SQLiteConnection)
            26 -> return PagingRemoteKeyDao_Impl.runDelete(value, p1 as SQLiteConnection)
            27 -> return PagingRemoteKeyDao_Impl.runUpdate(value, p1 as SQLiteConnection)
            28 -> return PagingRemoteKeyDao_Impl.runCount(value, p1 as SQLiteConnection)
            else -> return PagingRemoteKeyDao_Impl.runExists(value, p1 as SQLiteConnection)
        }
    }
}
