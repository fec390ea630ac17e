/*
 * Claims socket events whose names start with "mobile:", excluding null names, and declares a
 * payload with an optional counter.
 */
package ru.galnelio.osnova.util.helper.websocketio

import kotlinx.serialization.Serializable

class MobileEventsHandler : WebSocketEventHandler() {
  @Serializable
  data class WebSocketPayload(
    val counter: Int? = null
  )

  override fun handlesEvent(eventName:String?): Boolean {
    return eventName?.startsWith("mobile:") == true
  }
}
