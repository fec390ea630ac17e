/*
 * Builds the subsite menu at the tapped point from the current subsite, subscription state and the
 * signed-in user's role, then emits it on _menuEvents.
 */
package ru.galnelio.osnova.mvvm.subsite

import android.graphics.Point
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_common.extentions.orZero
import ru.galnelio.osnova.db.entities.DBSubsite

fun SubsiteViewModel.onMenuClick(point: Point) {
    viewModelScope.launch {
        // No menu is emitted while the subsite value is still null.
        val subsite = this@onMenuClick.subsite.value ?: return@launch
        val isPersonalBlog = subsite.subsiteSubType == DBSubsite.SubsiteSubType.PERSONAL_BLOG

        // Example: a muted personal blog available for messenger gets false here.
        val showSubscribe = subsite.isAvailableForMessenger && !(subsite.isMuted && isPersonalBlog)
        val showManageAction = showSubscribe && !isSubscribed

        // Moderator means an aclGroup above zero.
        val isModer = auth.subsite?.aclGroup.orZero() > 0
        val menuData = subsiteMenuProvider.createMenuData(point, showManageAction, subsite, isModer)
        _menuEvents.emit(menuData)
    }
}
