package ru.galnelio.osnova.start

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertTrue

/**
 * What a user's taps and typing do to Compose screens, for tests that start the app: the semantics nodes of every compose root
 * under a window, a tap on what shows a text (by its action or a finger's), typing into a text field, and the windows open.
 */
object ComposeTaps {
    fun nodes(window: View): List<SemanticsNode> = views(window).filterIsInstance<ViewRootForTest>().flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }

    fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** Taps the innermost clickable node that shows [text] (a button inside a clickable row, not the row). */
    fun tap(window: View, text: String) = nodes(window).first { innermost(it, text) }
        .config[SemanticsActions.OnClick].action!!.invoke()

    /** A finger's tap on the middle of the innermost clickable node that shows [text]; a node of 0 px can't be tapped. */
    fun touch(window: View, text: String) {
        val (root, node) = views(window).filterIsInstance<ViewRootForTest>().flatMap { r -> walk(r.semanticsOwner.unmergedRootSemanticsNode).map { r to it } }
            .first { (_, node) -> innermost(node, text) }
        val bounds = node.boundsInWindow
        assertTrue("\"$text\" is ${bounds.width}x${bounds.height} px", bounds.width > 0 && bounds.height > 0)
        val at = IntArray(2).also(root.view::getLocationInWindow)
        StartSteps.tap(root.view, bounds.center.x - at[0], bounds.center.y - at[1])
    }

    fun type(window: View, text: String) = nodes(window).first { it.config.contains(SemanticsActions.SetText) }
        .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

    /** The root views of every window open, the activity's and its dialogs'. */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
    }

    /**
     * Compose's main-thread dispatcher is made once per JVM and keeps its "frame asked for" flags; a test that ended while one was asked
     * for (its frame dropped with Robolectric's looper) leaves it waiting for that frame for ever, so no later screen recomposes. A
     * launched app starts with none asked for, as a new process does.
     */
    fun clearPendingFrames() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledFrameDispatch", "scheduledTrampolineDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(main, false)
        }
        main.dispatch(EmptyCoroutineContext, Runnable {}) // posts anew, so the work left queued runs
    }

    fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shows(node: SemanticsNode, text: String) = node.config.contains(SemanticsActions.OnClick) && text in texts(node)

    private fun innermost(node: SemanticsNode, text: String) = shows(node, text) && walk(node).drop(1).none { shows(it, text) }

    private fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
}
