/*
 * The view model is built directly from a SavedStateHandle whose "param" entry sets the starting
 * section. Its menu-request and toolbar flows are each collected into a list on an unconfined
 * scope. The test asks for the section menu, picks an item from it, and checks both the recorded
 * menu and the recorded toolbars. The scope is cancelled at the end to stop both collectors.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.container

import android.app.Application
import android.graphics.Point
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.galnelio.osnova.mvvm.fragment.bookmarks.container.model.BookmarkType
import ru.galnelio.osnova.mvvm.fragment.bookmarks.container.model.BookmarksContainerParam
import ru.galnelio.osnova.mvvm.fragment.bookmarks.container.model.BookmarksContainerToolbarInfo
import ru.galnelio.osnova.mvvm.subsite.contextualMenu.ContextualMenuData

/** The bookmarks screen: its section menu marks the current section, and picking one switches the section and toolbar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookmarksContainerViewModelTest {

    @Test
    fun sectionMenuSwitchesTheSection() {
        val vm = BookmarksContainerViewModel(SavedStateHandle(mapOf("param" to BookmarksContainerParam(BookmarkType.ALL))))
        val menus = mutableListOf<ContextualMenuData>()
        val toolbars = mutableListOf<BookmarksContainerToolbarInfo>()
        // Unconfined starts each collector at once in the calling thread, so values are recorded
        // without a dispatcher to run.
        val screen = CoroutineScope(Dispatchers.Unconfined)
        screen.launch { vm.menuRequestsFlow.collect { menus += it } }
        screen.launch { vm.toolbarInfo.collect { toolbars += it } }

        vm.onSelectTypeClicked(Point(10, 20))
        // Work posted to the main looper is run here, so the menu request has been emitted before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val items = menus.single().items
        // There is one item per section, with each id being the section's ordinal, in declaration
        // order.
        assertEquals(BookmarkType.entries.map { it.ordinal }, items.map { it.id })
        // Only the current section, ALL, carries an icon.
        assertEquals(listOf(BookmarkType.ALL.ordinal), items.filter { it.iconRes != null }.map { it.id })

        vm.onContextualMenuItemClicked(items.first { it.id == BookmarkType.COMMENTS.ordinal }.id)
        assertEquals(BookmarkType.COMMENTS, vm.type.value)
        assertEquals(BookmarkType.COMMENTS.titleId, toolbars.last().title)
        // The first recorded toolbar is the one from before the pick, so its icon colour must
        // differ from the one for COMMENTS.
        assertNotEquals(toolbars.first().iconColor, toolbars.last().iconColor)
        screen.cancel()
    }
}
