/*
 * Binds the core LoadingIndicatorManager interface to this app's LoadingIndicatorManagerImpl for
 * every injection point.
 */
package ru.galnelio.osnova.di

import dagger.Binds
import dagger.Module
import ru.galnelio.core_common.manager.loadingIndicator.LoadingIndicatorManager
import ru.galnelio.osnova.manager.LoadingIndicatorManagerImpl

@Module
interface ManagerModule {

    @Binds
    fun bindLoadingIndicatorManager(impl: LoadingIndicatorManagerImpl): LoadingIndicatorManager
}
