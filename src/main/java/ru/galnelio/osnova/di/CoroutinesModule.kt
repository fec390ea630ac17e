package ru.galnelio.osnova.di

import dagger.Module
import dagger.Provides
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import ru.galnelio.osnova.coroutines.AppDispatchers
import ru.galnelio.osnova.coroutines.CommonDispatchers

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
object CoroutinesModule {
    @Provides
    @Named("default")
    fun provideDefaultDispatcher(): CoroutineDispatcher {
        // For CPU-bound work; the pool is sized to the core count.
        return Dispatchers.Default
    }

    /**
     * The unqualified dispatcher: what use cases, repositories and delegates inject.
     */
    @Provides
    fun provideIoDispatcher(): CoroutineDispatcher {
        // For blocking work such as disk and network calls.
        return Dispatchers.IO
    }

    @Provides
    @Named("main")
    fun provideMainDispatcher(): CoroutineDispatcher {
        return Dispatchers.Main
    }

    @Provides
    @Named("mainImmediate")
    fun provideMainImmediateDispatcher(): CoroutineDispatcher {
        // Runs at once, without redispatch, when already on the main thread.
        return Dispatchers.Main.immediate
    }

    @Provides
    fun provideAppDispatchers(
        @Named("default") default: CoroutineDispatcher,
        io: CoroutineDispatcher,
        @Named("main") main: CoroutineDispatcher,
        @Named("mainImmediate") mainImmediate: CoroutineDispatcher
    ): AppDispatchers {
        // Arguments are positional: CommonDispatchers keeps the second and third, io and main, and
        // hands main out as its default, where its callers show in-app notifications.
        return CommonDispatchers(
            default,
            io,
            main,
            mainImmediate
        )
    }
}
