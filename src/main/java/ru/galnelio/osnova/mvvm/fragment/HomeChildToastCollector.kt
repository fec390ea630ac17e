/*
 * Passes each InAppToastView.Data from the model to the fragment's showInAppToast, unchanged and
 * in the order it arrives.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.view.widget.notification.InAppToastView

internal class HomeChildToastCollector(
  private val fragment: HomeChildFragment
) : FlowCollector<InAppToastView.Data> {
  public override suspend fun emit(value: InAppToastView.Data) {
    fragment.showInAppToast(value)
  }
}
