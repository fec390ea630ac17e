/*
 * Shows one tappable image for a catch game. setPlayer stores the round's GameData, loads a
 * randomly chosen player's image with Coil, resets the ended and caught flags, and installs a
 * debounced click handler that reports a catch through the Role's onCatch. Role and Player are
 * abstract hooks the caller implements, and the flags stay readable afterwards for deciding how
 * the round finished.
 */
package ru.galnelio.osnova.view.widget.game

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import coil3.load
import ru.galnelio.core_utils.view.ktx.setDebounceOnClickListener
import ru.galnelio.osnova.databinding.WidgetGameItemBinding

class GameItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    data class GameData(val player: Role)

    abstract class Role {
        abstract fun onCatch()
        abstract val players: List<Player>
        abstract fun onDisappear(caught: Boolean)
    }

    abstract class Player {
        abstract val imageUrl: String
    }

    var gameData: GameData? = null

    var ended = false

    var caught = false

    val binding = WidgetGameItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        id = generateViewId()
    }

    fun setPlayer(gameData: GameData) {
        this.gameData = gameData
        // List.random throws on an empty players list, so the role must supply at least one
        // player.
        binding.image.load(gameData.player.players.random().imageUrl)
        ended = false
        caught = false
        setDebounceOnClickListener {
            // Only the first click of a round catches the item.
            if (!ended) {
                caught = true
                gameData.player.onCatch()
            }
            this.ended = true
        }
    }
}
