package ru.galnelio.osnova.view.widget.game.roles;

import java.util.List;

import kotlin.collections.ArraysKt;

import ru.galnelio.osnova.mvvm.fragment.GameFragment;
import ru.galnelio.osnova.view.widget.game.GameItem;
import ru.galnelio.osnova.view.widget.game.players.Sanitar;
import ru.galnelio.osnova.view.widget.game.players.Vahter;

/**
 * Role whose players must not be caught; its pool holds one Sanitar and one Vahter. Catching one
 * shows a warning and takes away a life, while letting one disappear uncaught earns one money. As
 * with the other role, the GameFragment fields are changed directly and then the matching update
 * method refreshes the display, and nothing happens while listener is null.
 */
public final class Moderator extends GameItem.Role {

    /**
     * Stays null until the caller assigns it, which turns both callbacks into no-ops.
     */
    public GameFragment listener;

    @Override // ru.galnelio.osnova.view.widget.game.GameItem.Role
    public final void onCatch() {
        GameFragment gameFragment = this.listener;
        if (gameFragment != null) {
            // The warning is shown first, then lives drops by one with no lower bound, and
            // updateLives refreshes it. For example, 1 becomes 0 and then -1 on the next catch.
            gameFragment.showMessage("Ай! Не лови Санитара и Вахтера!");
            gameFragment.lives--;
            gameFragment.updateLives();
        }
    }

    @Override // ru.galnelio.osnova.view.widget.game.GameItem.Role
    public final List getPlayers() {
        // Returns a fixed-size list over a new array, so elements cannot be added or removed.
        return ArraysKt.asList(new GameItem.Player[]{new Sanitar(), new Vahter()});
    }

    @Override // ru.galnelio.osnova.view.widget.game.GameItem.Role
    public final void onDisappear(boolean caught) {
        // Only a player left alone pays out. For example, money 2 becomes 3, while a caught
        // disappearance leaves money as it is.
        if (caught) {
            return;
        }
        GameFragment gameFragment = this.listener;
        if (gameFragment != null) {
            gameFragment.money++;
            gameFragment.updateMoney();
        }
    }
}
