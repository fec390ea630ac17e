/*
 * Lets callers write registry[id] = job, which forwards a non-null job to setJob.
 */
package ru.galnelio.core_utils.jobRegistry

import kotlinx.coroutines.Job

operator fun JobRegistry.set(id: String, job: Job) {
    setJob(id, job)
}
