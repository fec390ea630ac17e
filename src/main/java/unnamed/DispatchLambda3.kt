/*
 * Maps a single argument to a result through a when on id, covering ids 0 to 28 explicitly and
 * sending any other value, negatives included, to the final branch. Each branch first casts p1 to
 * the type it expects, so passing the wrong type for an id throws ClassCastException. A null p1
 * also fails in most branches, because the casts are to non-null types. Results range from Unit
 * and constant true to formatted strings, text style spans, modifiers and DAO calls, so callers
 * must know which id they built.
 */
package unnamed

import android.util.Log
import android.view.View
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.datastore.core.CorruptionException
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.FragmentNavigator
import androidx.sqlite.SQLiteConnection
import com.google.firebase.sessions.settings.SessionConfigsSerializer
import ir.ehsannarmani.compose_charts.models.DotProperties
import java.util.Arrays
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import ru.galnelio.core_common.compose.modifier.crop
import ru.galnelio.core_utils.style.StringStyle
import ru.galnelio.feature_editor_ui.post.PostConfig
import ru.galnelio.feature_editor_ui.post.tool.EditorTool
import ru.galnelio.osnova.db.dao.EntityPlaceDao_Impl
import ru.galnelio.osnova.db.dao.EntryDao_Impl
import ru.galnelio.osnova.db.dao.GifDao_Impl
import ru.galnelio.osnova.mvvm.gif.model.GifSettings
import ru.galnelio.osnova.view.widget.game.GameItem
import kotlin.ranges.IntRange
import kotlin.coroutines.CoroutineContext

// One shared Function1; the id picks which of the small lambdas it stands for.
class DispatchLambda3(
    @JvmField val id: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                return Unit
            }
            1 -> {
                // The element is cast first, and the safe cast then returns null for any element
                // that is not a CoroutineDispatcher.
                return p1 as CoroutineContext.Element as? CoroutineDispatcher
            }
            2 -> {
                // Formats the entry as "key : value". Array values go through Arrays.toString so
                // their contents appear: "ids" mapped to an array of 1 and 2 gives "ids : [1, 2]".
                // The key must be a String.
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key
                var value = entry.value
                val keyString = key as String
                if (value is Array<*>) {
                    value = Arrays.toString(value)
                }
                return "$keyString : $value"
            }
            3 -> {
                // Accepts every dot. The cast only checks the argument type.
                p1 as DotProperties.Dot
                return true
            }
            4, 5 -> {
                // Ids 4 and 5 are no-ops that still require an Offset.
                p1 as Offset
                return Unit
            }
            6 -> {
                p1 as PointerType
                return true
            }
            7 -> {
                p1 as IntRange
                // Builds a link span over the range with fixed extra arguments, unlike id 15,
                // which passes only the range.
                return StringStyle.Link(p1, "", 0)
            }
            8 -> {
                p1 as TextFieldValue
                return Unit
            }
            9 -> {
                return (p1 as EditorTool).id
            }
            10 -> {
                p1 as Modifier

                return p1.crop(8.dp).clip(RoundedCornerShape(Dp(8f)))
            }
            11 -> {
                // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3. Id 12 does
                // the same.
                p1 as Int
                return p1 / 2
            }
            12 -> {
                p1 as Int
                return p1 / 2
            }
            13 -> {
                p1 as PostConfig
                return p1.topicId
            }
            14 -> {
                p1 as IntRange
                return StringStyle.Italic(p1)
            }
            15 -> {
                p1 as IntRange
                return StringStyle.Link(p1)
            }
            16 -> {
                p1 as IntRange
                return StringStyle.Bold(p1)
            }
            17 -> {
                p1 as SQLiteConnection
                // Runs the DAO routine directly on the given connection and returns its result.
                return EntityPlaceDao_Impl.deleteAllEntityPlaces(p1)
            }
            18 -> {
                p1 as SQLiteConnection
                return EntryDao_Impl.runQuery(p1)
            }
            19 -> {
                // Same pattern as id 1, but for ExecutorCoroutineDispatcher. Other elements give
                // null.
                return p1 as CoroutineContext.Element as? ExecutorCoroutineDispatcher
            }
            20 -> {
                p1 as CorruptionException

                // The corruption is logged, and the serializer's default value is returned as the
                // result instead of the exception being rethrown.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", p1)
                return SessionConfigsSerializer.defaultValue
            }
            21 -> {
                p1 as Int
                return Unit
            }
            22 -> {
                return Unit
            }
            23 -> {
                return Unit
            }
            24 -> {
                // Returns the pair's first element. A null passes through, but a non-String value
                // throws.
                return (p1 as Pair<*, *>).first as String?
            }
            25 -> {
                p1 as CreationExtras
                // Always creates a new view model; the extras are only type-checked.
                return FragmentNavigator.ClearEntryStateViewModel()
            }
            26 -> {
                p1 as View

                // Any view that is not a GameItem yields false.
                return p1 is GameItem && p1.ended
            }
            27 -> {
                // Locale.ROOT keeps the lowercase result independent of the device locale. Id 28
                // is identical.
                return (p1 as GifSettings.MediaFilter).value.lowercase(Locale.ROOT)
            }
            28 -> {
                return (p1 as GifSettings.MediaFilter).value.lowercase(Locale.ROOT)
            }
            else -> {
                // Reached by every id outside 0 to 28. The argument must be a SQLiteConnection.
                return GifDao_Impl.runCount(p1 as SQLiteConnection)
            }
        }
    }
}
