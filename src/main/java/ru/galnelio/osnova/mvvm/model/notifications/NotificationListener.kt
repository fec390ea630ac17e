/*
 * Bridges clicks from notification list rows to the notifications model. Each callback starts a
 * coroutine in the model's viewModelScope and passes its arguments unchanged to the model method
 * of the same name. Row views therefore never run suspend code themselves, and the work is tied to
 * that scope's lifetime.
 */
package ru.galnelio.osnova.mvvm.model.notifications

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.osnova.models.NotificationModel
import ru.galnelio.osnova.view.listitem.ProfileNotificationListItem

class NotificationListener(private val notificationsModel: NotificationsModel) : ProfileNotificationListItem.Listener {

    /**
     * The callback returns as soon as the coroutine is launched, without waiting for the model's
     * handler to finish.
     */
    override fun onMenuClick(view: View, userId: Int) {
        notificationsModel.viewModelScope.launch {
            notificationsModel.onMenuClick(view, userId)
        }
    }

    override fun onSubsiteClick(subsiteId: Int) {
        notificationsModel.viewModelScope.launch {
            notificationsModel.onSubsiteClick(subsiteId)
        }
    }

    override fun onBanClickedClick(notificationId: Int, meta: NotificationModel.Meta) {
        notificationsModel.viewModelScope.launch {
            notificationsModel.onBanClickedClick(notificationId, meta)
        }
    }

    override fun onAchievementClick(notificationId: Int, achievementId: Long) {
        notificationsModel.viewModelScope.launch {
            notificationsModel.onAchievementClick(notificationId, achievementId)
        }
    }

    override fun onNotificationClick(notificationId: Int, url: String) {
        notificationsModel.viewModelScope.launch {
            notificationsModel.onNotificationClick(notificationId, url)
        }
    }

}
