/*
 * Holds one Function1 whose kind picks among unrelated bodies: reading a loader payload, running
 * DAO deletes and queries on SQLite, setting semantics properties, building
 * DeleteSurroundingTextCommand values from a text field selection, restoring a scroller position
 * from a list, splitting styled link ranges, reacting to a transition's duration change, and
 * wrapping a Float in an AnimationVector1D. Each body casts arg to the type its kind expects, so a
 * mismatched argument throws ClassCastException. The bodies share no state, and kinds 3, 5, 14 and
 * 16 return Unit without touching arg.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.TransitionKt
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.StringHelpers_androidKt
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import kotlin.math.roundToLong

import ru.galnelio.osnova.db.dao.SubsitesV2Dao_Impl
import ru.galnelio.osnova.db.dao.TimeoutDao_Impl
import ru.galnelio.osnova.db.dao.TopicDao_Impl
import ru.galnelio.osnova.db.dao.achievements.UserAchievementDao_Impl
import ru.galnelio.osnova.mvvm.model.SubsiteEntriesModel

/**
 * Shared function object; [kind] selects which body [invoke] runs.
 */
public class DispatchFunction2 public constructor(
  public val kind: Int
) : Function1<Any?, Any?> {
  /**
   * result starts as null and stays null for the text-deletion kinds when no neighbouring offset
   * exists.
   */
  public override fun invoke(arg: Any?): Any? {
    var result: Any? = null
    when (kind) {
      0 -> {
        val loaderData = arg as SubsiteEntriesModel.DataLoader.LoaderData<*>
        result = loaderData.payload
      }
      1 -> result = SubsitesV2Dao_Impl.deleteAllSubsitesV2(arg as SQLiteConnection)
      2 -> {
        val receiver = arg as SemanticsPropertyReceiver
        receiver[SemanticsProperties.n] = true
        result = Unit
      }
      3 -> result = Unit
      4 -> {
        val connection = arg as SQLiteConnection
        val statement = connection.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo")
        // The finally block closes the statement even when a step throws, and the list gets one
        // entry per row stepped.
        try {
          val list = ArrayList<String>()
          while (statement.step()) {
            list.add(statement.a0(0))
          }
          result = list
        } finally {
          statement.close()
        }
      }
      5 -> result = Unit
      6 -> {
        val receiver = arg as SemanticsPropertyReceiver
        receiver.role = Role.Button
        result = Unit
      }
      7 -> {
        val selection = arg as TextFieldPreparedSelection
        val text = selection.g.b
        // the low 32 bits of the packed selection hold its end offset
        val end = (selection.f and 0xffffffffL).toInt()
        val precedingOffset: Int
        if (end > 0) {
          val emojiCompat = StringHelpers_androidKt.c()
          if (emojiCompat == null) {
            precedingOffset = if (end > 0) Character.offsetByCodePoints(text, end, -1) else -1
          } else {
            var emojiStart = emojiCompat.c(end - 1, text)
            // A negative result falls back to stepping back one code point from the end offset.
            if (emojiStart < 0) {
              emojiStart = if (end > 0) Character.offsetByCodePoints(text, end, -1) else -1
            }
            precedingOffset = emojiStart
          }
        } else {
          precedingOffset = -1
        }
        // At offset 0 there is nothing before the cursor, so precedingOffset is -1 and the result
        // stays null.
        if (precedingOffset != -1) {
          // The deletion length before the cursor is end minus precedingOffset: for end 5 and a
          // surrogate pair ending there, the offset is 3 and two chars are removed.
          result = DeleteSurroundingTextCommand((selection.f and 0xffffffffL).toInt() - precedingOffset, 0)
        }
      }
      8 -> {
        val selection = arg as TextFieldPreparedSelection
        val text = selection.g.b
        val followingOffset = StringHelpers_androidKt.a((selection.f and 0xffffffffL).toInt(), text)
        // A -1 means nothing follows, so no command is built; otherwise end 2 and offset 4 delete
        // two chars after the cursor.
        if (followingOffset != -1) {
          result = DeleteSurroundingTextCommand(0, followingOffset - (selection.f and 0xffffffffL).toInt())
        }
      }
      9 -> {
        val selection = arg as TextFieldPreparedSelection
        // Kinds 9 and 11 delete backward from the end offset to the returned offset, while 10 and
        // 12 delete forward to it; a null offset gives a null result.
        val offset = selection.d()
        if (offset != null) {
          result = DeleteSurroundingTextCommand((selection.f and 0xffffffffL).toInt() - offset.toInt(), 0)
        }
      }
      10 -> {
        val selection = arg as TextFieldPreparedSelection
        val offset = selection.c()
        if (offset != null) {
          result = DeleteSurroundingTextCommand(0, offset.toInt() - (selection.f and 0xffffffffL).toInt())
        }
      }
      11 -> {
        val selection = arg as TextFieldPreparedSelection
        val offset = selection.b()
        if (offset != null) {
          result = DeleteSurroundingTextCommand((selection.f and 0xffffffffL).toInt() - offset.toInt(), 0)
        }
      }
      12 -> {
        val selection = arg as TextFieldPreparedSelection
        val offset = selection.a()
        if (offset != null) {
          result = DeleteSurroundingTextCommand(0, offset.toInt() - (selection.f and 0xffffffffL).toInt())
        }
      }
      13 -> {
        val list = arg as List<*>
        // Element 1 must be a Boolean (true selects Vertical) and element 0 a Float; any other
        // shape throws.
        val orientation = if (list[1] as Boolean) Orientation.Vertical else Orientation.Horizontal
        val value = list[0] as Float
        result = TextFieldScrollerPosition(orientation, value)
      }
      14 -> result = Unit
      // Returns true only for a null argument.
      15 -> result = arg == null
      16 -> result = Unit
      17 -> {
        val range = arg as AnnotatedString.Range<*>
        val item = range.a
        val styles = if (item is LinkAnnotation) item.styles else null
        // A range gets a second entry only when its item is a LinkAnnotation with at least one of
        // the four styles set; every other range returns a one-element list.
        result = if (styles != null && (styles.a != null || styles.b != null || styles.c != null || styles.d != null)) {
          // a styled link also gets a plain span range carrying its base style
          val linkStyle = (range.a as LinkAnnotation).styles?.a ?: SpanStyle()
          listOf(range, AnnotatedString.Range(range.b, range.c, linkStyle))
        } else {
          listOf(range)
        }
      }
      18 -> {
        val receiver = arg as SemanticsPropertyReceiver
        receiver[SemanticsProperties.C] = Unit
        result = Unit
      }
      19 -> result = TimeoutDao_Impl.deleteAllTimeouts(arg as SQLiteConnection)
      20 -> result = TopicDao_Impl.runTopicTask(arg as SQLiteConnection)
      21 -> result = TopicDao_Impl.runTopicTransaction(arg as SQLiteConnection)
      22 -> result = TopicDao_Impl.runTopicStatement(arg as SQLiteConnection)
      23 -> result = (arg as SQLiteStatement).step()
      24 -> {
        val state = arg as SeekableTransitionState<*>
        // The duration is read before and after the observed block so that a change can be
        // detected.
        val previousDuration = state.f
        @Suppress("UNCHECKED_CAST")
        (TransitionKt.b as Lazy<SnapshotStateObserver>).value.observeReads(state, TransitionKt.a, state.g)
        val duration = state.f
        if (previousDuration != duration) {
          val animation = state.n
          if (animation != null) {
            // When animation.a exceeds the new duration, state.l() runs; otherwise h is recomputed
            // from the new duration, e.g. e.a(0) of 0.25 and duration 400 give h = 300.
            if (animation.a > duration) {
              state.l()
            } else {
              animation.g = duration
              if (animation.b == null) {
                animation.h = ((1.0 - animation.e.a(0)) * state.f).roundToLong()
              }
            }
          } else if (duration != 0L) {
            state.p()
          }
        }
        result = Unit
      }
      25 -> {
        (arg as Function0<*>).invoke()
        result = Unit
      }
      26 -> {
        val statement = arg as SQLiteStatement
        // Each column-0 Long is truncated to Int, and duplicates collapse, so the set may hold
        // fewer entries than rows.
        result = buildSet {
          while (statement.step()) {
            add(statement.getLong(0).toInt())
          }
        }
      }
      27 -> {
        // the parameter type is never instantiated: null fails the non-null check, anything else the cast
        if (arg == null) {
          throw NullPointerException("Parameter specified as non-null is null: it")
        }
        throw ClassCastException()
      }
      28 -> result = UserAchievementDao_Impl.deleteAll(arg as SQLiteConnection)
      else -> result = AnimationVector1D(arg as Float)
    }
    return result
  }
}
