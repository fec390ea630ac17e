/*
 * Hilt module that puts the process-wide WorkManager instance into the singleton component, so
 * classes can inject it instead of looking it up themselves.
 */
package ru.galnelio.osnova.di.worker

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import androidx.work.WorkManager
import dagger.Module
import dagger.Provides

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
class WorkManagerModule {

    @Provides
    fun provideWorkManager(@ApplicationContext context: Context): WorkManager {
        return WorkManager.getInstance(context)
    }
}
