/*
 * Holds only a stateless Companion; the static initializer builds one instance and discards it.
 */
package ru.galnelio.osnova.view.widget.blocks.embeds.binders;

public final class UnsupportedBlockEmbedBinder {
    static {
        new Companion(0);
    }

    public static final class Companion {
        public Companion(int marker) {
            this();
        }

        private Companion() {
        }
    }
}
