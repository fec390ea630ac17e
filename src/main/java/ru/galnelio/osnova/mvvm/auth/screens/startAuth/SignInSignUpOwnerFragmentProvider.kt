/*
 * Hands back the same fragment it was built with on every call.
 */
package ru.galnelio.osnova.mvvm.auth.screens.startAuth

import androidx.fragment.app.Fragment

class SignInSignUpOwnerFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
