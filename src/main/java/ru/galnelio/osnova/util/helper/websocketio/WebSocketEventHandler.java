/*
 * Base for WebSocket event handlers whose defaults handle nothing: both checks return false,
 * getEventNames returns an empty array, and reset does nothing.
 */
package ru.galnelio.osnova.util.helper.websocketio;

import java.util.ArrayList;

import org.json.JSONObject;

public abstract class WebSocketEventHandler {
    public boolean handleMessage(JSONObject message) {
        return false;
    }

    public boolean handlesEvent(String listenKey) {
        return false;
    }

    public void reset() {}

    public String[] getEventNames() {
        return new String[0];
    }

    public final ArrayList events = new ArrayList<>();
}
