/*
 * Supplies ProfileSubscriptionSectionProvider by constructing
 * ProfileSubscriptionSectionProviderImpl directly. The provider is unscoped, so each request gets
 * a new instance.
 */
package ru.galnelio.osnova.di

import dagger.Module
import dagger.Provides
import ru.galnelio.osnova.mvvm.model.profile.ProfileSubscriptionSectionProvider
import ru.galnelio.osnova.mvvm.model.profile.ProfileSubscriptionSectionProviderImpl

@Module
class ProfileModule {

    @Provides
    fun provideProfileSubscriptionSectionProvider(): ProfileSubscriptionSectionProvider {
        return ProfileSubscriptionSectionProviderImpl()
    }
}
