/*
 * Runs one of many unrelated actions on a captured Long key, picked by opId, and casts the single
 * Any? argument to whatever type that branch needs. Most branches pass the key and a SQLite
 * connection to a DAO query helper. Others build view models through their factories, draw a
 * tinted selection handle or a centred line, set a semantics property, or return the key itself.
 * The fallback branch runs a WorkSpec query inline: it prepares a statement, binds the key, maps
 * each row to a WorkSpec and closes the statement in a finally block. An input of the wrong type
 * for the chosen opId makes the cast throw.
 */
package unnamed

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.foundation.text.selection.createHandleImage
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkTypeConverters
import androidx.work.impl.utils.NetworkRequestCompat
import ru.galnelio.feature_achievements.model.AchievementsFragmentParam
import ru.galnelio.feature_achievements.mvvm.newAchievement.NewAchievementViewModel
import ru.galnelio.feature_editor_ui.mvvm.topicChooser.TopicChooserViewModel
import ru.galnelio.osnova.db.dao.CommentsDao_Impl
import ru.galnelio.osnova.db.dao.SubsiteDao_Impl
import ru.galnelio.osnova.db.dao.TopicDao_Impl
import ru.galnelio.osnova.db.dao.achievements.AchievementDao_Impl
import ru.galnelio.osnova.db.dao.achievements.UserAchievementDao_Impl

/**
 * key is captured once and fed to every branch. opId never changes, so a given instance always
 * runs the same branch.
 */
class DatabaseQueryFunction(val key: Long, val opId: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
      return when (opId) {
        // Branches 0, 3-5 and 10-15 hand the key and the connection to DAO query helpers and
        // return whatever those return.
        0 -> AchievementDao_Impl.queryById(key, input as SQLiteConnection)
        1 -> {
          // The input must be the view model's factory, and the key is wrapped as
          // AchievementsFragmentParam.New before create is called.
          val factory = input as NewAchievementViewModel.Factory
          factory.create(AchievementsFragmentParam.New(key))
        }
        2 -> {
          val scope = input as CacheDrawScope
          // The radius is half the cache scope's width, so a 48 px wide area gives a 24 px radius
          // for the handle image.
          val radius = scope.size.width / 2f
          val handleImage: ImageBitmap = scope.createHandleImage(radius)
          // The key is read as a packed Compose Color value, and the tint filter recolours the
          // handle image with it.
          val colorFilter = ColorFilter.tint(Color(key.toULong()))
          // The radius, image and filter go into a HandleImageDrawer that is handed to the scope's
          // b, and b's result is this branch's value.
          scope.b(HandleImageDrawer(radius, handleImage, colorFilter, 0))
        }
        3 -> CommentsDao_Impl.queryById(key, input as SQLiteConnection)
        4 -> CommentsDao_Impl.queryByEntryId(key, input as SQLiteConnection)
        5 -> CommentsDao_Impl.queryByReplyTo(key, input as SQLiteConnection)
        6 -> {
          val receiver = input as SemanticsPropertyReceiver
          // The key becomes the packed Offset of a cursor handle with a middle anchor and the last
          // flag set to true.
          receiver[SelectionHandleInfoKey] =
              SelectionHandleInfo(Handle.Cursor, Offset(key), SelectionHandleAnchor.Middle, true)
          // An assignment is not an expression in Kotlin, so Unit is written out as the branch's
          // value.
          Unit
        }
        7 -> {
          val factory = input as TopicChooserViewModel.Factory
          factory.create(key)
        }
        // This branch ignores the input and returns the key itself, boxed as a Long.
        8 -> key
        9 -> {
          with(input as ContentDrawScope) {
            // Drawing the content first puts the line on top of it.
            drawContent()
            // This is 1 dp in pixels for the current density, e.g. 2.75 px at density 2.75.
            // centerY halves the height, so a 40 px tall area gets its line at y = 20, drawn
            // across the full width.
            val strokeWidth = 1.dp.toPx()
            val centerY = size.height / 2
            // The colour comes from the key as a packed value, the same way as in branch 2.
            drawLine(Color(key.toULong()), Offset(0f, centerY), Offset(size.width, centerY), strokeWidth)
          }
          Unit
        }
        10 -> SubsiteDao_Impl.queryById(key, input as SQLiteConnection)
        11 -> TopicDao_Impl.queryById(key, input as SQLiteConnection)
        12 -> TopicDao_Impl.queryBySubsiteId(key, input as SQLiteConnection)
        13 -> UserAchievementDao_Impl.queryByUserId(key, input as SQLiteConnection)
        14 -> UserAchievementDao_Impl.queryById(key, input as SQLiteConnection)
        15 -> UserAchievementDao_Impl.queryLatestByUserId(key, input as SQLiteConnection)
        else -> {
        // Any opId outside 0-15, negatives included, lands here, and the input must then be a
        // SQLiteConnection.
        val _connection = input as SQLiteConnection
        // A row qualifies when last_enqueue_time is at least the key and state is one of the three
        // listed codes, and rows come newest first. With key 1000, rows at 1500 and 1000 come back
        // in that order and a row at 999 is left out.
        val _sql: String = "SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        // Everything after prepare sits inside try, so finally closes the statement even when a
        // column lookup or a conversion throws.
        try {
          // SQLite binding positions start at 1, and the key fills the query's only placeholder.
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, key)
          // Each lookup throws if the column is absent from the result, so a table missing any of
          // these columns fails before any row is read.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
          val _columnIndexOfWorkerClassName: Int = getColumnIndexOrThrow(_stmt, "worker_class_name")
          val _columnIndexOfInputMergerClassName: Int = getColumnIndexOrThrow(_stmt, "input_merger_class_name")
          val _columnIndexOfInput: Int = getColumnIndexOrThrow(_stmt, "input")
          val _columnIndexOfOutput: Int = getColumnIndexOrThrow(_stmt, "output")
          val _columnIndexOfInitialDelay: Int = getColumnIndexOrThrow(_stmt, "initial_delay")
          val _columnIndexOfIntervalDuration: Int = getColumnIndexOrThrow(_stmt, "interval_duration")
          val _columnIndexOfFlexDuration: Int = getColumnIndexOrThrow(_stmt, "flex_duration")
          val _columnIndexOfRunAttemptCount: Int = getColumnIndexOrThrow(_stmt, "run_attempt_count")
          val _columnIndexOfBackoffPolicy: Int = getColumnIndexOrThrow(_stmt, "backoff_policy")
          val _columnIndexOfBackoffDelayDuration: Int = getColumnIndexOrThrow(_stmt, "backoff_delay_duration")
          val _columnIndexOfLastEnqueueTime: Int = getColumnIndexOrThrow(_stmt, "last_enqueue_time")
          val _columnIndexOfMinimumRetentionDuration: Int = getColumnIndexOrThrow(_stmt, "minimum_retention_duration")
          val _columnIndexOfScheduleRequestedAt: Int = getColumnIndexOrThrow(_stmt, "schedule_requested_at")
          val _columnIndexOfRunInForeground: Int = getColumnIndexOrThrow(_stmt, "run_in_foreground")
          val _columnIndexOfOutOfQuotaPolicy: Int = getColumnIndexOrThrow(_stmt, "out_of_quota_policy")
          val _columnIndexOfPeriodCount: Int = getColumnIndexOrThrow(_stmt, "period_count")
          val _columnIndexOfGeneration: Int = getColumnIndexOrThrow(_stmt, "generation")
          val _columnIndexOfNextScheduleTimeOverride: Int = getColumnIndexOrThrow(_stmt, "next_schedule_time_override")
          val _columnIndexOfNextScheduleTimeOverrideGeneration: Int = getColumnIndexOrThrow(_stmt, "next_schedule_time_override_generation")
          val _columnIndexOfStopReason: Int = getColumnIndexOrThrow(_stmt, "stop_reason")
          val _columnIndexOfTraceTag: Int = getColumnIndexOrThrow(_stmt, "trace_tag")
          val _columnIndexOfBackoffOnSystemInterruptions: Int = getColumnIndexOrThrow(_stmt, "backoff_on_system_interruptions")
          val _columnIndexOfRequiredNetworkType: Int = getColumnIndexOrThrow(_stmt, "required_network_type")
          val _columnIndexOfRequiredNetworkRequestCompat: Int = getColumnIndexOrThrow(_stmt, "required_network_request")
          val _columnIndexOfRequiresCharging: Int = getColumnIndexOrThrow(_stmt, "requires_charging")
          val _columnIndexOfRequiresDeviceIdle: Int = getColumnIndexOrThrow(_stmt, "requires_device_idle")
          val _columnIndexOfRequiresBatteryNotLow: Int = getColumnIndexOrThrow(_stmt, "requires_battery_not_low")
          val _columnIndexOfRequiresStorageNotLow: Int = getColumnIndexOrThrow(_stmt, "requires_storage_not_low")
          val _columnIndexOfTriggerContentUpdateDelay: Int = getColumnIndexOrThrow(_stmt, "trigger_content_update_delay")
          val _columnIndexOfTriggerMaxContentDelay: Int = getColumnIndexOrThrow(_stmt, "trigger_max_content_delay")
          val _columnIndexOfContentUriTriggers: Int = getColumnIndexOrThrow(_stmt, "content_uri_triggers")
          val _result: MutableList<WorkSpec> = mutableListOf()
          // step advances one row per call and returns false after the last row, so an empty
          // result gives an empty list.
          while (_stmt.step()) {
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpState: WorkInfo.State
            // Enum columns are stored as integers and turned back through WorkTypeConverters, and
            // the backoff policy, out-of-quota policy and network type below are handled the same
            // way.
            _tmpState = WorkTypeConverters.intToState(_stmt.getLong(_columnIndexOfState).toInt())
            val _tmpWorkerClassName: String
            _tmpWorkerClassName = _stmt.getText(_columnIndexOfWorkerClassName)
            val _tmpInputMergerClassName: String
            _tmpInputMergerClassName = _stmt.getText(_columnIndexOfInputMergerClassName)
            val _tmpInput: Data
            // The input and output blobs are rebuilt as Data objects.
            _tmpInput = Data.fromByteArray(_stmt.getBlob(_columnIndexOfInput))
            val _tmpOutput: Data
            _tmpOutput = Data.fromByteArray(_stmt.getBlob(_columnIndexOfOutput))
            val _tmpInitialDelay: Long
            _tmpInitialDelay = _stmt.getLong(_columnIndexOfInitialDelay)
            val _tmpIntervalDuration: Long
            _tmpIntervalDuration = _stmt.getLong(_columnIndexOfIntervalDuration)
            val _tmpFlexDuration: Long
            _tmpFlexDuration = _stmt.getLong(_columnIndexOfFlexDuration)
            val _tmpRunAttemptCount: Int
            // Integer columns come back as Long and are narrowed with toInt, which keeps only the
            // low 32 bits of an out-of-range value.
            _tmpRunAttemptCount = _stmt.getLong(_columnIndexOfRunAttemptCount).toInt()
            val _tmpBackoffPolicy: BackoffPolicy
            _tmpBackoffPolicy = WorkTypeConverters.intToBackoffPolicy(_stmt.getLong(_columnIndexOfBackoffPolicy).toInt())
            val _tmpBackoffDelayDuration: Long
            _tmpBackoffDelayDuration = _stmt.getLong(_columnIndexOfBackoffDelayDuration)
            val _tmpLastEnqueueTime: Long
            _tmpLastEnqueueTime = _stmt.getLong(_columnIndexOfLastEnqueueTime)
            val _tmpMinimumRetentionDuration: Long
            _tmpMinimumRetentionDuration = _stmt.getLong(_columnIndexOfMinimumRetentionDuration)
            val _tmpScheduleRequestedAt: Long
            _tmpScheduleRequestedAt = _stmt.getLong(_columnIndexOfScheduleRequestedAt)
            val _tmpRunInForeground: Boolean
            // Flags are stored as integers: 0 is false and any other value, e.g. 1 or 2, is true.
            _tmpRunInForeground = _stmt.getLong(_columnIndexOfRunInForeground).toInt() != 0
            val _tmpOutOfQuotaPolicy: OutOfQuotaPolicy
            _tmpOutOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy(_stmt.getLong(_columnIndexOfOutOfQuotaPolicy).toInt())
            val _tmpPeriodCount: Int
            _tmpPeriodCount = _stmt.getLong(_columnIndexOfPeriodCount).toInt()
            val _tmpGeneration: Int
            _tmpGeneration = _stmt.getLong(_columnIndexOfGeneration).toInt()
            val _tmpNextScheduleTimeOverride: Long
            _tmpNextScheduleTimeOverride = _stmt.getLong(_columnIndexOfNextScheduleTimeOverride)
            val _tmpNextScheduleTimeOverrideGeneration: Int
            _tmpNextScheduleTimeOverrideGeneration = _stmt.getLong(_columnIndexOfNextScheduleTimeOverrideGeneration).toInt()
            val _tmpStopReason: Int
            _tmpStopReason = _stmt.getLong(_columnIndexOfStopReason).toInt()
            val _tmpTraceTag: String?
            if (_stmt.isNull(_columnIndexOfTraceTag)) {
              _tmpTraceTag = null
            } else {
              _tmpTraceTag = _stmt.getText(_columnIndexOfTraceTag)
            }
            // A null backoff_on_system_interruptions stays null instead of becoming false. 0 maps
            // to false and any other value maps to true.
            val _tmpBackoffOnSystemInterruptions: Int?
            if (_stmt.isNull(_columnIndexOfBackoffOnSystemInterruptions)) {
              _tmpBackoffOnSystemInterruptions = null
            } else {
              _tmpBackoffOnSystemInterruptions = _stmt.getLong(_columnIndexOfBackoffOnSystemInterruptions).toInt()
            }
            val _tmp: Boolean?
            _tmp = _tmpBackoffOnSystemInterruptions?.let { it != 0 }
            val _tmpRequiredNetworkType: NetworkType
            _tmpRequiredNetworkType = WorkTypeConverters.intToNetworkType(_stmt.getLong(_columnIndexOfRequiredNetworkType).toInt())
            val _tmpRequiredNetworkRequestCompat: NetworkRequestCompat
            _tmpRequiredNetworkRequestCompat = WorkTypeConverters.j(_stmt.getBlob(_columnIndexOfRequiredNetworkRequestCompat))
            val _tmpRequiresCharging: Boolean
            _tmpRequiresCharging = _stmt.getLong(_columnIndexOfRequiresCharging).toInt() != 0
            val _tmpRequiresDeviceIdle: Boolean
            _tmpRequiresDeviceIdle = _stmt.getLong(_columnIndexOfRequiresDeviceIdle).toInt() != 0
            val _tmpRequiresBatteryNotLow: Boolean
            _tmpRequiresBatteryNotLow = _stmt.getLong(_columnIndexOfRequiresBatteryNotLow).toInt() != 0
            val _tmpRequiresStorageNotLow: Boolean
            _tmpRequiresStorageNotLow = _stmt.getLong(_columnIndexOfRequiresStorageNotLow).toInt() != 0
            val _tmpTriggerContentUpdateDelay: Long
            _tmpTriggerContentUpdateDelay = _stmt.getLong(_columnIndexOfTriggerContentUpdateDelay)
            val _tmpTriggerMaxContentDelay: Long
            _tmpTriggerMaxContentDelay = _stmt.getLong(_columnIndexOfTriggerMaxContentDelay)
            val _tmpContentUriTriggers: Set<Constraints.ContentUriTrigger>
            // WorkTypeConverters decodes the content URI triggers blob into a set.
            _tmpContentUriTriggers =
                WorkTypeConverters.byteArrayToSetOfTriggers(_stmt.getBlob(_columnIndexOfContentUriTriggers))
            val _tmpConstraints: Constraints
            // The nine constraint columns are gathered into one Constraints object first, because
            // WorkSpec takes them as a single argument.
            _tmpConstraints = Constraints(_tmpRequiredNetworkRequestCompat, _tmpRequiredNetworkType, _tmpRequiresCharging, _tmpRequiresDeviceIdle, _tmpRequiresBatteryNotLow, _tmpRequiresStorageNotLow, _tmpTriggerContentUpdateDelay, _tmpTriggerMaxContentDelay, _tmpContentUriTriggers)
            // The arguments are positional, so their order must match the WorkSpec constructor.
            // The nullable trace tag and backoff flag come last.
            val _item = WorkSpec(_tmpId,_tmpState,_tmpWorkerClassName,_tmpInputMergerClassName,_tmpInput,_tmpOutput,_tmpInitialDelay,_tmpIntervalDuration,_tmpFlexDuration,_tmpConstraints,_tmpRunAttemptCount,_tmpBackoffPolicy,_tmpBackoffDelayDuration,_tmpLastEnqueueTime,_tmpMinimumRetentionDuration,_tmpScheduleRequestedAt,_tmpRunInForeground,_tmpOutOfQuotaPolicy,_tmpPeriodCount,_tmpGeneration,_tmpNextScheduleTimeOverride,_tmpNextScheduleTimeOverrideGeneration,_tmpStopReason,_tmpTraceTag,_tmp)
            _result.add(_item)
          }
          // The list keeps the query's order, newest enqueue time first, and is returned after
          // finally has closed the statement.
          _result
        } finally {
          _stmt.close()
        }
        }
      }
    }
}
