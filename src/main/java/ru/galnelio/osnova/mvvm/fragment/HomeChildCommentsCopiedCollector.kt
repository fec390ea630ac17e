/*
 * Shows a toast with the number of copied comments, choosing the word form for that count from the
 * comments_arr string array and inserting the result into the comments_copied string.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.core_utils.types.tint.ktx.plural
import ru.galnelio.osnova.R
import ru.galnelio.osnova.view.fragment.BaseFragment.Companion.showToast

internal class HomeChildCommentsCopiedCollector(
  private val fragment: HomeChildFragment
) : FlowCollector<Int> {
  public override suspend fun emit(value: Int) {
    val forms: Array<String> = fragment.resources.getStringArray(R.array.comments_arr)
    fragment.showToast(fragment.getString(R.string.comments_copied, value.plural(forms, null, true)))
  }
}
