package ru.galnelio.osnova.di.worker

import android.content.Context
import androidx.work.WorkManager
import dagger.Module
import dagger.Provides

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
class WorkManagerModule {

    @Provides
    fun provideWorkManager(context: Context): WorkManager {
        // getInstance hands back the same process-wide WorkManager on every call.
        return WorkManager.getInstance(context)
    }
}
