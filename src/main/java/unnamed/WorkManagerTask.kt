/*
 * Runs one of two maintenance steps on a WorkManagerImpl, chosen by mode, and ends both with
 * Schedulers.schedule so pending work is handed to the configured schedulers after the database
 * has changed. Mode 0 runs DispatchRunnable4 inside a database transaction; any other mode first
 * cancels jobs held by the platform JobScheduler, then runs a WorkSpecDao call through DBUtil and
 * discards its numeric result.
 */
package unnamed

import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import androidx.room.util.DBUtil
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.JobSchedulerExtKt
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.model.WorkSpecDao_Impl

class WorkManagerTask(
    private val workManager: WorkManagerImpl,
    private val mode: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (mode) {
            0 -> {
                val workManagerImpl = workManager
                val id: WorkDatabase = workManagerImpl.workDatabase
                // runInTransaction commits or rolls back the runnable's database work as one unit,
                // and it returns before scheduling starts.
                id.runInTransaction(
                    DispatchRunnable4(
                        id,
                        "Periodic Clear Cache Worker",
                        workManagerImpl,
                        2
                    )
                )
                Schedulers
                    .schedule(
                        workManagerImpl.configuration,
                        id,
                        workManagerImpl.schedulers,
                    )
            }
            else -> {
                val workManagerImpl2 = workManager
                val id2: WorkDatabase = workManagerImpl2.workDatabase
                val context: Context = workManagerImpl2.applicationContext

                // On API level 34 and above a cancelAll runs on the scheduler returned by
                // JobSchedulerExtKt.b before the per-job loop below.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerExtKt.b(context).cancelAll()
                }

                // getSystemService may return null, hence the nullable cast; a null or empty
                // pending list skips the cancel loop.
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val systemJobInfoList = SystemJobScheduler.getPendingJobs(context, jobScheduler)
                if (!systemJobInfoList.isNullOrEmpty()) {
                    systemJobInfoList.forEach { jobInfo ->
                        SystemJobScheduler.cancelJobById(
                            jobScheduler,
                            jobInfo.id,
                        )
                    }
                }

                (DBUtil.c((id2.g() as WorkSpecDao_Impl).a, false, true, PaddingLambda(29)) as Number)
                    .toInt()

                Schedulers
                    .schedule(
                        workManagerImpl2.configuration,
                        id2,
                        workManagerImpl2.schedulers,
                    )
            }
        }
    }

}
