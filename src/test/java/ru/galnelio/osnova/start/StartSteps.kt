package ru.galnelio.osnova.start

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.db.AppDatabase

/**
 * The steps every test that starts the app shares: a start as a new process would make it, time passing, and a finger's taps.
 * Tests that start the app call [newProcess] before each start (in a @Before).
 */
object StartSteps {
    private var uncaught: Throwable? = null
    private val started = mutableListOf<ActivityController<Main>>()

    /**
     * Static state that an earlier test in this JVM leaves is reset, as a new process starts with none: the tab bar's and the
     * views' last tap time (their click debounce), Compose's stalled frame flags and the app's open database. An exception
     * uncaught on an app thread is kept and thrown by the next [idle], where Crashlytics' handler would end the JVM.
     */
    fun newProcess() {
        ru.galnelio.core_utils.view.SafeClickHandler.lastClickTime = Long.MIN_VALUE / 2
        ru.galnelio.osnova.ktx.SafeClickHandler.lastClickTime = Long.MIN_VALUE / 2
        ComposeTaps.clearPendingFrames()
        // The app's database is one static instance, open on an earlier test's files: a new process opens its own.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        uncaught = null
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (uncaught == null) uncaught = e }
    }

    /** The launcher intent taken to a resumed Main, the player service bound as Android binds it; its controller, for what Android does next. */
    fun start(): ActivityController<Main> {
        val app = RuntimeEnvironment.getApplication()
        StartHost.bindMusicService(app)
        return Robolectric.buildActivity(Main::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
            .also { started += it }
    }

    /**
     * Takes what [start] started and is still open to destroyed, as the process's end does, without idling the looper: an endless
     * animation on a screen still open (the gift screen, Plus) would never let it rest; destroyed, it stops.
     */
    fun closeActivities() {
        started.forEach { it.close() }
        started.clear()
    }

    fun launch(): Main = start().get()

    /**
     * Lets [times] steps of 50 ms pass: the main looper runs what is due (bounded, as a repeating animation never lets it rest),
     * Compose lays out what changed as a device's frame would, and the IO threads get time.
     */
    fun idle(times: Int = 1) = repeat(times) {
        val looper = shadowOf(Looper.getMainLooper())
        ShadowSystemClock.advanceBy(Duration.ofMillis(50))
        var tasks = 0
        while (!looper.isIdle && tasks++ < 3000) looper.runOneTask()
        ComposeTaps.windows().flatMap { ComposeTaps.views(it) }.filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
        uncaught?.let { uncaught = null; throw AssertionError("uncaught on an app thread", it) }
        Thread.sleep(30)
    }

    /** Waits, bounded, for what loads on IO threads, and fails if it never comes. */
    fun until(steps: Int = 300, check: () -> Boolean) {
        repeat(steps) { if (check()) return; idle() }
        assertTrue(check())
    }

    /** A finger's down and up on the view (at [x] across and [y] down, the middle by default); a view of 0 px can't be tapped. */
    fun tap(view: View, x: Float? = null, y: Float? = null) {
        // A view just shown is laid out at a later frame: it is waited for, bounded, as a user waits to see it.
        repeat(20) { if (!(view.isShown && view.width > 0 && view.height > 0)) idle() }
        assertTrue("tapped view ${view.javaClass.simpleName} is ${view.width}x${view.height} px, shown ${view.isShown}",
            view.isShown && view.width > 0 && view.height > 0)
        val at = IntArray(2).also(view::getLocationInWindow)
        val down = at[1] + (y ?: view.height / 2f)
        val time = SystemClock.uptimeMillis()
        val across = at[0] + (x ?: view.width / 2f)
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, across, down, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, across, down, 0))
        idle(10)
    }

    /** A finger held on the view at ([x], [y]) past the long-press time, then lifted. */
    fun longPress(view: View, x: Float, y: Float) {
        val at = IntArray(2).also(view::getLocationInWindow)
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0))
        idle(15)
        // Compose times its long press in real time (its delay runs on kotlinx's default executor): held that long too, then handled.
        Thread.sleep(ViewConfiguration.getLongPressTimeout().toLong())
        idle(2)
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0))
        idle(10)
    }

    /** A tap on the text field [field] and the keyboard's typing of [text] into it, once it takes input. */
    fun typeIn(field: View, text: String) {
        tap(field)
        until { field.onCreateInputConnection(EditorInfo()) != null }
        field.onCreateInputConnection(EditorInfo())!!.commitText(text, 1)
        idle(5)
    }

    /** Taps the row or button that shows [text], scrolling the shown lists down until it is on screen. */
    fun tapText(text: String) {
        fun lists() = ComposeTaps.windows().flatMap { views(it) }.filterIsInstance<RecyclerView>().filter { it.isShown }
        repeat(20) { if (shownText(text) == null) { lists().forEach { it.scrollBy(0, 400) }; idle(2) } }
        tap(generateSequence(shownText(text) as View?) { it.parent as? View }.first { it.isClickable })
    }

    fun views(view: View): List<View> = ComposeTaps.views(view)

    /** The texts shown (with a size) under [root], or in every open window, the activity's and its dialogs'. */
    fun shownTexts(root: View? = null): List<String> = shownTextViews(root).map { it.text.toString() }

    /** The shown view, in any open window, whose text is [text]. */
    fun shownText(text: String): TextView? = shownTextViews().firstOrNull { it.text.toString() == text }

    private fun shownTextViews(root: View? = null) = (root?.let(::listOf) ?: ComposeTaps.windows()).flatMap { views(it) }
        .filterIsInstance<TextView>().filter { it.isShown && it.height > 0 }

    inline fun <reified T> find(activity: FragmentActivity): T? = fragments(activity.supportFragmentManager).firstNotNullOfOrNull { it as? T }

    fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
