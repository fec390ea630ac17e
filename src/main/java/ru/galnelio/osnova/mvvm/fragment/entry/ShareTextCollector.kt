/*
 * For each emitted share text, asks ShareHelper to copy the decoded text. It passes a toast
 * listener that ShareHelper can call with a message. requireContext throws if the fragment is
 * detached.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.util.helper.ShareHelper

class ShareTextCollector(
  private val fragment: EntryFragment
) : FlowCollector<String> {
  override suspend fun emit(value: String) {
    ShareHelper.copyDecodedText(
      context = fragment.requireContext(),
      text = value,
      shareListener = ShareCopiedToastListener(fragment)
    )
  }
}
