/*
 * Maps `kind` to unrelated one-argument actions: no-ops that return Unit, Compose modifier
 * decorators, Room DAO clear and read calls on a SQLiteConnection, mention text rewriting, and
 * field reads from a messenger data-loader snapshot. Each branch casts p1 itself, so a mismatched
 * argument throws ClassCastException.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.sqlite.SQLiteConnection
import ru.galnelio.osnova.db.dao.LocateDao_Impl
import ru.galnelio.osnova.db.dao.MentionDao_Impl
import ru.galnelio.osnova.db.dao.MessengerAuthorsDao_Impl
import ru.galnelio.osnova.db.dao.MessengerChannelSettingsDao_Impl
import ru.galnelio.osnova.db.dao.MessengerChannelsDao_Impl
import ru.galnelio.osnova.db.dao.MessengerDao_Impl
import ru.galnelio.osnova.db.dao.MessengerMessagesDao_Impl
import ru.galnelio.osnova.mvvm.model.MessengerChatModel
import ru.galnelio.osnova.view.widget.comment.model.MentionTextMatch

class LambdaDispatcher3(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> Unit
        // Rebuilds grid state from a saved list whose elements 0 and 1 are IntArrays. A list with
        // fewer than two elements throws.
        1 -> run { val a = p1 as List<*>; LazyStaggeredGridState(a[0] as IntArray, a[1] as IntArray) }
        2 -> Unit
        3 -> Unit
        4 -> Unit
        // A view with a null tag or any other tag gives false.
        5 -> (p1 as View).tag == "num-marker"
        6 -> LocateDao_Impl.getAll(p1 as SQLiteConnection)
        7 -> Unit
        8 -> Unit
        9 -> Unit
        // Returns p1 with the clip appended, so the caller must use the returned modifier.
        10 -> (p1 as Modifier).clip(RoundedCornerShape(10.dp))
        11 -> (p1 as Modifier).blur(8.dp)
        12 -> MentionDao_Impl.deleteAll(p1 as SQLiteConnection)
        13 -> (p1 as MatchResult).value
        14 -> {
            val a = p1 as MentionTextMatch
            // the mention is closed with a zero-width space
            MentionTextMatch("@" + a.text + "\u200b", a.start, a.end)
        }
        // Uses regex groups 1 and 2, so the pattern must define both. When the name is blank the
        // id is used instead: id "42" with name " " yields display text "@id42".
        15 -> { val match = p1 as MatchResult; val id = match.groupValues[1]; val name = match.groupValues[2].takeIf { it.isNotBlank() } ?: ("id$id"); """<a href="mention:osnova://subsite/$id">@$name</a>""" }
        16 -> MessengerAuthorsDao_Impl.deleteAll(p1 as SQLiteConnection)
        17 -> MessengerChannelSettingsDao_Impl.deleteAll(p1 as SQLiteConnection)
        18 -> MessengerChannelsDao_Impl.deleteAll(p1 as SQLiteConnection)
        19 -> Unit
        // Kinds 20 to 22 each read one field of the same loader snapshot, so separate observers
        // can select state, items or error.
        20 -> (p1 as MessengerChatModel.DataLoader.DataLoaderData).state
        21 -> (p1 as MessengerChatModel.DataLoader.DataLoaderData).items
        22 -> (p1 as MessengerChatModel.DataLoader.DataLoaderData).error
        23 -> MessengerDao_Impl.deleteNotifications(p1 as SQLiteConnection)
        24 -> MessengerDao_Impl.deleteFavorites(p1 as SQLiteConnection)
        25 -> MessengerDao_Impl.deleteDiscussions(p1 as SQLiteConnection)
        26 -> MessengerDao_Impl.deleteMessages(p1 as SQLiteConnection)
        27 -> MessengerDao_Impl.deleteSubscribes(p1 as SQLiteConnection)
        28 -> MessengerDao_Impl.deleteInbox(p1 as SQLiteConnection)
        else -> MessengerMessagesDao_Impl.deleteAll(p1 as SQLiteConnection)
    }
}
