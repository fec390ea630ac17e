/*
 * Rewrites a stored work spec with a new definition while carrying over the old spec's state and
 * counters. run builds a merged spec, passes it with the schedulers through EnqueueUtilsKt.b, and
 * stores the result through a WorkSpecDaoFunction inside DBUtil.c. It then runs IdDaoFunction kind
 * 26 before adding the new tags. When resetPeriod is false, it also calls e(-1, workId) and runs
 * IdDaoFunction kind 14.
 */
package unnamed

import androidx.room.util.DBUtil
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkProgressDao_Impl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.model.WorkTagDao_Impl
import androidx.work.impl.utils.EnqueueUtilsKt

class WorkSpecUpdateTask(
    val database: WorkDatabase,
    val oldSpec: WorkSpec,
    val newSpec: WorkSpec,
    val schedulers: List<Scheduler>,
    val workId: String,
    val tags: Set<String>,
    val resetPeriod: Boolean
) : Runnable {

    override fun run() {
        val workSpecDao = database.workSpecDao()
        val workTagDao = database.workTagDao()

        // Copy of the new spec that keeps the old spec's state and counters
        val spec =
            WorkSpec.b(
                newSpec,
                null,
                oldSpec.state,
                null,
                null,
                oldSpec.k,
                oldSpec.n,
                oldSpec.s,
                oldSpec.t + 1,
                oldSpec.u,
                oldSpec.v,
                29613053
            )

        // When the new spec's v is 1, its u replaces the copied value and v ends one past the old
        // spec's, so an old v of 2 gives 3.
        if (newSpec.v == 1) {
            spec.u = newSpec.u
            spec.v += 1
        }

        val s = EnqueueUtilsKt.b(schedulers, spec)

        val workSpecDaoImpl = workSpecDao as WorkSpecDao_Impl
        DBUtil.c(workSpecDaoImpl.a, false, true, WorkSpecDaoFunction(workSpecDaoImpl, s, 1))

        // Replace WorkTag
        val workTagDaoImpl = workTagDao as WorkTagDao_Impl
        // This runs before workTagDao.a, so the new tags are written only after kind 26 has run
        // for this id.
        DBUtil.c(workTagDaoImpl.a, false, true, IdDaoFunction(workId, 26))
        workTagDao.a(workId, tags)

        if (!resetPeriod) {
            // Remove WorkProgress
            workSpecDaoImpl.e(-1, workId)
            val workProgressDaoImpl = database.workProgressDao() as WorkProgressDao_Impl
            DBUtil.c(workProgressDaoImpl.a, false, true, IdDaoFunction(workId, 14))
        }
    }
}
