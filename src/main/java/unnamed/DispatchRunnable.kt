/*
 * Runs one deferred action, chosen by kind, against the single target object it was built with, so
 * one Runnable class can be posted for many unrelated callers. run casts target to the type its
 * kind expects, so a mismatched pair throws ClassCastException when the runnable executes, not
 * when it is built. Kinds 0 to 28 each have a branch, and every other value falls to the
 * OsnovaRecyclerView branch. The only other state is the key and container pair, which the
 * secondary constructor fills for kind 10. An instance built through the primary constructor with
 * kind 10 passes two nulls to its consumer.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Trace
import android.view.ActionMode
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentDialog
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransition
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSessionService
import androidx.media3.ui.DefaultTimeBar
import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.utils.Utils
import com.google.android.gms.common.util.BiConsumer
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.internal.ConfigContainer
import java.io.ByteArrayInputStream
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import ru.galnelio.libs_edit_card.CardBaseField
import ru.galnelio.libs_edit_card.EditCard
import ru.galnelio.osnova.mvvm.fragment.HideBellMessageOnEnd
import ru.galnelio.osnova.mvvm.fragment.MainFragment
import ru.galnelio.osnova.mvvm.fragment.MessengerChatFragment
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks.BookmarksFragment
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions.BookmarkReactionsFragment
import ru.galnelio.osnova.util.BackgroundManager
import ru.galnelio.osnova.util.LOG
import ru.galnelio.osnova.view.widget.game.GameItem
import ru.galnelio.osnova.view.widget.messages.ChatToolbarV2
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

class DispatchRunnable(
    val kind: Int,
    val target: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val self = target as AndroidComposeViewAccessibilityDelegateCompat
                AndroidComposeViewAccessibilityDelegateCompat.Z
                // Each step gets its own trace section, and finally ends that section even if the
                // step throws, so begin and end calls stay paired.
                Trace.beginSection("measureAndLayout")
                try {
                    self.d.x(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    self.n()
                } finally {
                    Trace.endSection()
                }
                // J is cleared only after both steps finish, so it keeps its old value if either
                // step throws.
                self.J = false
            }
            1 -> {
                val actionMode: ActionMode? = (target as AndroidTextContextMenuToolbarProvider).h
                actionMode?.finish()
            }
            2 -> {
                val listenerSet = target as ListenerSet<*>
                listenerSet.f(-1, androidx.media3.exoplayer.audio.a(1))
            }
            3 -> {
                val backgroundManager = target as BackgroundManager
                // The manager is marked as backgrounded and the pending check is dropped before
                // any listener is told, so listeners already see the new state.
                backgroundManager.isInBackground = true
                backgroundManager.pendingCheck = null
                backgroundManager.listeners.forEach {
                    // Each listener's exception is caught on its own, so one failing listener does
                    // not stop the rest from being notified.
                    try {
                        it.onBecameBackground()
                    } catch (e: Exception) {
                        e.toString()
                        val logLevel = LOG.level
                    }
                }
                val logLevel = LOG.level
            }
            4 -> {
                val self = target as BookmarkReactionsFragment
                // When no view holder can play, the layout manager's U0() value is kept as
                // scrollPosition, or 0 when there is no layout manager. The holder is then looked
                // up again, so playback starts only if one is found at that moment.
                if (self.findPlayableViewHolder() == null) {
                    val gridLayoutManager = self.layoutManager
                    self.scrollPosition = gridLayoutManager?.U0() ?: 0
                }
                self.findPlayableViewHolder()?.startPlayback()
            }
            5 -> {
                val self = target as BookmarksFragment
                // Same steps as kind 4, applied to the bookmarks fragment.
                if (self.findPlayableViewHolder() == null) {
                    val gridLayoutManager = self.layoutManager
                    self.scrollPosition = gridLayoutManager?.U0() ?: 0
                }
                self.findPlayableViewHolder()?.startPlayback()
            }
            6 -> {
                val self = target as CardBaseField
                // Puts the cursor after the last character, so a field holding 16 characters gets
                // selection 16.
                self.setSelection(self.length())
            }
            7 -> {
                (target as CarouselLayoutManager).e1()
            }
            8 -> {
                ChatToolbarV2.runPosted(target as ChatToolbarV2)
            }
            9 -> {
                ComponentDialog.a(target as ComponentDialog)
            }
            10 -> {
                // Calls the consumer with the key and container that the secondary constructor
                // stored.
                @Suppress("UNCHECKED_CAST")
                (target as BiConsumer<String?, ConfigContainer?>).accept(key, container)
            }
            11 -> {
                val self = target as DefaultAnalyticsCollector
                self.c0(self.V(), 1028, ArgTask(23))
                self.f.d()
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val tRef = target as Ref.ObjectRef<Function0<Unit>?>
                // The ref is read when the runnable runs, not when it is built, so the function
                // stored at that moment is the one invoked. A null element does nothing.
                tRef.element?.invoke()
            }
            13 -> {
                val views = target as ArrayList<*>
                FragmentTransition.c(views, 4)
            }
            14 -> {
                val self = target as DefaultTimeBar
                self.d(false)
            }
            15 -> {
                val self = target as EditCard
                // The keyboard is hidden only for an Activity context with no focused view. Any
                // other context, a missing input service or a focused view leaves it as it is.
                if (self.context is Activity) {
                    val currentFocus = (self.context as Activity).currentFocus
                    val inputMethodManager =
                        self.context.getSystemService("input_method") as InputMethodManager?
                    if (inputMethodManager != null && currentFocus == null) {
                        inputMethodManager.hideSoftInputFromWindow(self.windowToken, 0)
                    }
                }
            }
            16 -> {
                val manager = target as FragmentManager
                // Listeners are read by index from the list held in o, and each is cast to
                // OnBackStackChangedListener, so any other element type throws.
                val backStackChangedListeners = manager.o as ArrayList<Any?>
                for (i in 0 until backStackChangedListeners.size) {
                    val listener = backStackChangedListeners[i]
                    (listener as FragmentManager.OnBackStackChangedListener).onBackStackChanged()
                }
            }
            17 -> {
                val self = target as GameItem
                // ended is always set. With no game data or no action, only that flag changes;
                // otherwise the action's enabled state follows caught.
                self.ended = true
                val gameData = self.gameData
                if (gameData != null) {
                    val action = gameData.action
                    if (action != null) {
                        action.setEnabled(self.caught)
                    }
                }
            }
            18 -> {
                val self = target as LifecycleViewBindingProperty<*, *>
                self.b()
            }
            19 -> {
                // A null job is skipped, and otherwise the job is cancelled with no cause.
                val job = target as Job?
                job?.cancel(null)
            }
            20 -> {
                val inputStream = target as ByteArrayInputStream
                Utils.closeQuietly(inputStream)
            }
            21 -> {
                val self = target as LottieDrawable
                val r0 = self.r0
                val rVar = self.r
                // Without r there is nothing to update, so the branch returns before touching r0.
                if (rVar == null) {
                    return
                }
                // release is in finally, so it runs whatever happens in the try block. An
                // InterruptedException is swallowed and the runnable ends normally.
                try {
                    r0.acquire()
                    rVar.r(self.b.c())
                } catch (e: InterruptedException) {
                } finally {
                    r0.release()
                }
            }
            22 -> {
                val self = target as LottieTask<*>
                self.c()
            }
            23 -> {
                val self = target as MainFragment
                val view = self.bellMessageView
                // With no bell message view nothing happens. Otherwise any running animator is
                // cancelled and cleared before the new one starts, so two fades never act on the
                // view together.
                if (view != null) {
                    self.bellMessageAnimator?.cancel()
                    self.bellMessageAnimator = null
                    // Fades alpha from its current value to 0 over 300 ms, fast at first and
                    // slowing toward the end. The set is stored afterward so a later call can
                    // cancel it.
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(
                        ObjectAnimator.ofFloat(self.bellMessageView as MaterialTextView, View.ALPHA, 0f)
                    )
                    animatorSet.addListener(HideBellMessageOnEnd(self))
                    animatorSet.interpolator = LinearOutSlowInInterpolator()
                    animatorSet.duration = 300L
                    animatorSet.start()
                    self.bellMessageAnimator = animatorSet
                }
            }
            24 -> {
                MaterialButton.a(target as MaterialButton)
            }
            25 -> {
                val self = target as MediaController
                self.release()
            }
            26 -> {
                val self = target as MediaSessionService
                // Only takes and releases the service lock
                synchronized(self.a) {
                }
            }
            27 -> {
                val self = target as MessengerChatFragment
                // Same steps as kinds 4 and 5, applied to the chat fragment.
                if (self.findPlayableViewHolder() == null) {
                    val gridLayoutManager = self.layoutManager
                    self.scrollPosition = gridLayoutManager?.U0() ?: 0
                }
                self.findPlayableViewHolder()?.startPlayback()
            }
            28 -> {
                (target as MaterialBackOrchestrator).a(true)
            }
            else -> {
                // Every kind not matched above ends here, negative values included.
                OsnovaRecyclerView.runPosted(target as OsnovaRecyclerView)
            }
        }
    }

    /** Kind 10's key and container, which its consumer is called with. */
    private var key: String? = null
    private var container: ConfigContainer? = null

    /**
     * Always builds kind 10 with other as target; name and real are kept for the consumer.
     */
    constructor(other: BiConsumer<*, *>, name: String, real: ConfigContainer) : this(10, other) {
        // Filled right after the primary constructor has set kind 10, so the values are in place
        // before the runnable can be posted.
        key = name
        container = real
    }
}
