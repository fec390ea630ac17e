package ru.galnelio.osnova.mvvm.model.notifications

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.osnova.models.NotificationModel
import ru.galnelio.osnova.view.listitem.ProfileNotificationListItem

/**
 * Each click starts its own coroutine in the model's viewModelScope, so the work outlives the list
 * row but is cancelled when the model is cleared. Repeated taps are not merged and run
 * concurrently.
 */
class NotificationListener(private val notificationsModel: NotificationsModel) : ProfileNotificationListItem.Listener {

    override fun onMenuClick(anchorView: View, userId: Int) {
        notificationsModel.viewModelScope.launch {
            MenuClickCoroutine(anchorView, userId, notificationsModel).invoke(this)
        }
    }

    override fun onSubsiteClick(subsiteId: Int) {
        notificationsModel.viewModelScope.launch {
            SubsiteClickCoroutine(notificationsModel, subsiteId).invoke(this)
        }
    }

    override fun onBanClickedClick(meta: NotificationModel.Meta, notificationId: Int) {
        notificationsModel.viewModelScope.launch {
            BanClickedClickCoroutine(notificationsModel, notificationId, meta).invoke(this)
        }
    }

    override fun onAchievementClick(achievementId: Long, notificationId: Int) {
        notificationsModel.viewModelScope.launch {
            AchievementClickCoroutine(notificationsModel, notificationId, achievementId).invoke(this)
        }
    }

    override fun onNotificationClick(url: String, id: Int) {
        notificationsModel.viewModelScope.launch {
            NotificationClickCoroutine(notificationsModel, id, url).invoke(this)
        }
    }

}
