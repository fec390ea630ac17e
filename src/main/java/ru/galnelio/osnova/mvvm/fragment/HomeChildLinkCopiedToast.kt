/*
 * Callback for the copy helper that shows a toast for the Int it receives, using the copy
 * drawable.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.R
import ru.galnelio.osnova.view.fragment.BaseFragment.Companion.showToast

internal class HomeChildLinkCopiedToast(
  private val fragment: HomeChildFragment
) : (Int) -> Unit {
  public override fun invoke(it: Int) {
    fragment.showToast(it, R.drawable.ic_snackbar_copy)
  }
}
