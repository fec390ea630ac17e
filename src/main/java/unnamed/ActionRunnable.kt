package unnamed

import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentInfoFragment
import ru.galnelio.osnova.mvvm.fragment.HomeFragment
import ru.galnelio.osnova.mvvm.fragment.MessengerChatFragment
import ru.galnelio.osnova.view.activity.OsnovaActivity
import ru.galnelio.osnova.view.widget.InAppNotification
import ru.galnelio.osnova.view.widget.NotificationViewBase
import ru.galnelio.osnova.view.widget.viewpager.OsnovaViewPager

/**
 * The type picks which casts are applied to any and anyOther, and a mismatched pair throws
 * ClassCastException. Every type not listed below, including negative ones, runs the captcha
 * branch.
 */
class ActionRunnable(
    private val any: Any?,
    private val anyOther: Any?,
    private val type: Int
): Runnable {
    override fun run() {
        when (type) {
            14 -> (any as HomeFragment).run {
                val viewPager = anyOther as OsnovaViewPager
                // Nothing is attached when the binding or its tab layout is null.
                binding?.tabLayout?.let { viewPager.b(TabLayout.TabLayoutOnPageChangeListener(it)) }
            }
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
                        val animator = ViewCompat.b(notificationView)
                        animator.a(0f)
                        // Type 17 detaches the view from this activity's window when the fade
                        // ends, but only if it is still attached by then.
                        val endAction = ActionRunnable(
                            anyOther = any,
                            any = notificationView,
                            type = 17
                        )
                        // If a.get() is null, no end action is set and the old view is not
                        // removed.
                        animator.a.get()?.animate()?.withEndAction(endAction)
                    }
                }
                // The new notification replaces the map entry whether or not the old one was
                // faded.
                InAppNotification.activeNotifications[any.toString()] = anyOther
            }
            17 -> (any as NotificationViewBase).run {
                val activity = anyOther as OsnovaActivity
                if (isAttachedToWindow) {
                    val windowManager = activity.windowManager
                    windowManager.removeViewImmediate(this)
                }
            }
            27->{
                (any as RecyclerView.OnScrollListener).run{
                    anyOther as MessengerChatFragment
                    // Throws if the chat fragment's binding is null. Otherwise the floating date
                    // fades to transparent over 200 ms.
                    anyOther.binding!!.floatingDate.animate().alpha(0F).setDuration(200L).start()
                }
            }
            28 -> {
                (any as NotificationViewBase).run {
                    anyOther as WindowManager
                    // onDismiss runs before the view is removed, and neither happens for a
                    // detached view.
                    if (isAttachedToWindow) {
                        onDismiss?.invoke()
                        anyOther.removeViewImmediate(this)
                    }
                }
            }
            else->{
                PaymentInfoFragment.CaptchaJavaScriptInterface.handleCaptcha(any as PaymentInfoFragment, anyOther as String)
            }
        }
    }
}
