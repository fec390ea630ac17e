package ru.galnelio.osnova.di

import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
object CoroutinesScopesModule {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope and its other coroutines.
     * Singleton, so the scope lives as long as the component. The application scope is the
     * unqualified CoroutineScope, on the (unqualified) IO dispatcher.
     */
    @Singleton
    @Provides
    fun provideApplicationScope(dispatcher: CoroutineDispatcher): CoroutineScope {
        return CoroutineScope(SupervisorJob() + dispatcher)
    }

    @Singleton
    @Provides
    @Named("default")
    fun provideBackgroundScope(@Named("default") dispatcher: CoroutineDispatcher): CoroutineScope {
        return CoroutineScope(SupervisorJob() + dispatcher)
    }

    @Singleton
    @Provides
    @Named("main")
    fun provideSecondaryScope(@Named("main") dispatcher: CoroutineDispatcher): CoroutineScope {
        return CoroutineScope(SupervisorJob() + dispatcher)
    }
}
