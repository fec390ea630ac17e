/*
 * Keeps feature toggles in a map filled from the defaults given once to initialize, and reads
 * their live values from Firebase Remote Config. initialize must run before getFeature, which
 * throws for keys it never stored. When a real-time update arrives, the new values are activated
 * and each updated key known to the map is re-read, converted to the type of its default and
 * stored. Listeners are told only for IMMEDIATELY features. getFeature re-reads the active Remote
 * Config value on every call instead of returning the stored one.
 */
package ru.galnelio.feature_toggles_impl

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration.Companion.minutes
import ru.galnelio.feature_toggles.Feature
import ru.galnelio.feature_toggles.Toggles
import ru.galnelio.feature_toggles.UpdatePolicy
import timber.log.Timber

@Singleton
class TogglesImpl @Inject constructor(
    private val remoteConfig: FirebaseRemoteConfig
) : Toggles {

    /**
     * Set during the first initialize call and never reset, so defaults and the update listener
     * are registered once per instance.
     */
    private var initialized = false
    private val features = hashMapOf<String, Feature<*>>()

    /**
     * Holds at most one listener per key; refreshFeature looks it up by the updated key.
     */
    private val listeners = hashMapOf<String, Toggles.Listener<Any>>()

    companion object {
        // 60 minutes, that is 3600 seconds, passed to the Remote Config settings as the minimum
        // fetch interval.
        private val minimumFetchInterval = 60.minutes.inWholeSeconds
    }

    // Приводит значение переключателя к первому подходящему типу: Boolean, Long, Double, String, ByteArray
    private fun FirebaseRemoteConfigValue.castValue(): Any {
        // Each conversion is tried and a failure becomes null; the first non-null result in the
        // order below wins, so a value readable as a boolean comes back as Boolean.
        val booleanValue = runCatching { asBoolean() }.getOrNull()
        val longValue = runCatching { asLong() }.getOrNull()
        val doubleValue = runCatching { asDouble() }.getOrNull()
        val stringValue = runCatching { asString() }.getOrNull()
        val byteArrayValue = runCatching { asByteArray() }.getOrNull()

        // Throws IllegalArgumentException only if every conversion failed.
        return booleanValue ?: longValue ?: doubleValue ?: stringValue ?: byteArrayValue
        ?: throw IllegalArgumentException("Firebase remote config value can't be casted")
    }

    // Reads the value as the type of the feature's default, falling back to castValue.
    private fun FirebaseRemoteConfigValue.castValueFor(defaultValue: Any?): Any = when (defaultValue) {
        is Boolean -> asBoolean()
        is Int -> asLong().toInt()
        is Long -> asLong()
        is Double -> asDouble()
        is String -> asString()
        is ByteArray -> asByteArray()
        else -> castValue()
    }

    // Обновляет обновленный переключатель
    private fun refreshFeature(key: String) {
        // Updated keys that were never passed to initialize are ignored.
        val feature = features[key] ?: return
        // Converted by the type of the default: for example, default 5 (Int) with remote "12" goes
        // through asLong 12, then toInt 12; a value too large for Int wraps on toInt.
        val castedValue = remoteConfig.getValue(key).castValueFor(feature.defaultValue)
        // requireNotNull throws IllegalArgumentException if the feature was created with a null
        // default.
        val updatedFeature = Feature(
            key,
            castedValue,
            requireNotNull(feature.defaultValue),
            feature.updatePolicy
        )
        val isImmediately = feature.updatePolicy == UpdatePolicy.IMMEDIATELY

        // Stored for both policies; only IMMEDIATELY features also push the new value to their
        // listener.
        features[key] = updatedFeature

        if (isImmediately) {
            listeners[key]?.onFeatureChanged(updatedFeature)
        }
    }

    /**
     * 1. Регистрируем слушатель обновления переключателей [ConfigUpdateListener]
     * 2. Проходимся по обновленным ключам и кастим значение
     */
    private fun registerConfigUpdateListener() {

        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {

            override fun onUpdate(configUpdate: ConfigUpdate) {

                // New values are not returned by getValue until activated, so keys are refreshed
                // only after activation succeeds; on failure the map stays as it was.
                remoteConfig.activate().addOnCompleteListener { task ->

                    if (task.isSuccessful) {

                        Timber.d("Activating new remote values got successfully.")

                        for (key in configUpdate.updatedKeys) {
                            refreshFeature(key)
                        }

                    } else {

                        Timber.d("Activating new values got unsuccessfully.")

                    }
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) {

                Timber.d("Updating remote config values got unsuccessfully. Reason: ${error.message}.")

            }
        })
    }

    /**
     * Вызывается 1 раз за жизнь приложения
     */
    override fun initialize(defaultFeatureToggles: List<Feature<*>>) {

        // A repeated call only logs and returns, keeping the features and listener from the first
        // call.
        if (initialized) {
            Timber.d("Initialization had been started again. It aborted. Initialization available only once.")
            return
        }

        Timber.d("Start initialization")

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(
                minimumFetchInterval
            ).build()

        // With duplicate keys the last entry wins; each feature's value, not its defaultValue,
        // becomes the Remote Config default used until fetched values are activated.
        val featureHashMap = defaultFeatureToggles.associate { it.key to it.value }
        features += defaultFeatureToggles.associateBy { it.key }

        Timber.d("Initialization got successfully")

        // Начинаем следить за обновлением значений
        registerConfigUpdateListener()

        remoteConfig.setDefaultsAsync(featureHashMap)

        initialized = true

        // Проставляем настройки чтения/запроса обновления значений
        remoteConfig.setConfigSettingsAsync(
            configSettings
        )

        // Запрашиваем обновление переключателей
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->

            val isSuccessful = task.isSuccessful

            Timber.d("Initialization fetching got ${if (isSuccessful) "successfully" else "unsuccessfully"}")

        }
    }

    /**
     * Throws NoSuchElementException for a key not given to initialize. The cast to T is unchecked,
     * so a T that differs from the default's type fails only where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getFeature(key: String): Feature<T> {
        // Возвращаем переключатель с актуальным значением
        val feature = features.getValue(key)
        val castedValue = remoteConfig.getValue(key).castValueFor(feature.defaultValue)

        return Feature(
            key,
            castedValue as T,
            feature.defaultValue as T,
            feature.updatePolicy
        )
    }
}
