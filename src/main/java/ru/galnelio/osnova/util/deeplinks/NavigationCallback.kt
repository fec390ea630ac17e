/*
 * Declares the navigation a deep-link rule can ask its host for: directions, a destination id, a
 * tab with optional arguments, or an auth action carrying a token, plus access to the hosting
 * fragment.
 */
package ru.galnelio.osnova.util.deeplinks

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections

interface NavigationCallback {
    val fragment: Fragment

    fun onNavigate(directions: NavDirections)

    fun onNavigateTo(@IdRes destinationId: Int)

    fun onTabSelected(@IdRes tabId: Int, bundle: Bundle?)

    fun onAuthAction(action: AuthAction)

    // Authorization
    sealed interface AuthAction {
        class ConfirmEmailChange(val token: String) : AuthAction
        class StartChangePassword(val token: String) : AuthAction
        class ConfirmEmailOnSignUp(val token: String) : AuthAction
    }
}
