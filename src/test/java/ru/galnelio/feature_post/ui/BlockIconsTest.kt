package ru.galnelio.feature_post.ui

import android.app.Application
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.galnelio.core_common.compose.allColours
import ru.galnelio.core_common.compose.drawComposable
import ru.galnelio.core_common.compose.list.ImmutableList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.galnelio.core_utils.file.FileSource
import ru.galnelio.core_utils.file.FileSourceStable
import ru.galnelio.feature_post.ui.block.RenderBlock
import ru.galnelio.feature_post.ui.component.EditorialNoteState
import ru.galnelio.feature_post.ui.component.SocialHeaderState
import ru.galnelio.feature_post.ui.component.editorialNote
import ru.galnelio.feature_post.ui.component.socialMediaHeader
import ru.galnelio.feature_post.ui.model.AudioBlockUi
import ru.galnelio.feature_post.ui.model.TelegramBlockUi

/** The icons that post blocks draw, read off the drawn pixels. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BlockIconsTest {

    // The round state icon is 40 dp at the block's start; the play triangle covers its centre, the
    // gap between the pause bars leaves it bare like the circle's rim (4 dp from the top).
    private fun audioIconCoversCentre(state: AudioBlockUi.State): Boolean {
        val bitmap = drawComposable { AudioBlockUi("0:30", state = state).RenderBlock(false, PaddingValues(), false) }
        val dp = RuntimeEnvironment.getApplication().resources.displayMetrics.density
        return bitmap.getPixel((20 * dp).toInt(), (20 * dp).toInt()) != bitmap.getPixel((20 * dp).toInt(), (4 * dp).toInt())
    }

    @Test
    fun audioIconShowsTheActionAClickTakes() {
        assertEquals(listOf(true, true, false),
            listOf(AudioBlockUi.State.Ready, AudioBlockUi.State.Pause, AudioBlockUi.State.Play).map(::audioIconCoversCentre))
    }

    @Test
    fun socialHeaderShowsTheStatesEndIcon() {
        val bitmap = drawComposable {
            socialMediaHeader(Modifier, SocialHeaderState("Channel", subtitle = "today", primaryImage = FileSourceStable(FileSource.External(""))))
        }
        val colors = bitmap.allColours().toSet()
        // ic_telegram, the default end icon, is filled with 0xFF229ED9; ic_vk_verified with 0xFF3F8AE0
        assertTrue(0xFF229ED9.toInt() in colors)
        assertFalse(0xFF3F8AE0.toInt() in colors)
    }

    @Test
    fun noteAndTelegramCardFillInTheThemeColours() {
        val dp = RuntimeEnvironment.getApplication().resources.displayMetrics.density
        val header = SocialHeaderState("Channel", subtitle = "today", primaryImage = FileSourceStable(FileSource.External("")))
        // The note's title band, left of its 16 dp padding, below the 8 dp gap and the rounded corner
        val note = drawComposable { editorialNote(editorialNoteState = EditorialNoteState(AnnotatedString("Note"))) }
        // The card's middle, inside its header's 16 dp top padding
        val telegram = TelegramBlockUi(header, ImmutableList.of(AudioBlockUi("0:30", state = AudioBlockUi.State.Ready)))
        val card = drawComposable { telegram.RenderBlock(false, PaddingValues(), false) }
        // infoBackground and cardBackground of the light scheme
        assertEquals(0xFFD9EDFF.toInt(), note.getPixel((4 * dp).toInt(), (18 * dp).toInt()))
        assertEquals(0xFFF9F9F9.toInt(), card.getPixel(card.width / 2, (8 * dp).toInt()))
    }
}
