/*
 * Forwards the comments payload of "ACTION_COMMENTS_CHANGED" web-socket events to the model's
 * comment update; other actions and events without a payload are dropped.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.util.helper.websocketio.WebSocketIO

class LiveEventCollector(
  private val fragment: EntryFragment
) : FlowCollector<WebSocketIO.LiveDataEvent> {
  override suspend fun emit(value: WebSocketIO.LiveDataEvent) {
    if (value.action == "ACTION_COMMENTS_CHANGED")
      value.commentsPayload?.let(fragment.model::updateComments)
  }
}
