package ru.galnelio.osnova.modules.auth;

public interface AuthListener {
    /**
     * Called when an action needs a signed-in user. The default does nothing, so implementers
     * override it only if they react (e.g. by opening sign-in).
     */
    default void onAuthRequired() {
    }
}
