package ru.galnelio.core_utils.jobRegistry

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Job

object GlobalJobRegistry : JobRegistry {

    private val jobs = ConcurrentHashMap<CoroutineId, Job>()

    /**
     * An already completed job runs the handler at once, so its entry is removed immediately.
     */
    fun register(id: String, job: Job) {
        jobs[CoroutineId(id)] = job

        // Drop the job from the registry once it completes
        job.invokeOnCompletion {
            jobs.remove(CoroutineId(id), job)
        }
    }

    fun find(id: String): Job? {
        return jobs[CoroutineId(id)]
    }

    override fun getJob(id: String): Job? = find(id)

    /**
     * A null job drops the entry for this id.
     */
    override fun setJob(id: String, job: Job?) {
        if (job == null) jobs.remove(CoroutineId(id)) else register(id, job)
    }

}
