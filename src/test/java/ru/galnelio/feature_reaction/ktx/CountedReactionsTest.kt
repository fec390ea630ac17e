/*
 * Builds reactions with a helper, adds the donated entry with addDonatedReaction, and composes
 * rememberCountedReactions inside a real activity. This captures the counts it returns when
 * another reaction id is selected.
 */
package ru.galnelio.feature_reaction.ktx

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_utils.file.FileSource
import ru.galnelio.feature_reaction.state.ReactionUi

/** Reaction counters as the reaction row shows them after the user picks another reaction. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountedReactionsTest {

    private fun reaction(id: Int, count: Int, selected: Boolean) =
        ReactionUi(id, count, selected, false, true, false, FileSource.External("r$id"), id)

    @Test
    fun choosingAnotherReactionMovesOneVote() {
        val reactions = ImmutableList.of(reaction(1, 5, true), reaction(2, 2, false), reaction(3, 0, false))
        // Appends a donated entry with count 4, marked selected.
        val donated = reactions.addDonatedReaction(donatedCount = 4, isDonatedSelected = true, forceShow = false)
        var shown: List<ReactionUi> = emptyList()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity.get().setContent {
            // With id 2 selected, reaction 1 drops from 5 to 4 and loses its selection, reaction 2
            // rises from 2 to 3 and is selected, reaction 3 stays at 0, and the donated entry
            // keeps 4 and its selection.
            shown = rememberCountedReactions(ImmutableList.of(donated), selectedReactionId = 2)
        }
        // The activity is torn down once the composition has set shown.
        activity.pause().stop().destroy()
        assertEquals(listOf(4 to false, 3 to true, 0 to false, 4 to true), shown.map { it.count to it.isSelected })
        // The donated entry's id is Int.MAX_VALUE.
        assertEquals(Int.MAX_VALUE, shown.last().id)
    }

    @Test
    fun donatedEntryOnlyWhenDonatedOrForced() {
        val reactions = listOf(reaction(1, 1, false))
        // With no donations and no forcing the same list instance comes back; forcing appends an
        // entry with count 0.
        assertSame(reactions, reactions.addDonatedReaction(0, false, forceShow = false))
        assertEquals(listOf(1, 0), reactions.addDonatedReaction(0, false, forceShow = true).map { it.count })
    }
}
