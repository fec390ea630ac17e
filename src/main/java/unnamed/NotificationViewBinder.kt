/*
 * Fills a NotificationViewBase with text and listeners when it is invoked. The title and
 * description accept several types and are turned into text in the same way. They are then bound
 * together with the action text and action type. The show and dismiss listeners are set only when
 * they are given, the click listener is always set, and swipe-to-dismiss is enabled last.
 */
package unnamed

import ru.galnelio.osnova.ktx.getStringOrNull
import ru.galnelio.osnova.view.activity.OsnovaActivity
import ru.galnelio.osnova.view.widget.InAppNotification
import ru.galnelio.osnova.view.widget.NotificationViewBase

class NotificationViewBinder(
    val title: Any?,
    val context: OsnovaActivity,
    val description: Any?,
    val actionText: String?,
    val actionType: InAppNotification.NotificationActionType,
    val show: Function0<Unit>?,
    val onDismiss: Function0<Unit>?,
    val onClick: Function0<Unit>
) : Function1<NotificationViewBase, Unit> {
    operator override fun invoke(p1: NotificationViewBase) {
        // An Int is treated as a string resource id, and a Throwable yields its message, which may
        // be null. Any other object falls back to toString.
        val titleText = when (title) {
            null -> null
            is String -> title
            is Int -> getStringOrNull(title, context)
            is Throwable -> title.message
            else -> title.toString()
        }
        val descriptionText = when (description) {
            null -> null
            is String -> description
            is Int -> getStringOrNull(description, context)
            is Throwable -> description.message
            else -> description.toString()
        }
        p1.bind(titleText, descriptionText, actionText, actionType)
        if (show != null) {
            p1.setOnShowListener(ActionListenerLambda(16, show))
        }
        if (onDismiss != null) {
            p1.setOnDismissListener(ActionListenerLambda(17, onDismiss))
        }
        p1.setOnClickListener(ActionListenerLambda(18, onClick))
        p1.enableSwipeToDismiss()
    }
}
