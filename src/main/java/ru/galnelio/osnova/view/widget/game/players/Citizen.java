/*
 * A Player whose picture varies from call to call. getImageUrl picks uniformly at random among
 * three fixed WebP image addresses, so two calls on the same instance can return different images.
 */
package ru.galnelio.osnova.view.widget.game.players;

import kotlin.collections.ArraysKt;
import kotlin.random.Random;

import ru.galnelio.osnova.view.widget.game.GameItem;

public final class Citizen extends GameItem.Player {

    /**
     * Filled once in the static initializer and shared by every Citizen instance.
     */
    public static final String[] IMAGE_URLS;

    static {
        // A Companion is built and discarded here; it holds no state.
        new Companion(0);
        IMAGE_URLS = new String[]{"https://images.example/8f67e79b-e6bb-5a1d-9815-af8fc71453e1/-/preview/1100/-/format/webp/", "https://images.example/e03167dc-d057-56d0-aab5-f09190f65638/-/format/webp/", "https://images.example/27ad35c4-42be-5a7f-bae0-5706948e093f/-/format/webp/"};
    }

    @Override // ru.galnelio.osnova.view.widget.game.GameItem.Player
    public final String getImageUrl() {
        // Uses the unseeded default generator, so picks cannot be reproduced. The array has three
        // entries and is never empty, so random does not throw.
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
