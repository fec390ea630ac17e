/*
 * Defines how a job is stored and looked up by string id; setJob also accepts null.
 */
package ru.galnelio.core_utils.jobRegistry

import kotlinx.coroutines.Job

interface JobRegistry {
    fun getJob(id: String): Job?

    fun setJob(id: String, job: Job?)
}
