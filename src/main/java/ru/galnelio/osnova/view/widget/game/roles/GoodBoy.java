package ru.galnelio.osnova.view.widget.game.roles;

import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.galnelio.osnova.mvvm.fragment.GameFragment;
import ru.galnelio.osnova.view.widget.game.GameItem;
import ru.galnelio.osnova.view.widget.game.players.Citizen;
import ru.galnelio.osnova.view.widget.game.players.Editor;

/**
 * Role whose players should be caught; its pool holds one Editor and one Citizen. Catching one
 * adds one to the fragment's money, while an uncaught disappearance takes three away. Each
 * callback edits GameFragment fields directly and then calls updateMoney so the shown value
 * follows.
 */
public final class GoodBoy extends GameItem.Role {

    /**
     * Must be set before events arrive; while it is null, both callbacks do nothing.
     */
    public GameFragment listener;

    @Override // ru.galnelio.osnova.view.widget.game.GameItem.Role
    public final void onCatch() {
        GameFragment gameFragment = this.listener;
        if (gameFragment != null) {
            gameFragment.money++;
            gameFragment.updateMoney();
        }
    }

    @Override // ru.galnelio.osnova.view.widget.game.GameItem.Role
    public final List getPlayers() {
        // Builds new player instances on every call, so callers do not share them.
        return CollectionsKt.listOf(new GameItem.Player[]{new Editor(), new Citizen()});
    }

    @Override // ru.galnelio.osnova.view.widget.game.GameItem.Role
    public final void onDisappear(boolean caught) {
        // A caught disappearance changes nothing here; only a miss costs 3. No floor is applied,
        // so money 1 becomes -2.
        if (caught) {
            return;
        }
        GameFragment gameFragment = this.listener;
        if (gameFragment != null) {
            gameFragment.money -= 3;
            gameFragment.updateMoney();
        }
    }
}
