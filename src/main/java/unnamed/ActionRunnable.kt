package unnamed

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.osnova.mvvm.fragment.MessengerChatFragment
import ru.galnelio.osnova.view.widget.NotificationViewBase
import ru.galnelio.osnova.view.activity.OsnovaActivity
import ru.galnelio.osnova.view.widget.InAppNotification

/**
 * The type picks which casts are applied to any and anyOther, and a mismatched pair throws
 * ClassCastException. Every type not listed below does nothing.
 */
class ActionRunnable(
    private val any: Any?,
    private val anyOther: Any?,
    private val type: Int
): Runnable {
    override fun run() {
        when (type) {
            16 -> (any as OsnovaActivity).run {
                anyOther as InAppNotification
                // Active notifications are keyed by the activity's toString(), so each activity
                // instance holds one entry.
                val oldNotification = InAppNotification.activeNotifications[any.toString()]
                // Fade out the notification already shown for this activity, then detach it
                if (oldNotification != null) {
                    val notificationView = oldNotification.notificationView
                    // Only an old view that is still attached is faded to alpha 0.
                    if (notificationView.isAttachedToWindow) {
                        val animator = ViewCompat.animate(notificationView)
                        animator.alpha(0f)
                        // Type 17 detaches the view from this activity's window when the fade
                        // ends, but only if it is still attached by then.
                        val endAction = ActionRunnable(
                            anyOther = any,
                            any = notificationView,
                            type = 17
                        )
                        // The end action runs once the fade is over.
                        animator.withEndAction(endAction)
                    }
                }
                // The new notification replaces the map entry whether or not the old one was
                // faded.
                InAppNotification.activeNotifications[any.toString()] = anyOther
            }
            17 -> (any as NotificationViewBase).run {
                val activity = anyOther as OsnovaActivity
                if (isAttachedToWindow) {
                    activity.windowManager.removeViewImmediate(this)
                }
            }
            27->{
                (any as RecyclerView.OnScrollListener).run{
                    anyOther as MessengerChatFragment
                    // Throws if the chat fragment's binding is null. Otherwise the floating date
                    // fades to transparent over 200 ms.
                    anyOther.binding!!.dateCard.animate().alpha(0F).setDuration(200L).start()
                }
            }
            else -> Unit
        }
    }
}
