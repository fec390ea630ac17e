/*
 * Dispatches on queryId to one of many operations; most prepare a statement on the
 * SQLiteConnection given to invoke, bind argument to its only placeholder, step it and close it in
 * a finally block, so a throwing step or read still releases the statement. Some codes inline SQL
 * against Preference and WorkManager tables such as workspec, workname, worktag and dependency,
 * others delegate to static DAO helpers, and code 5 works on a plain string. The result type
 * differs by code, so callers must cast according to the code they built the instance with.
 */
package unnamed

import androidx.room.util.SQLiteConnectionUtil
import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkTypeConverters
import ru.galnelio.osnova.db.dao.ReactionCounterDao_Impl
import ru.galnelio.osnova.db.dao.SearchHistoryDao_Impl
import ru.galnelio.osnova.db.dao.SubsiteDao_Impl

/**
 * Runs the database operation selected by [queryId] with [argument] as its single bound value.
 */
class DaoQueryFunction2(
    @JvmField val argument: String,
    @JvmField val queryId: Int
) : Function1<Any?, Any?> {
    /**
     * The cast of input happens inside each branch, so a wrong input type throws
     * ClassCastException before any statement is prepared; any code outside 0 to 25 falls through
     * to the else branch.
     */
    override fun invoke(input: Any?): Any? {
        return when (queryId) {
            0 -> {
                val sqLiteConnection = input as SQLiteConnection
                // Returns null both when no Preference row has this key and when its long_value is
                // SQL NULL; checking isNull before getLong keeps a NULL from being read as a
                // number.
                val query = "SELECT long_value FROM Preference where `key`=?"
                val statement = sqLiteConnection.prepare(query)
                try {
                    // SQLite placeholder indices start at 1, so the single ? is bound at index 1;
                    // every branch below binds argument the same way.
                    statement.bindText(1, argument)
                    if (statement.step() && !statement.isNull(0)) statement.getLong(0) else null
                } finally {
                    // Closing in finally releases the prepared statement even when binding or
                    // stepping throws.
                    statement.close()
                }
            }

            // Codes 1 to 4 and 6 to 11 pass argument and the connection to static DAO helpers and
            // return whatever they return, unchanged.
            1 -> ReactionCounterDao_Impl.selectByKey(argument, input as SQLiteConnection)
            2 -> ReactionCounterDao_Impl.selectAllByKey(argument, input as SQLiteConnection)
            3 -> ReactionCounterDao_Impl.deleteByKey(argument, input as SQLiteConnection)
            4 -> SearchHistoryDao_Impl.deleteByQuery(argument, input as SQLiteConnection)
            5 -> {
                // Here input is a String, not a connection. If value.y() is true, the longer of
                // value and argument wins, with value kept on a tie: value "abcd" and argument
                // "xy" give "abcd", and equal lengths also give value. Otherwise argument and
                // value go to GeneralUtils.concatStrings in that order.
                val value = input as String
                if (value.y()) {
                    if (value.length >= argument.length) value else argument
                } else {
                    GeneralUtils.concatStrings(argument, value)
                }
            }

            6 -> SubsiteDao_Impl.selectById(argument, input as SQLiteConnection)
            7 -> SubsiteDao_Impl.updateById(argument, input as SQLiteConnection)
            8 -> SubsiteDao_Impl.deleteById(argument, input as SQLiteConnection)
            9 -> SubsiteDao_Impl.selectNameById(argument, input as SQLiteConnection)
            10 -> SubsiteDao_Impl.selectStateById(argument, input as SQLiteConnection)
            11 -> SubsiteDao_Impl.countById(argument, input as SQLiteConnection)
            12 -> {
                val sqLiteConnection = input as SQLiteConnection
                // The step result is discarded; the branch yields Unit whether zero or many
                // SystemIdInfo rows were deleted.
                val query = "DELETE FROM SystemIdInfo where work_spec_id=?"
                val stmt = sqLiteConnection.prepare(query)
                try {
                    stmt.bindText(1, argument)
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }

            13 -> {
                val sqLiteConnection = input as SQLiteConnection
                // Collects one name per workname row for this id; no match yields an empty list.
                // Values from a0 are added inside try and the list is returned only after the
                // statement is closed.
                val query = "SELECT name FROM workname WHERE work_spec_id=?"
                val stmt = sqLiteConnection.prepare(query)
                val resultList = mutableListOf<String>()
                try {
                    stmt.bindText(1, argument)
                    while (stmt.step()) {
                        resultList.add(stmt.a0(0))
                    }
                } finally {
                    stmt.close()
                }
                resultList
            }

            14 -> {
                val sqLiteConnection = input as SQLiteConnection
                // Deletes all WorkProgress rows for this id; as with code 12, the step result is
                // ignored and Unit is returned.
                val query = "DELETE from WorkProgress where work_spec_id=?"
                val stmt = sqLiteConnection.prepare(query)
                try {
                    stmt.bindText(1, argument)
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }

            15 -> {
                val sqLiteConnection = input as SQLiteConnection
                // SELECT * is read by column name: each index below comes from
                // SQLiteStatementUtil.d with a column name and the statement, taken once before
                // stepping, so every later read uses these variables rather than fixed positions.
                val query = "SELECT * FROM workspec WHERE id=?"
                val stmt = sqLiteConnection.prepare(query)
                try {
                    stmt.bindText(1, argument)
                    val columnNameIdIndex = SQLiteStatementUtil.d("id", stmt)
                    val stateIdIndex = SQLiteStatementUtil.d("state", stmt)
                    val workclassNameIdIndex = SQLiteStatementUtil.d("worker_class_name", stmt)
                    val inputMergerClassNameIdIndex =
                        SQLiteStatementUtil.d("input_merger_class_name", stmt)
                    val inputIdIndex = SQLiteStatementUtil.d("input", stmt)
                    val outputIdIndex = SQLiteStatementUtil.d("output", stmt)
                    val initialDelayIdIndex = SQLiteStatementUtil.d("initial_delay", stmt)
                    val intervalDurationIdIndex =
                        SQLiteStatementUtil.d("interval_duration", stmt)
                    val flexDurationIdIndex = SQLiteStatementUtil.d("flex_duration", stmt)
                    val runAttemptCountIdIndex = SQLiteStatementUtil.d("run_attempt_count", stmt)
                    val backoffPolicyIdIndex = SQLiteStatementUtil.d("backoff_policy", stmt)
                    val backoffDelayDurationIdIndex =
                        SQLiteStatementUtil.d("backoff_delay_duration", stmt)
                    val lastEnqueueTimeIdIndex = SQLiteStatementUtil.d("last_enqueue_time", stmt)
                    val minimumRetentionDurationIdIndex =
                        SQLiteStatementUtil.d("minimum_retention_duration", stmt)
                    val scheduleRequestedAtIdIndex =
                        SQLiteStatementUtil.d("schedule_requested_at", stmt)
                    val runInForegroundIdIndex =
                        SQLiteStatementUtil.d("run_in_foreground", stmt)
                    val outOfQuotaPolicyIdIndex =
                        SQLiteStatementUtil.d("out_of_quota_policy", stmt)
                    val directPeriodCountIdIndex =
                        SQLiteStatementUtil.d("period_count", stmt)
                    val generationIdIndex = SQLiteStatementUtil.d("generation", stmt)
                    val nextScheduleTimeOverrideIdIndex =
                        SQLiteStatementUtil.d("next_schedule_time_override", stmt)
                    val nextScheduleTimeOverrideGenerationIdIndex =
                        SQLiteStatementUtil.d("next_schedule_time_override_generation", stmt)
                    val stopReasonIdIndex = SQLiteStatementUtil.d("stop_reason", stmt)
                    val traceTagIdIndex = SQLiteStatementUtil.d("trace_tag", stmt)
                    val backoffOnSystemInterruptionsIdIndex =
                        SQLiteStatementUtil.d("backoff_on_system_interruptions", stmt)
                    val requiredNetworkTypeIdIndex =
                        SQLiteStatementUtil.d("required_network_type", stmt)
                    val requiredNetworkRequestIdIndex =
                        SQLiteStatementUtil.d("required_network_request", stmt)
                    val requiresChargingIdIndex =
                        SQLiteStatementUtil.d("requires_charging", stmt)
                    val requiresDeviceIdleIdIndex =
                        SQLiteStatementUtil.d("requires_device_idle", stmt)
                    val requiresBatteryNotLowIdIndex =
                        SQLiteStatementUtil.d("requires_battery_not_low", stmt)
                    val requiresStorageNotLowIdIndex =
                        SQLiteStatementUtil.d("requires_storage_not_low", stmt)
                    val triggerContentUpdateDelayIdIndex =
                        SQLiteStatementUtil.d("trigger_content_update_delay", stmt)
                    val triggerMaxContentDelayIdIndex =
                        SQLiteStatementUtil.d("trigger_max_content_delay", stmt)
                    val contentUriTriggersIdIndex =
                        SQLiteStatementUtil.d("content_uri_triggers", stmt)
                    // Stays null when no workspec row has this id.
                    var workSpecResult: WorkSpec? = null

                    // Only the first row is read. WorkSpec takes its arguments positionally, so
                    // this order must match its parameter list, including the nested Constraints;
                    // integer flag columns become true for any non-zero value, e.g. 2 gives true
                    // and 0 gives false.
                    if (stmt.step()) {
                        val workspec = WorkSpec(
                            stmt.a0(columnNameIdIndex),
                            WorkTypeConverters.f(stmt.getLong(stateIdIndex).toInt()),
                            stmt.a0(workclassNameIdIndex),
                            stmt.a0(inputMergerClassNameIdIndex),
                            Data.a(stmt.getBlob(inputIdIndex)),
                            Data.a(stmt.getBlob(outputIdIndex)),
                            stmt.getLong(initialDelayIdIndex),
                            stmt.getLong(intervalDurationIdIndex),
                            stmt.getLong(flexDurationIdIndex),
                            Constraints(
                                WorkTypeConverters.j(stmt.getBlob(requiredNetworkRequestIdIndex)),
                                WorkTypeConverters.d(stmt.getLong(requiredNetworkTypeIdIndex).toInt()),
                                stmt.getLong(requiresChargingIdIndex).toInt() != 0,
                                stmt.getLong(requiresDeviceIdleIdIndex).toInt() != 0,
                                stmt.getLong(requiresBatteryNotLowIdIndex)
                                    .toInt() != 0,
                                stmt.getLong(requiresStorageNotLowIdIndex)
                                    .toInt() != 0,
                                stmt.getLong(
                                    triggerContentUpdateDelayIdIndex
                                ),
                                stmt.getLong(
                                    triggerMaxContentDelayIdIndex
                                ),
                                WorkTypeConverters.a(stmt.getBlob(contentUriTriggersIdIndex))
                            ),
                            stmt.getLong(runAttemptCountIdIndex).toInt(),
                            WorkTypeConverters.c(stmt.getLong(backoffPolicyIdIndex).toInt()),
                            stmt.getLong(backoffDelayDurationIdIndex),
                            stmt.getLong(lastEnqueueTimeIdIndex),
                            stmt.getLong(minimumRetentionDurationIdIndex),
                            stmt.getLong(scheduleRequestedAtIdIndex),
                            stmt.getLong(runInForegroundIdIndex).toInt() != 0,
                            WorkTypeConverters.e(stmt.getLong(outOfQuotaPolicyIdIndex).toInt()),
                            stmt.getLong(directPeriodCountIdIndex).toInt(),
                            stmt.getLong(generationIdIndex).toInt(),
                            stmt.getLong(
                                nextScheduleTimeOverrideIdIndex
                            ),
                            stmt.getLong(
                                nextScheduleTimeOverrideGenerationIdIndex
                            ).toInt(),
                            stmt.getLong(stopReasonIdIndex).toInt(),
                            if (stmt.isNull(traceTagIdIndex)) {
                                // trace_tag and backoff_on_system_interruptions are the only
                                // columns in this row checked for NULL; all other columns are read
                                // directly.
                                null
                            } else {
                                stmt.a0(traceTagIdIndex)
                            },
                            (if (stmt.isNull(backoffOnSystemInterruptionsIdIndex)) {
                                // backoff_on_system_interruptions maps NULL to null, 0 to false
                                // and any other integer, such as 1 or 7, to true.
                                null
                            } else {
                                stmt.getLong(backoffOnSystemInterruptionsIdIndex).toInt()
                            })?.let {
                                it != 0
                            }
                        )
                        workSpecResult = workspec
                    }
                    // The try block's value is returned, and the finally block closes the
                    // statement afterwards without changing it.
                    workSpecResult
                } finally {
                    stmt.close()
                }
            }

            16 -> {
                val sqLiteConnection = input as SQLiteConnection
                // Returns null when no row matches or when state is NULL; otherwise the integer is
                // passed to WorkTypeConverters.f and its result returned.
                val query = "SELECT state FROM workspec WHERE id=?"
                val stmt = sqLiteConnection.prepare(query)
                try {
                    stmt.bindText(1, argument)
                    if (stmt.step()) {
                        if (stmt.isNull(0)) {
                            null
                        } else {
                            // state is read as a Long and narrowed with toInt before conversion.
                            stmt.getLong(0).toInt()
                        }.run {
                            if (this == null) {
                                null
                            } else {
                                WorkTypeConverters.f(this)
                            }
                        }
                    } else {
                        null
                    }
                } finally {
                    stmt.close()
                }
            }

            17 -> {
                val sqLiteConnection = input as SQLiteConnection
                // Returns ids of workspec rows linked to the name argument through workname,
                // leaving out rows whose state is 2, 3 or 5; each workspec row appears at most
                // once, since the subquery only filters with IN.
                val query =
                    "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)"
                val stmt = sqLiteConnection.prepare(query)
                val resultList = mutableListOf<String>()
                try {
                    stmt.bindText(1, argument)
                    while (stmt.step()) {
                        // Ids come back in whatever order SQLite yields them, since the query has
                        // no ORDER BY.
                        resultList.add(stmt.a0(0))
                    }
                } finally {
                    stmt.close()
                }
                resultList
            }

            18 -> {
                val sqLiteConnection = input as SQLiteConnection
                // For this id, stop_reason becomes 1 when the old state is 1 and -256 otherwise,
                // and state becomes 5; SQLite evaluates every SET expression against the row's old
                // values, so the CASE sees the state from before the update.
                val query =
                    "UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?"
                val stmt = sqLiteConnection.prepare(query)
                try {
                    stmt.bindText(1, argument)
                    stmt.step()
                    // After the update, the connection goes to SQLiteConnectionUtil.b and that
                    // call's result is the branch's return value, unlike codes 12, 14, 20, 23 and
                    // the else branch, which return Unit.
                    SQLiteConnectionUtil.b(sqLiteConnection)
                } finally {
                    stmt.close()
                }
            }

            19 -> {
                val sqLiteConnection = input as SQLiteConnection
                // Resets run_attempt_count to 0 for this id; code 22 increments the same column.
                val query = "UPDATE workspec SET run_attempt_count=0 WHERE id=?"
                val stmt = sqLiteConnection.prepare(query)
                try {
                    stmt.bindText(1, argument)
                    stmt.step()
                    SQLiteConnectionUtil.b(sqLiteConnection)
                } finally {
                    stmt.close()
                }
            }

            20 -> {
                val sqLiteConnection = input as SQLiteConnection
                // period_count is raised by 1 within a single UPDATE, with no separate read of the
                // old value.
                val query = "UPDATE workspec SET period_count=period_count+1 WHERE id=?"
                val stmt = sqLiteConnection.prepare(query)
                try {
                    stmt.bindText(1, argument)
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }

            21 -> {
                val sqLiteConnection = input as SQLiteConnection
                // Gathers the output blob of every workspec row listed as a prerequisite of this
                // id in dependency, each passed to Data.a; the newline and spaces inside the SQL
                // are only whitespace to SQLite.
                val query = "SELECT output FROM workspec WHERE id IN\n             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)"
                val stmt = sqLiteConnection.prepare(query)
                val resultList = mutableListOf<Data>()
                try {
                    stmt.bindText(1, argument)
                    while (stmt.step()) {
                        resultList.add(Data.a(stmt.getBlob(0)))
                    }
                } finally {
                    stmt.close()
                }
                resultList
            }

            22 -> {
                val sqLiteConnection = input as SQLiteConnection
                // Adds 1 to run_attempt_count in one statement, then returns the
                // SQLiteConnectionUtil.b result as code 18 does.
                val query = "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?"
                val stmt = sqLiteConnection.prepare(query)
                try {
                    stmt.bindText(1, argument)
                    stmt.step()
                    SQLiteConnectionUtil.b(sqLiteConnection)
                } finally {
                    stmt.close()
                }
            }

            23 -> {
                val sqLiteConnection = input as SQLiteConnection
                // Removes the workspec row with this id and returns Unit; the number of rows
                // removed is not reported.
                val query = "DELETE FROM workspec WHERE id=?"
                val stmt = sqLiteConnection.prepare(query)
                try {
                    stmt.bindText(1, argument)
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }

            24 -> {
                val sqLiteConnection = input as SQLiteConnection
                // Unlike code 17, no state filter applies here; each row becomes a new
                // WorkSpec.IdAndState whose fields a and b take column 0 and the state from column
                // 1 after WorkTypeConverters.f.
                val query = "SELECT id, state FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)"
                val stmt = sqLiteConnection.prepare(query)
                val resultList = mutableListOf<WorkSpec.IdAndState>()
                try {
                    stmt.bindText(1, argument)
                    while (stmt.step()) {
                        resultList.add(WorkSpec.IdAndState().apply {
                            a = stmt.a0(0)
                            b = WorkTypeConverters.f(stmt.getLong(1).toInt())
                        })
                    }
                } finally {
                    stmt.close()
                }
                resultList
            }

            25 -> {
                val sqLiteConnection = input as SQLiteConnection
                // DISTINCT keeps each tag once even if worktag holds it several times for the same
                // id.
                val query = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?"
                val stmt = sqLiteConnection.prepare(query)
                val resultList = mutableListOf<String>()
                try {
                    stmt.bindText(1, argument)
                    while (stmt.step()) {
                        resultList.add(stmt.a0(0))
                    }
                } finally {
                    stmt.close()
                }
                resultList
            }

            else -> {
                val sqLiteConnection = input as SQLiteConnection
                // Any code not matched above, including negative values and values above 25,
                // deletes all worktag rows for this id.
                val query = "DELETE FROM worktag WHERE work_spec_id=?"
                val stmt = sqLiteConnection.prepare(query)
                try {
                    stmt.bindText(1, argument)
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }
        }
    }
}
