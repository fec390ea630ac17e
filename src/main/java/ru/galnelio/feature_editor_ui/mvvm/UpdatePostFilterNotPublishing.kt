/*
 * Wraps a flow so that each collection goes through UpdatePostFilterNotPublishingCollector, which
 * forwards values only while model.isPublishing is false.
 */
package ru.galnelio.feature_editor_ui.mvvm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
public class UpdatePostFilterNotPublishing(private val flow: Flow<Any>, private val model: EditorViewModel) : Flow<Any> {
  override suspend fun collect(collector: FlowCollector<Any>) {
    flow.collect(UpdatePostFilterNotPublishingCollector(collector, model))
  }
}
