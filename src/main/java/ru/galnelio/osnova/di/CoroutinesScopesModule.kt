package ru.galnelio.osnova.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
object CoroutinesScopesModule {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope and its other coroutines.
     * Singleton, so the scope lives as long as the component.
     */
    @Singleton
    @Provides
    fun provideApplicationScope(dispatcher: CoroutineDispatcher): CoroutineScope {
        return CoroutineScope(SupervisorJob() + dispatcher)
    }

    @Singleton
    @Provides
    fun provideBackgroundScope(dispatcher: CoroutineDispatcher): CoroutineScope {
        return CoroutineScope(SupervisorJob() + dispatcher)
    }

    @Singleton
    @Provides
    fun provideSecondaryScope(dispatcher: CoroutineDispatcher): CoroutineScope {
        return CoroutineScope(SupervisorJob() + dispatcher)
    }
}
