package ru.galnelio.osnova.ktx

import android.os.Bundle

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

import ru.galnelio.osnova.R

import timber.log.Timber

/**
 * Changes the given builder itself: the four animations replace any the caller set, and its other
 * options stay.
 */
fun defaultNavOptions(block: NavOptions.Builder): NavOptions = block.apply {
    setEnterAnim(R.anim.transaction_fragment_enter)
    setExitAnim(R.anim.transaction_fragment_exit)
    setPopEnterAnim(R.anim.transaction_fragment_pop_enter)
    setPopExitAnim(R.anim.transaction_fragment_pop_exit)
}.build()

/**
 * Splits the directions into action id and arguments so the default animations apply.
 */
fun NavController.navigate(directions: NavDirections, navOptionsBuilder: NavOptions.Builder) = navigate(
    directions.actionId,
    directions.arguments,
    defaultNavOptions(navOptionsBuilder)
)

// Default navigate() with custom transition animations wrapper
fun NavController.navigateToDestination(@IdRes destinationId: Int, bundle: Bundle? = null) {
    navigate(destinationId, bundle, defaultNavOptions(NavOptions.Builder()))
}

// navigate() with custom transition animations wrapper
fun NavController.navigateWithDefaultOptions(navDirections: NavDirections) {
    navigate(navDirections, NavOptions.Builder())
}

// Safely wrapped navigate (logs the exception instead of failing)
fun NavController.safeNavigate(direction: NavDirections, navOptions: NavOptions.Builder) {
    // Any exception, such as an action unknown at the current destination, is only logged at debug
    // level, and no navigation takes place.
    try {
        val options = defaultNavOptions(navOptions)
        navigate(direction.actionId, direction.arguments, options)
    } catch (e: Exception) {
        Timber.d(e)
    }
}

// Safely wrapped navigate (logs the exception instead of failing)
fun NavController.safeNavigate(@IdRes resId: Int, args: Bundle? = null) {
    // Same as above for an id: failures are logged, and the current screen stays.
    try {
        navigate(resId, args, defaultNavOptions(NavOptions.Builder()))
    } catch (e: Exception) {
        Timber.d(e)
    }
}

// Safely wrapped navigate with default navigation options
fun NavController.safeNavigate(navDirections: NavDirections) {
    safeNavigate(navDirections, NavOptions.Builder())
}
