package ru.galnelio.osnova.view.widget

import android.graphics.PixelFormat
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import ru.galnelio.osnova.view.activity.OsnovaActivity
import ru.galnelio.osnova.view.widget.notification.NotificationView
import unnamed.ActionRunnable
import unnamed.ComposeLambda

/**
 * An in-app notification shown at the top of an activity's window. Each activity shows one at a
 * time: a new one replaces the one shown before.
 */
class InAppNotification internal constructor(internal val notificationView: NotificationViewBase) {

    enum class NotificationActionType {
        COMMENT,
        BOXES,
        LIKE,
        SEND_ON_MAIL,
        SHARE,
        SUBSCRIPTION,
        HAND_SHAKE,
        LIKE_ENTRY,
        DISLIKE_ENTRY,
        LIKE_COMMENT,
        DISLIKE_COMMENT,
        REPLAY,
        MENTION,
        NEW_MESSAGE,
        NEW_ACHIEVEMENT,
        ACHIEVEMENT,
    }

    companion object {
        private const val DURATION_MS = 4000L

        /**
         * The notification shown in each activity, keyed by the activity's toString().
         */
        internal val activeNotifications = mutableMapOf<String, InAppNotification>()

        /**
         * setup binds the content and listeners before the view is added to the window. Unless
         * setup enables an infinite duration, the notification dismisses itself after 4 seconds.
         */
        internal fun show(activity: OsnovaActivity, setup: (NotificationViewBase) -> Unit): InAppNotification {
            val view = NotificationView(activity, null, 0)
            setup(view)
            val notification = InAppNotification(view)

            // Fades out the notification this activity showed before and stores this one instead.
            ActionRunnable(activity, notification, 16).run()

            val insetsListener = ComposeLambda(activity, notification, 23)
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                insetsListener.invoke(v, insets) as WindowInsetsCompat
            }

            val params = WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT
            ).apply {
                gravity = Gravity.TOP
                token = activity.window.decorView.windowToken
            }
            activity.windowManager.addView(view, params)

            if (!view.enableInfiniteDuration) {
                view.postDelayed({ view.dismiss() }, DURATION_MS)
            }
            return notification
        }
    }
}
