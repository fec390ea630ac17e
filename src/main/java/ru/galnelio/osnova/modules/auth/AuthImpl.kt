/*
 * Keeps the signed-in account as a state flow, restored from preferences, and exposes values
 * derived from it: the id, the login state and the plus and pro flags. In its init block it gives
 * the API a callback, so each request reads the current account and hash, and an unauthorized
 * response signs the user out. setAccountInfo writes the serialized account to preferences and
 * then to the state, and tells the registered callback about a login. removeAccountInfo clears the
 * state, the stored info and the token fields, and tells the callback about the logout.
 * updateUserInfo refetches the account in the scope and, when that fails, records the time and
 * builds an error object from the exception.
 */
package ru.galnelio.osnova.modules.auth

import java.io.IOException
import java.util.Date
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.exception.ServiceException
import ru.galnelio.osnova.mapper.SubsiteV2Mapper
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.usecase.notification.RemoveNotificationsUseCase

class AuthImpl(
    private val json: Json,
    private val api: API,
    private val preferenceStorage: PreferenceStorage,
    private val subsiteMapper: SubsiteV2Mapper,
    private val deviceTokenManager: DeviceTokenManager,
    private val scope: CoroutineScope,
    private val removeNotificationsUseCase: RemoveNotificationsUseCase
) : Auth {
    /**
     * Set only by setAuthCallback; while it is null, login and logout events are skipped without
     * notice.
     */
    private var authCallback: Auth.AuthCallback? = null

    // Restores the cached account from preferences; a blank or unreadable value yields null
    internal val subsiteState = MutableStateFlow(
        runCatching {
            val userInfo = preferenceStorage.userInfo
            userInfo?.takeIf { it.isNotBlank() }?.let { json.decodeFromString(DBSubsite.serializer(), it) }
        }.getOrNull()
    )
    override val subsite: DBSubsite? get() = subsiteState.value
    override val subsiteId: Int? get() = subsite?.id

    /**
     * Because of stateIn with WhileSubscribed, this flow's value starts as null and follows
     * subsiteState only once something collects it, even if an account was restored.
     */
    override val userId: StateFlow<Int?> = subsiteState.map { it?.id }.stateIn(scope, SharingStarted.WhileSubscribed(), null)

    /**
     * A missing account or an id of zero or below counts as signed out; an id of 0, for example,
     * gives false.
     */
    override val isLoggedIn: Boolean get() = (subsite?.id ?: 0) > 0
    override fun isCurrentSubsite(id: Int?) = id != null && isLoggedIn && subsite?.id == id

    override val isPlus: Boolean get() = subsite?.isPlus == true
    override val isPro: Boolean get() = subsite?.isPro == true

    init {
        // The API reads these getters at call time, so later account changes reach it without
        // registering again.
        api.auth = object : API.AuthCallback {
            override val subsiteId: Int? get() = this@AuthImpl.subsiteId
            override val userHash: String? get() = subsite?.userHash
            override val subsite: DBSubsite? get() = this@AuthImpl.subsite
            // The session cannot be renewed, so the account is signed out.
            override fun onUnauthorized() = removeAccountInfo()
        }
    }

    override fun setAuthCallback(callback: Auth.AuthCallback) {
        authCallback = callback
    }

    override fun removeAccountInfo() {
        // The state and the stored userInfo are both cleared at once,
        // before this method returns.
        subsiteState.value = null
        scope.launch(Dispatchers.IO) { removeNotificationsUseCase(Unit) }
        preferenceStorage.userInfo = ""
        // The refresh token is read here, before the block below blanks it, so the callback
        // receives the old value.
        authCallback?.onLogOut(preferenceStorage.refreshToken)
        // Locks on the manager instance, so these writes cannot interleave with other code that
        // synchronizes on the same object.
        synchronized(deviceTokenManager) {
            deviceTokenManager.preferenceStorage.also {
                it.deviceToken = ""
                it.deviceTokenType = ""
                it.refreshToken = ""
                it.deviceTokenExpires = ""
                it.refreshTokenExpires = ""
            }
        }
    }

    override fun setAccountInfo(subsite: DBSubsite?, loggedIn: Boolean) {
        // A null subsite is stored as JSON null; on restore that fails to decode as a non-null
        // DBSubsite, and runCatching turns it into null.
        preferenceStorage.userInfo = json.encodeToString(DBSubsite.serializer().nullable, subsite)
        subsiteState.value = subsite

        // The callback updates the messenger socket channels and, when logged in, refreshes notifications
        if (loggedIn) authCallback?.onLogIn(subsite?.userHash, subsite?.messengerHashIfEnabled)
    }

    override fun updateUserInfo() {
        scope.launch {
            runCatching {
                // A null result makes requireNotNull throw, and that exception reaches onFailure
                // and falls through to the generic fallback error.
                val userV2 = withContext(Dispatchers.IO) { api.methodsV2.subsiteMe().result }
                setAccountInfo(subsiteMapper.convert(requireNotNull(userV2)), true)
            }.onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                // Cancellation is rethrown before this step so a cancelled scope is not swallowed;
                // the failure time is stored as epoch milliseconds in a string.
                preferenceStorage.userInfoLastUpdate = Date().time.toString()
                // A ServiceException keeps its code and message, an HttpException has its error
                // body parsed, giving null if the body is missing or unreadable, and an
                // IOException gets a fixed message; any other exception, or a null from those
                // branches, takes the fallback below.
                val response = when (throwable) {
                    is ServiceException -> OsnovaResultError(OsnovaError(throwable.error?.code), throwable.message)
                    is HttpException -> runCatching {
                        val errorBody = throwable.response()?.errorBody()?.string()
                        errorBody?.let {
                            // A lenient parser that ignores unknown keys, built anew on each HTTP
                            // failure.
                            Json {
                                ignoreUnknownKeys = true
                                explicitNulls = true
                                isLenient = true
                            }.decodeFromString(OsnovaResultError.serializer(), it)
                        }
                    }.getOrNull()
                    is IOException -> OsnovaResultError().apply {
                        message = "Ошибка при получении данных"
                        error = OsnovaError().apply {
                            // Local failures get code -1, which lies outside the 401 and 403 codes
                            // checked below.
                            code = -1
                            info = OsnovaErrorInfo()
                        }
                    }
                    else -> null
                } ?: OsnovaResultError().apply {
                    message = throwable.localizedMessage
                    error = OsnovaError().apply {
                        code = -1
                        info = OsnovaErrorInfo()
                    }
                }
                // Auth error check; its result is not acted upon
                response.error?.code in listOf(401, 403)
            }
        }
    }
}
