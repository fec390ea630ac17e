/*
 * Hosts a small catch game. The start button launches a coroutine that runs StartGameAction, which
 * drops items for the roles listed here, and those roles have this fragment as their listener.
 * StartGameAction reads and writes the shared fields money, lives, minDelay and maxDelay, while
 * the fragment draws the counters and messages. The update methods return early unless job exists
 * and has not completed, so the screen changes only while a game is running. endGame cancels job
 * and shows the start button again, and onStop forces this by setting lives to zero.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.target
import coil3.request.transformations
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.galnelio.core_utils.coil3.RoundedTransformation
import ru.galnelio.core_utils.view.ktx.dpToPxSystem
import ru.galnelio.core_utils.view.ktx.setDebounceOnClickListener
import ru.galnelio.core_utils.window.ktx.setNavigationBarDarkIcons
import ru.galnelio.core_utils.window.ktx.setStatusBarDarkIcons
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.FragmentGameBinding
import ru.galnelio.osnova.ktx.addBackPressedCallback
import ru.galnelio.osnova.view.widget.game.roles.GoodBoy
import ru.galnelio.osnova.view.widget.game.roles.Moderator

class GameFragment : Fragment(R.layout.fragment_game) {
    /**
     * Set in onViewCreated and cleared in onDestroy; every !! use assumes the call happens between
     * those two.
     */
    var binding: FragmentGameBinding? = null
    @JvmField
    var money = 0
    /**
     * Null before the first start. The job?.isCompleted != false checks treat both null and
     * completed as no game running.
     */
    var job: Job? = null

    @JvmField
    var lives = 5

    /**
     * Bounds in milliseconds for the random pause between dropped items; StartGameAction lowers
     * both bounds as money grows.
     */
    var minDelay = 300
    var maxDelay = 1500

    /**
     * Each role gets this fragment as its listener, and StartGameAction picks one role at random
     * for each item.
     */
    val roles = run {
        // the fragment listens to every role
        arrayOf(
            Moderator().apply { listener = this@GameFragment },
            GoodBoy().apply { listener = this@GameFragment }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBackPressedCallback(null, this)
    }

    override fun onDestroy() {
        binding = null

        super.onDestroy()
    }

    override fun onStop() {
        // Clears the dropped items, then sets lives to zero so that, if a game is running,
        // updateLives ends it through its lives < 1 check.
        binding!!.arena.removeAllViews()
        lives = 0
        updateLives()
        endGame()
        super.onStop()
    }

    fun updateLives() {
        if (job?.isCompleted != false) return

        binding!!.lives.text = "❤️ $lives"

        // For example, once lives drops from 1 to 0, the game ends.
        if (lives < 1) {
            endGame()
        }
    }

    fun updateMoney() {
        if (job?.isCompleted != false) return

        binding!!.money.text = "💸 $money"

        // This checks for exact equality, so the message shows only when money lands on 100, not
        // when it jumps past it.
        if (money == 100) {
            showMessage("Круто, но это не на долго!")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentGameBinding.bind(view)

        requireActivity().window.let { window ->
            window.setNavigationBarDarkIcons(true)
            window.setStatusBarDarkIcons(true)

            // Makes the status bar transparent. The divider color is set only on API 28 (P) and
            // above, where setNavigationBarDividerColor exists.
            window.statusBarColor = requireContext().getColor(android.R.color.transparent)

            val dividerColor = requireContext().getColor(android.R.color.transparent)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                window.setNavigationBarDividerColor(dividerColor)
            }
        }
        (requireActivity() as? Main)?.getBottomNavBar()?.isVisible = false

        // One rounded transformation, with a 1 dp border and a 48 dp corner radius converted to
        // pixels, is shared by both image requests below.
        val borderColor = requireContext().getColor(R.color.then_divider)
        val borderWidth = 1f.dpToPxSystem()
        val borderRadius = 48f.dpToPxSystem()
        val transformation = RoundedTransformation(borderWidth, borderRadius, borderColor)

        with (binding!!.author.context.imageLoader) {
            enqueue(ImageRequest.Builder(binding!!.author.context).apply {
                data("https://leonardo.osnova.io/96b59e02-d785-5bc1-9229-cb6ea75c5187/-/format/webp/")
                target(binding!!.author)
                size(200)
                transformations(transformation)
            }.build())
        }

        with (binding!!.condition.context.imageLoader) {
            enqueue(ImageRequest.Builder(binding!!.condition.context).apply {
                data("https://leonardo.osnova.io/10401892-2320-42b5-1f29-ade53ba967c3/-/format/webp/")
                target(binding!!.condition)
                size(200)
                transformations(transformation)
            }.build())
        }

        binding!!.start.setDebounceOnClickListener {
            startGame()
        }
    }

    private fun startGame() {
        // lifecycleScope ties the game loop to the fragment lifecycle. The job is stored so the
        // guards and endGame can see it and cancel it.
        job = lifecycleScope.launch {
            StartGameAction(this@GameFragment)()
        }
    }

    fun showMessage(msg: String) {
        if (job?.isCompleted != false) return

        with (binding!!.message) {
            text = msg

            // Clears the text 1500 ms later in its own coroutine, which is separate from job.
            lifecycleScope.launch {
                delay(1500L)
                binding!!.message.text = ""
            }
        }
    }

    fun endGame() {
        if (job?.isCompleted != false) return

        // Cancelling stops StartGameAction at its next delay, which is where it suspends.
        job?.cancel()

        // With more than 50 money the first message is shown, otherwise the second.
        showMessage(msg = if (money > 50) {
            "Очень хорошо, попробуй еще раз!"
        } else {
            "Вот и твоя песенка спета!"
        })

        binding!!.start.isVisible = true
    }
}
