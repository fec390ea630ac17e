package ru.galnelio.osnova.devicetoken

import javax.inject.Inject
import javax.inject.Singleton

import ru.galnelio.core_utils.datetime.ktx.formatTimestamp
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.sdk.model.auth.AuthData

@Singleton
class DeviceTokenManager @Inject constructor(
    private val preferenceStorage: PreferenceStorage
) {
    companion object
    /**
     * Reads deviceToken2, a different preference from the deviceToken that saveAuthData writes.
     */
    @Synchronized fun getAuthToken(): String? {
        return preferenceStorage.deviceToken2
    }
    @Synchronized fun getAccessToken(): String? {
        return preferenceStorage.deviceToken
    }
    /**
     * All five writes run under this instance's lock, as do both getters, so a getter never
     * interleaves with a save. Both expiry times are stored as formatted strings.
     */
    @Synchronized fun saveAuthData(data: AuthData) {
        preferenceStorage.deviceToken = synchronized(this) { data.accessToken }
        preferenceStorage.deviceTokenType = synchronized(this) { data.type }
        preferenceStorage.refreshToken = synchronized(this) { data.refreshToken }
        preferenceStorage.deviceTokenExpires = synchronized(this) {
            data.accessExpTimestamp.formatTimestamp()
        }
        preferenceStorage.refreshTokenExpires = synchronized(this) {
            data.refreshExpTimestamp.formatTimestamp()
        }
    }
}
