package com.yandex.pay.core.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import com.yandex.pay.core.data.OAuthToken

internal class SharedPreferencesAuthTokenStorage(
    private val sharedPreferences: SharedPreferences
) : Storage<OAuthToken> {

    companion object {
        private const val TOKEN_KEY = "YANDEXPAY_OAUTH_TOKEN"
    }

    fun saveToken(value: String) {
        // androidx edit defaults to apply: the in-memory value updates at once and the disk write
        // happens later.
        sharedPreferences.edit {
            putString(TOKEN_KEY, value)
        }
    }

    /**
     * Synchronously read [token][OAuthToken] or null (if not present in storage)
     *
     * @return [OAuthToken] or null
     */
    fun readToken(): OAuthToken? = sharedPreferences.getString(TOKEN_KEY, null)?.let {
        OAuthToken(it)
    }

    /**
     * Clear storage. Use with caution!
     */
    override fun clear() {
        sharedPreferences.edit {
            remove(TOKEN_KEY)
        }
    }

    /**
     * @see [readToken]
     */
    override fun get(): OAuthToken? = readToken()

    /**
     * Only the raw string is persisted; readToken wraps it back into OAuthToken.
     */
    override fun save(value: OAuthToken) = saveToken(value.value)
}
