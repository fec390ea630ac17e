package ru.galnelio.osnova.view.widget.game.players;

import ru.galnelio.osnova.view.widget.game.GameItem;

/**
 * A Player whose getImageUrl always returns one fixed WebP image address. The static block only
 * constructs a throwaway Companion.
 */
public final class Vahter extends GameItem.Player {

    static {
        new Companion(0);
    }

    @Override // ru.galnelio.osnova.view.widget.game.GameItem.Player
    public final String getImageUrl() {
        return "https://images.example/10401892-2320-42b5-1f29-ade53ba967c3/-/format/webp/";
    }

    public static final class Companion {
        public Companion(int marker) {
            this();
        }

        private Companion() {
        }
    }
}
