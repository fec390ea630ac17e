package ru.galnelio.osnova.view.widget.game

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import coil3.load
import ru.galnelio.core_utils.view.ktx.setDebounceOnClickListener
import ru.galnelio.osnova.databinding.WidgetGameItemBinding

class GameItem constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {
    data class GameData(val action: Role)

    abstract class Role {
        abstract fun setEnabled(enabled: Boolean)
        abstract fun perform()
        abstract val players: List<Player>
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

    /**
     * Resets ended and caught on every bind, so a recycled view starts a fresh round.
     */
    fun setPlayer(gameData: GameData) {
        this.gameData = gameData
        // random() throws on an empty list, so the role needs at least one player at bind time.
        binding.image.load(gameData.action.players.random().imageUrl)
        ended = false
        caught = false
        setDebounceOnClickListener {
            if (!ended) {
                // caught becomes true only when perform() takes players from non-empty to empty.
                val pre = gameData.action.players.isNotEmpty()
                gameData.action.perform()
                val post = gameData.action.players.isNotEmpty()
                if (pre && !post) caught = true
            }
            // Runs on every click, including clicks after the round has already ended.
            gameData.action.setEnabled(false)
            this.ended = true
        }
    }
}
