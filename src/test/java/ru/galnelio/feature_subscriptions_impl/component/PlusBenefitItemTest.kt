/*
 * Renders a Plus benefit row in a Robolectric activity with a hundred-badge cycling icon, lets the
 * icon turn past its first badge, then swaps in a one-badge list and checks that no exception
 * reached the main thread. The badge list is held in Compose state, so assigning it recomposes the
 * live row. The thread's uncaught-exception handler is swapped to catch any crash and is put back
 * in finally.
 */
package ru.galnelio.feature_subscriptions_impl.component

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import java.time.Duration
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_utils.file.FileSource
import ru.galnelio.core_utils.file.FileSourceStable
import ru.galnelio.core_utils.text.Text

/** The cycling badge icon of a Plus benefit row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlusBenefitItemTest {

    @Test
    fun aShorterBadgeListAfterTheFirstTurnIsShownFromItsStart() {
        // A hundred distinct badges, so that after one turn the shown index is almost surely past
        // 0, the only index a one-item list has.
        val many = ImmutableList.from((0 until 100).map { FileSourceStable(FileSource.External("badge$it.png")) })
        var badges by mutableStateOf(many)
        var error: Throwable? = null
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // Exceptions thrown on this thread while the looper runs land here instead of ending the
        // run, so assertNull can report them.
        thread.setUncaughtExceptionHandler { _, e -> error = e }
        val looper = shadowOf(Looper.getMainLooper())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            activity.get().setContent {
                PlusBenefitItem(Modifier, PlusBenefitItemState(Text.Resource(android.R.string.ok), IconContent.BadgeCycling(badges), null))
            }
            looper.idle()
            // The icon turns every two seconds of wall clock, to a badge other than the first in 99 of 100 turns.
            Thread.sleep(2500)
            // Runs the frames queued during the real sleep plus half a second of scheduler time,
            // so the turn has taken effect before the list shrinks.
            looper.idleFor(Duration.ofMillis(500))
            // An index carried over from the long list would lie beyond this one-item list.
            badges = ImmutableList.of(many[0])
            looper.idleFor(Duration.ofSeconds(1))
            assertNull(error)
        } finally {
            activity.pause().stop().destroy()
            // Restores the handler even when the test fails, so later tests on this thread are not
            // affected.
            thread.uncaughtExceptionHandler = handler
        }
    }
}
