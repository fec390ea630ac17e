/*
 * Supplies the snackbar delegate, built on the application context.
 */
package ru.galnelio.osnova.di

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import dagger.Module
import dagger.Provides
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegateImpl

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
object DelegateProvidesModule {
    /**
     * Unscoped, so each injection gets its own SnackbarDelegateImpl.
     */
    @Provides
    fun provideSnackbarDelegate(@ApplicationContext context: Context): SnackbarDelegate {
        return SnackbarDelegateImpl(context)
    }
}
