/*
 * Supplies Dagger with the process-wide FirebaseRemoteConfig instance, scoped singleton so every
 * injection shares one object.
 */
package ru.galnelio.osnova.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class FirebaseModule {
    @Provides
    @Singleton
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig {
        return FirebaseRemoteConfig.getInstance()
    }

}
