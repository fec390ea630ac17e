/*
 * Creates WorkManager workers through injected factories so that workers can receive dependencies.
 * Only the periodic cache-clearing worker is built here.
 */
package ru.galnelio.osnova.di.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject
import ru.galnelio.feature_cache_impl.workManager.PeriodicClearCacheWorker

class CustomWorkerFactory
@Inject constructor(
    private val clearCache: PeriodicClearCacheWorker.Factory
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        return when (workerClassName) {
            // WorkManager passes the fully qualified class name that was stored with the work
            // request, so the match compares against the Java class name.
            PeriodicClearCacheWorker::class.java.name -> {
                clearCache.create(appContext, workerParameters)
            }
            else -> null
        }
    }
}
