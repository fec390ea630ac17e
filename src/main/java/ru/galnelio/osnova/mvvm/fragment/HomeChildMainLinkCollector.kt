/*
 * Opens each emitted link with Main.startMainWithLink, using the fragment's context.
 * requireContext throws if the fragment is detached.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.Main

internal class HomeChildMainLinkCollector(
  private val fragment: HomeChildFragment
) : FlowCollector<String> {
  public override suspend fun emit(link: String) {
    val context: Context = fragment.requireContext()
    Main.startMainWithLink(context, link, true)
  }
}
