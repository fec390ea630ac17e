/*
 * A Player that picks uniformly at random among three fixed WebP image addresses each time
 * getImageUrl is called. Repeated calls on one instance may therefore yield different images.
 */
package ru.galnelio.osnova.view.widget.game.players;

import kotlin.collections.ArraysKt;
import kotlin.random.Random;

import ru.galnelio.osnova.view.widget.game.GameItem;

public final class Editor extends GameItem.Player {

    /**
     * Shared by every Editor instance and set once when the class initializes.
     */
    public static final String[] IMAGE_URLS;

    static {
        new Companion(0);
        IMAGE_URLS = new String[]{"https://images.example/42e5e953-dead-91af-1c75-35a2a8c5227c/-/format/webp/", "https://images.example/5af6d696-1ef4-ef2a-de20-91b0678ba8d2/-/format/webp/", "https://images.example/6c155d38-b79c-fb3c-e423-43f380920a5f/-/format/webp/"};
    }

    @Override // ru.galnelio.osnova.view.widget.game.GameItem.Player
    public final String getImageUrl() {
        // The default generator is unseeded, and the array always holds three entries, so this
        // call cannot hit the empty-array failure.
        return (String) ArraysKt.random(IMAGE_URLS, Random.Default);
    }

    public static final class Companion {
        public Companion(int marker) {
            this();
        }

        private Companion() {
        }
    }
}
