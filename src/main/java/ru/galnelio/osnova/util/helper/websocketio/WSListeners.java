/*
 * Holds one injectable, singleton-scoped list of listeners, each taking WebSocketIO live-data
 * events through onEvent.
 */
package ru.galnelio.osnova.util.helper.websocketio;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class WSListeners {
    public final ArrayList<WSListener> listeners = new ArrayList<>();

    @Inject
    public WSListeners() { }

    public interface WSListener {
        void onEvent(WebSocketIO.LiveDataEvent event);
    }
}
