package ru.galnelio.core_common.view.snackbar.items

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import com.google.android.material.progressindicator.CircularProgressIndicator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.galnelio.core_common.R
import ru.galnelio.core_common.databinding.WidgetSnackbarCountDownTimerBinding
import ru.galnelio.core_common.view.snackbar.CustomSnackbar

class SnackbarCountDownTimerElement(data: Data) : SnackbarElement<SnackbarCountDownTimerElement.Data>(data) {

    // Class for handling your snack-bar data
    data class Data(
        override val position: Position = Position.LEFT
    ) : SnackbarElement.Data()

    /**
     * Set only in createView. onAttached and the timer read it, so createView must run first.
     */
    lateinit var binding: WidgetSnackbarCountDownTimerBinding

    // Coroutine to handle the countdown
    private suspend fun startCountDownTimer(snackbar: CustomSnackbar) {
        val duration = snackbar.durationMillis // ms
        val startTime = System.currentTimeMillis()
        while (true) {
            val now = System.currentTimeMillis()
            val elapsed = now - startTime
            // Example: with a duration of 5000 ms and 1200 ms elapsed, remaining is 3800. The text
            // shows (3800 + 500) / 1000 = 4 and the progress is 3800 * 100 / 5000 = 76.
            val remaining = duration - elapsed.toInt()
            // Once the full duration has passed, the element dismisses the snackbar itself and the
            // loop ends, so the job completes.
            if (elapsed >= duration) {
                // Time's up
                snackbar.dismiss()
                return
            } else {
                // Adding 500 rounds to the nearest second instead of truncating.
                binding.timerText.text = ((remaining + 500) / 1000).toString()
                binding.progressIndicator.progress = remaining * 100 / duration
                // Waits about 1 ms between updates. delay is also the cancellation point that lets
                // onDetached stop the loop.
                delay(1)
            }
        }
    }

    private var timerJob: Job? = null

    override fun createView(snackbar: CustomSnackbar, context: Context): FrameLayout {
        // Inflate the layout
        val view = LayoutInflater.from(context).inflate(
            R.layout.widget_snackbar_count_down_timer, null, false
        )

        // Find progress indicator
        val progressIndicator = ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.progress_indicator)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.progress_indicator)
            )
        val timerText = ViewBindings.findChildViewById<TextView>(view, R.id.timer_text)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.timer_text)
            )

        // Bind Binding object to view
        binding = WidgetSnackbarCountDownTimerBinding(view as FrameLayout, progressIndicator, timerText)

        // Initialize progress
        progressIndicator.progress = 100

        // Initialize text view
        timerText.text = (snackbar.durationMillis / 1000).toString()

        return view
    }

    // Start the countdown once the snackbar is shown
    override fun onAttached(snackbar: CustomSnackbar) {
        // Cancels any earlier job so a repeated shown event never runs two loops at once.
        timerJob?.cancel()
        // A zero or negative duration shows an indeterminate spinner with no number and starts no
        // timer, so this element never dismisses the snackbar.
        if (snackbar.durationMillis <= 0) {
            binding.progressIndicator.isIndeterminate = true
            binding.timerText.text = ""
            return
        } else binding.progressIndicator.isIndeterminate = false
        // Runs on Main because the loop writes to views.
        timerJob = CoroutineScope(Dispatchers.Main).launch {
            startCountDownTimer(snackbar)
        }
    }

    // Cancel the countdown when the snackbar is hidden
    override fun onDetached(snackbar: CustomSnackbar) {
        timerJob?.cancel()
    }

    companion object
}
