/*
 * Runs one operation chosen by mode on the invoke parameter p1, with the Int argument as its
 * parameter. Most modes cast p1 to a SQLiteConnection and call a Room DAO helper; others turn a
 * regex match into a colored HTML span, offset a staggered-grid item index, or pass an
 * ImageRequest's context through coil helpers. The fallback mode queries WorkManager's workspec
 * table for unscheduled work, using argument as the free-slot count, and maps each row to a
 * WorkSpec. Both fields are fixed at construction, so an instance always performs the same
 * operation, and a p1 of the wrong type fails with ClassCastException.
 */
package unnamed

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo
import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkTypeConverters
import coil3.Image_androidKt
import coil3.request.ImageRequest
import coil3.util.ContextsKt
import java.util.ArrayList
import kotlin.text.MatchResult
import ru.galnelio.osnova.db.dao.BookmarksDao_Impl
import ru.galnelio.osnova.db.dao.CommentsDraftDao_Impl
import ru.galnelio.osnova.db.dao.EntryDao_Impl
import ru.galnelio.osnova.db.dao.MentionDao_Impl
import ru.galnelio.osnova.db.dao.NotificationsDao_Impl
import ru.galnelio.osnova.db.dao.SearchHistoryDao_Impl
import ru.galnelio.osnova.db.dao.SubsiteDao_Impl
import ru.galnelio.osnova.db.dao.TimeoutDao_Impl

class DaoQueryFunction(
    private val argument: Int,
    private val mode: Int,
) : Function1<Any?, Any?> {

    /**
     * Modes 0 to 25 pick explicit branches; any other value, negative ones included, falls through
     * to the work-spec query at the end.
     */
    override fun invoke(p1: Any?): Any? =
        when (mode) {
            // Modes 0, 2 to 4, 6 to 9 and 13 to 25 share one shape: argument and p1 cast to
            // SQLiteConnection go to a static DAO helper whose return value is passed back
            // unchanged, so a non-connection p1 fails with ClassCastException before any query
            // runs.
            0 -> BookmarksDao_Impl
                .deleteBookmark(argument, p1 as SQLiteConnection)
            // Mode 1 produces no value: p1 must still be an Int, or the cast throws
            // ClassCastException first, and then IndexOutOfBoundsException is thrown with argument
            // as the reported index.
            1 -> {
                p1 as Int
                throw IndexOutOfBoundsException("Collection doesn't contain element at index $argument.")
            }
            2 -> CommentsDraftDao_Impl
                .queryDraft(argument, p1 as SQLiteConnection)
            3 -> CommentsDraftDao_Impl
                .runRemoveDonation(argument, p1 as SQLiteConnection)
            4 -> CommentsDraftDao_Impl
                .deleteDraftsForEntry(argument, p1 as SQLiteConnection)
            // The mask keeps the low 24 bits of argument and %06X pads them to six uppercase hex
            // digits, so argument -16711936 (0xFF00FF00) becomes #00FF00 and 255 becomes #0000FF;
            // the span wraps groupValues[2], the second capture group, which the pattern must
            // define or the list index throws.
            5 -> (p1 as MatchResult).let { result ->
                String.format("#%06X", argument and 16777215).let { hex ->
                    "<span style=\"color:$hex;\">${result.groupValues[2]}</span>"
                }
            }
            6 -> EntryDao_Impl
                .selectEntry(argument, p1 as SQLiteConnection)
            7 -> EntryDao_Impl
                .deleteEntry(argument, p1 as SQLiteConnection)
            8 -> EntryDao_Impl
                .selectEntries(argument, p1 as SQLiteConnection)
            9 -> EntryDao_Impl
                .deleteEntries(argument, p1 as SQLiteConnection)
            // Modes 10 and 11 take the context from p1 cast to ImageRequest and pass it with
            // argument through ContextsKt.a and then Image_androidKt.b, returning that result.
            10 -> Image_androidKt
                .b(
                    ContextsKt.a(argument, (p1 as ImageRequest).context),
                )
            11 -> Image_androidKt
                .b(
                    ContextsKt.a(argument, (p1 as ImageRequest).context),
                )
            // Returns the item index relative to argument as a boxed Int: index 7 with argument 3
            // gives 4, and indices before argument give negative values.
            12 ->
                ((p1 as LazyStaggeredGridItemInfo).index - argument)
            13 -> MentionDao_Impl
                .selectMentions(argument, p1 as SQLiteConnection)
            14 -> NotificationsDao_Impl
                .queryLimit(argument, p1 as SQLiteConnection)
            15 -> SearchHistoryDao_Impl
                .queryById(argument, p1 as SQLiteConnection)
            16 -> SearchHistoryDao_Impl
                .deleteById(argument, p1 as SQLiteConnection)
            17 -> SubsiteDao_Impl
                .selectSubsite(argument, p1 as SQLiteConnection)
            18 -> SubsiteDao_Impl
                .deleteSubsite(argument, p1 as SQLiteConnection)
            19 -> SubsiteDao_Impl
                .selectSubsites(argument, p1 as SQLiteConnection)
            20 -> SubsiteDao_Impl
                .deleteSubsites(argument, p1 as SQLiteConnection)
            21 -> SubsiteDao_Impl
                .selectSubscriptions(argument, p1 as SQLiteConnection)
            22 -> SubsiteDao_Impl
                .deleteSubscription(argument, p1 as SQLiteConnection)
            23 -> SubsiteDao_Impl
                .countSubsites(argument, p1 as SQLiteConnection)
            24 -> TimeoutDao_Impl
                .selectTimeout(argument, p1 as SQLiteConnection)
            25 -> TimeoutDao_Impl
                .deleteTimeout(argument, p1 as SQLiteConnection)
            else -> {
                // Fallback mode: argument is the slot count bound into the query, and the result
                // is an ArrayList of WorkSpec built row by row.
                val connection = p1 as SQLiteConnection
                // Enqueued work specs not yet scheduled, limited to the free scheduler slots
                val statement = connection.prepare(
                    "SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))"
                )
                // Widened to Long for bindLong; with argument 20 and 15 counted rows the LIMIT is
                // 5, with 25 counted rows MAX clamps it to 0 and nothing returns, and a zero or
                // negative argument also yields 0.
                val limit = argument.toLong()
                // The try encloses everything after prepare, so the finally closes the statement
                // even when binding, a getter or a converter throws.
                try {
                    // Index 1 is the only placeholder, the ? inside the LIMIT subquery.
                    statement.bindLong(1, limit)
                    // The values held here are used as the column arguments of every getter in the
                    // loop below, so they are computed once per query rather than once per row.
                    val idColumn = SQLiteStatementUtil.d("id", statement)
                    val stateColumn = SQLiteStatementUtil.d("state", statement)
                    val workerClassNameColumn = SQLiteStatementUtil.d("worker_class_name", statement)
                    val inputMergerClassNameColumn = SQLiteStatementUtil.d("input_merger_class_name", statement)
                    val inputColumn = SQLiteStatementUtil.d("input", statement)
                    val outputColumn = SQLiteStatementUtil.d("output", statement)
                    val initialDelayColumn = SQLiteStatementUtil.d("initial_delay", statement)
                    val intervalDurationColumn = SQLiteStatementUtil.d("interval_duration", statement)
                    val flexDurationColumn = SQLiteStatementUtil.d("flex_duration", statement)
                    val runAttemptCountColumn = SQLiteStatementUtil.d("run_attempt_count", statement)
                    val backoffPolicyColumn = SQLiteStatementUtil.d("backoff_policy", statement)
                    val backoffDelayDurationColumn = SQLiteStatementUtil.d("backoff_delay_duration", statement)
                    val lastEnqueueTimeColumn = SQLiteStatementUtil.d("last_enqueue_time", statement)
                    val minimumRetentionDurationColumn = SQLiteStatementUtil.d("minimum_retention_duration", statement)
                    val scheduleRequestedAtColumn = SQLiteStatementUtil.d("schedule_requested_at", statement)
                    val runInForegroundColumn = SQLiteStatementUtil.d("run_in_foreground", statement)
                    val outOfQuotaPolicyColumn = SQLiteStatementUtil.d("out_of_quota_policy", statement)
                    val periodCountColumn = SQLiteStatementUtil.d("period_count", statement)
                    val generationColumn = SQLiteStatementUtil.d("generation", statement)
                    val nextScheduleTimeOverrideColumn = SQLiteStatementUtil.d("next_schedule_time_override", statement)
                    val nextScheduleTimeOverrideGenerationColumn =
                        SQLiteStatementUtil.d("next_schedule_time_override_generation", statement)
                    val stopReasonColumn = SQLiteStatementUtil.d("stop_reason", statement)
                    val traceTagColumn = SQLiteStatementUtil.d("trace_tag", statement)
                    val backoffOnSystemInterruptionsColumn =
                        SQLiteStatementUtil.d("backoff_on_system_interruptions", statement)
                    val requiredNetworkTypeColumn = SQLiteStatementUtil.d("required_network_type", statement)
                    val requiredNetworkRequestColumn = SQLiteStatementUtil.d("required_network_request", statement)
                    val requiresChargingColumn = SQLiteStatementUtil.d("requires_charging", statement)
                    val requiresDeviceIdleColumn = SQLiteStatementUtil.d("requires_device_idle", statement)
                    val requiresBatteryNotLowColumn = SQLiteStatementUtil.d("requires_battery_not_low", statement)
                    val requiresStorageNotLowColumn = SQLiteStatementUtil.d("requires_storage_not_low", statement)
                    val triggerContentUpdateDelayColumn = SQLiteStatementUtil.d("trigger_content_update_delay", statement)
                    val triggerMaxContentDelayColumn = SQLiteStatementUtil.d("trigger_max_content_delay", statement)
                    val contentUriTriggersColumn = SQLiteStatementUtil.d("content_uri_triggers", statement)
                    val workSpecs = ArrayList<WorkSpec>()
                    // Each successful step exposes one row; a query with no rows never enters the
                    // loop and returns an empty list.
                    while (statement.step()) {
                        val id = statement.getText(idColumn)
                        // Integer columns come back as Long and are narrowed with toInt before
                        // WorkTypeConverters maps the stored codes back to the enum values
                        // WorkSpec takes.
                        val state = WorkTypeConverters.intToState(statement.getLong(stateColumn).toInt())
                        val workerClassName = statement.getText(workerClassNameColumn)
                        val inputMergerClassName = statement.getText(inputMergerClassNameColumn)
                        val inputBlob = statement.getBlob(inputColumn)
                        // Input and output are stored as blobs and rebuilt with
                        // Data.fromByteArray, so these two columns are read as blobs, never as
                        // text.
                        val input = Data.fromByteArray(inputBlob)
                        val output = Data.fromByteArray(statement.getBlob(outputColumn))
                        val initialDelay = statement.getLong(initialDelayColumn)
                        val intervalDuration = statement.getLong(intervalDurationColumn)
                        val flexDuration = statement.getLong(flexDurationColumn)
                        val runAttemptCount = statement.getLong(runAttemptCountColumn).toInt()
                        val backoffPolicy =
                            WorkTypeConverters.intToBackoffPolicy(statement.getLong(backoffPolicyColumn).toInt())
                        val backoffDelayDuration = statement.getLong(backoffDelayDurationColumn)
                        val lastEnqueueTime = statement.getLong(lastEnqueueTimeColumn)
                        val minimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn)
                        val scheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn)
                        // Flag columns hold integers; any non-zero value reads as true, so
                        // run_in_foreground 1 sets the expedited argument to true.
                        val expedited = statement.getLong(runInForegroundColumn).toInt() != 0
                        val outOfQuotaPolicy =
                            WorkTypeConverters.intToOutOfQuotaPolicy(statement.getLong(outOfQuotaPolicyColumn).toInt())
                        val periodCount = statement.getLong(periodCountColumn).toInt()
                        val generation = statement.getLong(generationColumn).toInt()
                        val nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn)
                        val nextScheduleTimeOverrideGeneration =
                            statement.getLong(nextScheduleTimeOverrideGenerationColumn).toInt()
                        val stopReason = statement.getLong(stopReasonColumn).toInt()
                        // Only trace_tag and backoff_on_system_interruptions are checked with
                        // isNull, and they are the only two values passed on as nullable; every
                        // other column is read directly.
                        val traceTagIsNull = statement.isNull(traceTagColumn)
                        var backoffOnSystemInterruptions: Boolean? = null
                        val traceTag = if (traceTagIsNull) null else statement.getText(traceTagColumn)
                        val backoffOnSystemInterruptionsValue: Int? =
                            if (statement.isNull(backoffOnSystemInterruptionsColumn)) {
                                null
                            } else {
                                statement.getLong(backoffOnSystemInterruptionsColumn).toInt()
                            }
                        // Three outcomes: a NULL column keeps null, 0 gives false, and any other
                        // value such as 1 gives true.
                        if (backoffOnSystemInterruptionsValue != null) {
                            backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue != 0
                        }
                        val requiredNetworkType =
                            WorkTypeConverters.intToNetworkType(statement.getLong(requiredNetworkTypeColumn).toInt())
                        val requiredNetworkRequest =
                            WorkTypeConverters.toNetworkRequest(statement.getBlob(requiredNetworkRequestColumn))
                        val requiresCharging = statement.getLong(requiresChargingColumn).toInt() != 0
                        val requiresDeviceIdle = statement.getLong(requiresDeviceIdleColumn).toInt() != 0
                        val requiresBatteryNotLow = statement.getLong(requiresBatteryNotLowColumn).toInt() != 0
                        val requiresStorageNotLow = statement.getLong(requiresStorageNotLowColumn).toInt() != 0
                        val triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn)
                        val triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayColumn)
                        val contentUriTriggers =
                            WorkTypeConverters.byteArrayToSetOfTriggers(statement.getBlob(contentUriTriggersColumn))
                        // Constraints and WorkSpec take their arguments by position, so the order
                        // here must match their constructors; swapping two Long or Boolean
                        // arguments would still compile and silently exchange the values.
                        val constraints = Constraints(
                            requiredNetworkRequest,
                            requiredNetworkType,
                            requiresCharging,
                            requiresDeviceIdle,
                            requiresBatteryNotLow,
                            requiresStorageNotLow,
                            triggerContentUpdateDelay,
                            triggerMaxContentDelay,
                            contentUriTriggers,
                        )
                        // Each row becomes one WorkSpec appended in query order, which is
                        // ascending last_enqueue_time.
                        workSpecs.add(
                            WorkSpec(
                                id,
                                state,
                                workerClassName,
                                inputMergerClassName,
                                input,
                                output,
                                initialDelay,
                                intervalDuration,
                                flexDuration,
                                constraints,
                                runAttemptCount,
                                backoffPolicy,
                                backoffDelayDuration,
                                lastEnqueueTime,
                                minimumRetentionDuration,
                                scheduleRequestedAt,
                                expedited,
                                outOfQuotaPolicy,
                                periodCount,
                                generation,
                                nextScheduleTimeOverride,
                                nextScheduleTimeOverrideGeneration,
                                stopReason,
                                traceTag,
                                backoffOnSystemInterruptions,
                            )
                        )
                    }
                    // The list is the branch value; the finally block still runs after it is
                    // computed and before invoke returns.
                    workSpecs
                } finally {
                    statement.close()
                }
            }
        }
}
