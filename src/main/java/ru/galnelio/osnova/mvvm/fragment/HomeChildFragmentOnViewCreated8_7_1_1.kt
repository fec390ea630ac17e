package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.view.fragment.BaseFragment.Companion.showToast

internal class HomeChildFragmentOnViewCreated8_7_1_1(
  private val fragment: `HomeChildFragment`
) : (Int) -> Unit {
  public override fun invoke(it: Int) {
    // copyDecodedText calls this back, and its Int goes unchanged to showToast.
    fragment.showToast(it, 2131231593)
  }
}
