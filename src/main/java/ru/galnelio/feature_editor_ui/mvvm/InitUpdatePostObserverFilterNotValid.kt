/*
 * Wraps an upstream flow so that each collection sends values through
 * InitUpdatePostObserverFilterNotValidCollector, which passes them only while the post
 * configuration is invalid.
 */
package ru.galnelio.feature_editor_ui.mvvm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitUpdatePostObserverFilterNotValid(private val flow: Flow<Any?>, private val model: EditorViewModel) :
    Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(InitUpdatePostObserverFilterNotValidCollector(collector, model))
    }
}
