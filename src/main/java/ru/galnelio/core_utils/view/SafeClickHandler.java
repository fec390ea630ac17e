package ru.galnelio.core_utils.view;

import kotlin.jvm.functions.Function1;

public final class SafeClickHandler {
    public static final Companion companion = new Companion(0);

    /**
     * Static, so every handler instance shares this one timestamp.
     */
    public static long lastClickTime;
    public final Function1 listener;

    public SafeClickHandler(Function1 listener) {
        this.listener = listener;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(int marker) {
            this();
        }
    }
}
