/*
 * Supplies the fragment it was built with as the owner, unchanged on every call.
 */
package ru.galnelio.osnova.mvvm.auth.screens.startAuth

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
  override fun invoke(): Fragment = fragment
}
