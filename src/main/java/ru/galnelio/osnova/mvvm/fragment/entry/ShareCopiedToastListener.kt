/*
 * Shows a toast with a tag icon for the given Int message, lifted by the fragment's computed
 * bottom margin.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import ru.galnelio.osnova.R

class ShareCopiedToastListener(
  private val fragment: EntryFragment
) : (Int) -> Unit {
  override fun invoke(message: Int) {
    fragment.showToast(
      text = message,
      icon = R.drawable.ic_tag,
      bottomMargin = fragment.createToastBottomMargin()
    )
  }
}
