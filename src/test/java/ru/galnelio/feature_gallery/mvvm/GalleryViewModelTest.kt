/*
 * Builds a GalleryViewModel over two external images, with the RemoveMedia option and a real
 * ExoPlayer from GalleryModule, and records every CloseAction its eventFlow emits. The tests
 * remove media or press back, run the main looper, and only then read the recorded closes. Each
 * close carries a GalleryResult for post-1 that lists the removed ids.
 */
package ru.galnelio.feature_gallery.mvvm

import android.app.Application
import android.os.Looper
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.galnelio.feature_gallery.di.GalleryModule
import ru.galnelio.feature_gallery.mvvm.model.CloseAction
import ru.galnelio.feature_gallery.mvvm.model.GalleryItem
import ru.galnelio.feature_gallery.mvvm.model.GalleryParam
import ru.galnelio.feature_gallery.mvvm.model.GalleryResult

/** The media gallery opened from a post: removing media, and closing hands the removals back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalleryViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Every player that gallery() makes is kept here, so release() can free it after each test.
     */
    private val players = mutableListOf<ExoPlayer>()

    @After fun release() = players.forEach { it.release() }

    private fun gallery(): Pair<GalleryViewModel, List<CloseAction>> {
        val items = arrayListOf<GalleryItem>(GalleryItem.ExternalImage("a", "https://media.example/a", 10, 10),
            GalleryItem.ExternalImage("b", "https://media.example/b", 10, 10))
        // The player comes from the app's own module, and it is added to players for release.
        val player = GalleryModule().provideExoPlayer(context, DefaultDataSource.Factory(context)).also { players += it }
        val vm = GalleryViewModel(GalleryParam("post-1", 1, items, listOf(GalleryParam.Option.RemoveMedia)), player)
        val closes = mutableListOf<CloseAction>()
        // Unconfined runs the collector up to its first suspension now, so it is subscribed before
        // any test action.
        CoroutineScope(Dispatchers.Unconfined).launch { vm.eventFlow.collect { closes += it } }
        return vm to closes
    }

    @Test
    fun removingTheLastMediaClosesWithTheRemovals() {
        val (vm, closes) = gallery()
        assertEquals(2, vm.state.value.items.size)
        vm.removeItem("a")
        shadowOf(Looper.getMainLooper()).idle()
        // Removing one of two items closes nothing.
        assertEquals(emptyList<CloseAction>(), closes)
        vm.removeItem("b")
        shadowOf(Looper.getMainLooper()).idle()
        // Removing the last item closes as BackButton, with both ids in the order they were
        // removed, a then b.
        assertEquals(listOf(CloseAction.BackButton(GalleryResult("post-1", arrayListOf(GalleryResult.ResultAction.RemoveMedia(listOf("a", "b")))))), closes)
    }

    @Test
    fun swipeDirectionPicksTheCloseKind() {
        val (vm, closes) = gallery()
        // A positive offset (12) closes as SwipeDown and a negative one (-3) as SwipeUp. Both
        // carry an empty RemoveMedia list, since nothing was removed.
        vm.onBackClicked(12f)
        vm.onBackClicked(-3f)
        shadowOf(Looper.getMainLooper()).idle()
        val nothingRemoved = GalleryResult("post-1", arrayListOf(GalleryResult.ResultAction.RemoveMedia(emptyList())))
        assertEquals(listOf(CloseAction.SwipeDown(nothingRemoved), CloseAction.SwipeUp(nothingRemoved)), closes)
    }
}
