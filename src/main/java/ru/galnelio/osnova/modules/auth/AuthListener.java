package ru.galnelio.osnova.modules.auth;

public interface AuthListener {
    /**
     * The default does nothing, so implementers override it only if they react to changes.
     */
    default void onAuthChanged() {
    }
}
