package ru.galnelio.osnova.devicetoken

import javax.inject.Inject
import javax.inject.Singleton

import ru.galnelio.core_utils.datetime.ktx.formatTimestamp
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.sdk.model.auth.AuthData

@Singleton
class DeviceTokenManager @Inject constructor(
    val preferenceStorage: PreferenceStorage
) {
    companion object
    /**
     * The refresh token that saveAuthData stored; auth/refresh exchanges it for a new access token.
     */
    val authToken: String @Synchronized get() {
        return preferenceStorage.refreshToken
    }
    val accessToken: String @Synchronized get() {
        return preferenceStorage.deviceToken
    }
    /**
     * A stored access token means there is a session whose requests carry it.
     */
    val hasActiveAuth: Boolean get() = accessToken.isNotBlank()
    /**
     * All five writes run under this instance's lock, as do both getters, so a getter never
     * interleaves with a save. Both expiry times are stored as formatted strings.
     */
    @Synchronized fun saveAuthData(data: AuthData) {
        preferenceStorage.deviceToken = synchronized(this) { data.accessToken }
        preferenceStorage.deviceTokenType = synchronized(this) { data.type }
        preferenceStorage.refreshToken = synchronized(this) { data.refreshToken }
        preferenceStorage.deviceTokenExpires = synchronized(this) {
            0.formatTimestamp(data.accessExpTimestamp)
        }
        preferenceStorage.refreshTokenExpires = synchronized(this) {
            0.formatTimestamp(data.refreshExpTimestamp)
        }
    }
}
