/*
 * Launches coroutines keyed by a string id, stored by default in a shared global registry. A
 * repeated call with the same id either cancels and replaces the stored job or keeps it.
 * repeatLaunch picks the path from the policy. Both paths read the registry first and store any
 * newly launched job under the id, so later calls see it.
 */
package ru.galnelio.core_utils.jobRegistry

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.repeatLaunch(
    id: String,
    jobRegistry: JobRegistry = GlobalJobRegistry,
    jobStartPolicy: JobStartPolicy = JobStartPolicy.RESTART,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
) {
    when (jobStartPolicy) {
        JobStartPolicy.RESTART -> restartJob(id, jobRegistry, context, start, block)
        JobStartPolicy.SKIP -> launchIfAbsent(id, jobRegistry, context, start, block)
    }
}

private fun CoroutineScope.restartJob(
    id: String,
    jobRegistry: JobRegistry,
    context: CoroutineContext,
    start: CoroutineStart,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // Cancellation is only requested and is cooperative, so the old block may still run until its
    // next suspension point while the new one starts.
    jobRegistry.getJob(id)?.cancel()
    return launch(context, start, block).also { jobRegistry[id] = it }
}

private fun CoroutineScope.launchIfAbsent(
    id: String,
    jobRegistry: JobRegistry,
    context: CoroutineContext,
    start: CoroutineStart,
    block: suspend CoroutineScope.() -> Unit
) = jobRegistry.getJob(id) ?: launch(context, start, block).also { jobRegistry.setJob(id, it) }
