package ru.galnelio.osnova.modules.auth

import kotlinx.coroutines.flow.StateFlow
import ru.galnelio.osnova.db.entities.DBSubsite

/**
 * The signed-in account: its subsite and the operations that change it.
 */
interface Auth {
    val subsite: DBSubsite?
    val subsiteId: Int?
    val userId: StateFlow<Int?>
    val isLoggedIn: Boolean
    val isPlus: Boolean
    val isPro: Boolean

    fun isCurrentSubsite(id: Int?): Boolean

    fun setAuthCallback(callback: AuthCallback)

    fun removeAccountInfo()

    fun setAccountInfo(subsite: DBSubsite?, loggedIn: Boolean)

    fun updateUserInfo()

    fun isAuthorized(): Boolean = isLoggedIn

    fun currentSubsite(): DBSubsite? = subsite

    /**
     * Makes the given subsite the active account.
     */
    fun activateSubsite(subsite: DBSubsite) = setAccountInfo(subsite, true)

    interface AuthCallback {
        fun onLogIn(userHash: String?, messengerHash: String?) {
        }

        fun onLogOut(refreshToken: String)
    }
}
