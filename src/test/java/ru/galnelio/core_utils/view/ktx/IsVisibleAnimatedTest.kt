/*
 * Checks where setVisibleAnimated leaves a view once the main looper has run for 500 ms: a show
 * issued right after a hide ends visible and opaque, and a later hide ends gone and transparent.
 */
package ru.galnelio.core_utils.view.ktx

import android.os.Looper
import android.view.View
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IsVisibleAnimatedTest {
    @Test
    fun aShowDuringTheFadeOutEndsShownAndAHideEndsGone() {
        val view = View(RuntimeEnvironment.getApplication())
        view.setVisibleAnimated(false)
        // No looper time passes between the two calls.
        view.setVisibleAnimated(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.VISIBLE to 1f, view.visibility to view.alpha)

        view.setVisibleAnimated(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.GONE to 0f, view.visibility to view.alpha)
    }
}
