/*
 * Copies each emitted link with ShareHelper.copyDecodedText and passes a HomeChildLinkCopiedToast,
 * so the fragment can show a toast with a copy icon.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.util.helper.ShareHelper

internal class HomeChildCopyLinkCollector(
  private val fragment: HomeChildFragment
) : FlowCollector<String> {
  public override suspend fun emit(link: String) {
    // requireContext throws if the fragment is no longer attached when a link arrives.
    val context: Context = fragment.requireContext()
    ShareHelper.copyDecodedText(context, link, HomeChildLinkCopiedToast(fragment))
  }
}
