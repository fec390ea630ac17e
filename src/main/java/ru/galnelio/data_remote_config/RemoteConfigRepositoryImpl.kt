/*
 * Wraps Firebase Remote Config as an app-wide singleton. The init block gets the instance, sets a
 * one-hour minimum fetch interval and registers a real-time update listener. Each pushed update is
 * activated, and once activation succeeds a Unit is emitted on updates from the injected scope. If
 * getting the instance throws, the error is logged and the instance stays null. Then activate does
 * nothing and configuration returns null.
 */
package ru.galnelio.data_remote_config

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.remoteConfig

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import ru.galnelio.domain_remote_config.RemoteConfigRepository

import timber.log.Timber

@Singleton
class RemoteConfigRepositoryImpl @Inject constructor(
    appScope: CoroutineScope,
) : RemoteConfigRepository {

    private val scope = appScope

    /**
     * Set once in init; it is null only when Firebase.remoteConfig threw.
     */
    private val remoteConfig: FirebaseRemoteConfig?

    private val configUpdates: MutableSharedFlow<Unit> = MutableSharedFlow()

    /**
     * Emits once each time a remote config update has been activated.
     */
    val updates: SharedFlow<Unit> = configUpdates.asSharedFlow()

    init {
        remoteConfig = runCatching {
            Firebase.remoteConfig
        }.onFailure {
            Timber.e(it, "Error getting remote config")
        }.getOrNull()

        // One hour, in seconds
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(1.toDuration(DurationUnit.HOURS).inWholeSeconds)
            .build()

        // The settings are applied asynchronously without waiting, and a failure is only logged.
        remoteConfig
            ?.setConfigSettingsAsync(configSettings)
            ?.addOnFailureListener {
                Timber.e(it)
            }

        // The listener is registered through a safe call, so it exists only for a non-null
        // instance. That is why onUpdate can call activate without a null check.
        remoteConfig?.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onError(error: FirebaseRemoteConfigException) {
                Timber.e(error, "Remote config update error")
            }

            override fun onUpdate(configUpdate: ConfigUpdate) {
                remoteConfig.activate()
                    .addOnSuccessListener {
                        // emit suspends, so it runs in a coroutine. With no replay or buffer, it
                        // waits for the current collectors and is lost when none are collecting.
                        scope.launch {
                            configUpdates.emit(Unit)
                        }
                    }
                    .addOnFailureListener {
                        Timber.e(it)
                    }
            }
        })
    }

    /**
     * Null when remote config could not be had; callers then skip setting defaults.
     */
    val configuration: FirebaseRemoteConfig?
        get() = remoteConfig

    /**
     * Applies the values fetched last; a failure is only logged.
     */
    fun activate() {
        remoteConfig?.activate()?.addOnFailureListener { Timber.e(it) }
    }
}
