/*
 * Turns each resolved navigation request into a call on MainFragment: destinations go through
 * safeNavigate on its nested controller, tab requests go to the bottom bar navigation, and auth
 * actions hand their token to the model. It reads fields set in onViewCreated, so it works only
 * once the view exists.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.galnelio.osnova.ktx.safeNavigate
import ru.galnelio.osnova.util.deeplinks.NavigationCallback

/**
 * Carries out what the deep link and intent rules resolve, on MainFragment's navigation host and
 * bottom bar.
 */
class MainNavigator(override val fragment: MainFragment) : NavigationCallback {

    override fun onNavigate(directions: NavDirections) {
        fragment.navController.safeNavigate(directions)
    }

    override fun onNavigateTo(destinationId: Int) {
        fragment.navController.safeNavigate(destinationId)
    }

    override fun onTabSelected(tabId: Int, bundle: Bundle?) {
        fragment.bottomNavBarNavigation.selectTabById(tabId, bundle)
    }

    override fun onAuthAction(action: NavigationCallback.AuthAction) {
        // Each of the three auth actions passes only its token.
        when (action) {
            is NavigationCallback.AuthAction.ConfirmEmailChange -> fragment.model.confirmEmailChange(action.token)
            is NavigationCallback.AuthAction.StartChangePassword -> fragment.model.startChangePassword(action.token)
            is NavigationCallback.AuthAction.ConfirmEmailOnSignUp -> fragment.model.confirmEmailOnSignUp(action.token)
        }
    }
}
