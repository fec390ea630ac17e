package ru.galnelio.osnova.mvvm.fragment

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.mvvm.fragment.entry.EntryFragment
import ru.galnelio.osnova.sdk.model.blocks.BlockDto
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.start.StartSteps
import ru.galnelio.osnova.start.StartSteps.idle
import ru.galnelio.osnova.start.StartSteps.tap
import ru.galnelio.osnova.start.StartSteps.until

/**
 * An author who comments under their own post, from the app's start, is not notified of it: the notifications tab keeps the one
 * notification another reader's comment gave.
 */
@RunWith(RobolectricTestRunner::class)
class OwnCommentNotificationTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = StartHost.startServer()

        @JvmStatic @AfterClass fun stop() = StartHost.stopServer()
    }

    @Before fun newProcess() = StartSteps.newProcess()

    @After fun stopPlayer() = StartHost.stopMusicService()

    @Test
    fun ownCommentGivesTheAuthorNoNotification() = runBlocking {
        val me = StartHost.signIn("ann")
        val text = BlockDto("text", false, data = buildJsonObject { put("text", JsonPrimitive("Hi")) })
        val post = StartHost.api().methodsV2.updateEditorPost(EditorPostRequestDto(title = "Mine", userId = me.toLong(), subsiteId = me.toLong(),
            isAdult = false, entry = EditorPostRequestDto.PostDto(listOf(text)))).result!!.post.id!!.toInt()
        StartHost.api().methodsV2.publishPost(post.toLong())
        StartHost.signIn("bob")
        StartHost.api().methodsV2.commentAdd(post, "Nice", "0", null, "")
        StartHost.signIn("ann")

        val main = StartSteps.launch()
        val mainFragment = StartSteps.find<MainFragment>(main)!!
        val badge = { mainFragment.binding.bottomNavBar.tabsView[3].view.findViewById<TextView>(R.id.barTabBadge).takeIf { it.isShown }?.text?.toString() }
        until { badge() == "1" }
        mainFragment.navController.navigate(GraphsDirections.entry(EntryKey(post, "")))
        until { StartSteps.find<EntryFragment>(main) != null }
        val input = StartSteps.find<EntryFragment>(main)!!.binding.commentCreateView.binding.input
        val field = StartSteps.views(input).first { it.javaClass.simpleName == "AndroidComposeView" }
        tap(field)
        until { field.onCreateInputConnection(EditorInfo()) != null }
        field.onCreateInputConnection(EditorInfo())!!.commitText("Thanks", 1)
        idle(5)
        tap(input.findViewById<View>(R.id.sendButton))
        until { runBlocking { StartHost.api().methodsV2.comments(post, null).result!!.items.size } == 2 }

        idle(40)
        main.onBackPressedDispatcher.onBackPressed()
        until { badge() != null }
        assertEquals("1", badge())
        assertEquals(1, StartHost.api().methodsV2.notificationsCount().result!!.count)
    }
}
