/*
 * When the model reports the entry as loaded, hides the progress view and applies the model's
 * entry, if present; false emissions are ignored.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import androidx.core.view.isGone
import kotlinx.coroutines.flow.FlowCollector

class EntryLoadedCollector(
  private val fragment: EntryFragment
) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    if (!value)
      return

    fragment.binding.progressView.isGone = true
    fragment.model.entry?.let(fragment::applyEntryPojo)
  }
}
