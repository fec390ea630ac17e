package ru.galnelio.osnova.view.widget.game.players;

import ru.galnelio.osnova.view.widget.game.GameItem;

/**
 * A Player with a single fixed image address, so getImageUrl returns the same string on every
 * call. The static block only builds and discards a Companion.
 */
public final class Sanitar extends GameItem.Player {

    static {
        new Companion(0);
    }

    @Override // ru.galnelio.osnova.view.widget.game.GameItem.Player
    public final String getImageUrl() {
        return "https://images.example/96b59e02-d785-5bc1-9229-cb6ea75c5187/-/format/webp/";
    }

    public static final class Companion {
        public Companion(int marker) {
            this();
        }

        private Companion() {
        }
    }
}
