package ru.galnelio.osnova.di

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import ru.galnelio.osnova.coroutines.AppDispatchers
import ru.galnelio.osnova.coroutines.CommonDispatchers

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
object CoroutinesModule {
    @Provides
    fun provideDefaultDispatcher(): CoroutineDispatcher {
        // For CPU-bound work; the pool is sized to the core count.
        return Dispatchers.Default
    }

    @Provides
    fun provideIoDispatcher(): CoroutineDispatcher {
        // For blocking work such as disk and network calls.
        return Dispatchers.IO
    }

    @Provides
    fun provideMainDispatcher(): CoroutineDispatcher {
        return Dispatchers.Main
    }

    @Provides
    fun provideMainImmediateDispatcher(): CoroutineDispatcher {
        // Runs at once, without redispatch, when already on the main thread.
        return Dispatchers.Main.immediate
    }

    @Provides
    fun provideAppDispatchers(
        default: CoroutineDispatcher,
        io: CoroutineDispatcher,
        main: CoroutineDispatcher,
        mainImmediate: CoroutineDispatcher
    ): AppDispatchers {
        // Arguments are positional, so their order must match the CommonDispatchers constructor.
        return CommonDispatchers(
            default,
            io,
            main,
            mainImmediate
        )
    }
}
