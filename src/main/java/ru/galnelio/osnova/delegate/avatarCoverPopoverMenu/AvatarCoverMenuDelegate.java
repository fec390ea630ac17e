/*
 * Contract for an avatar and cover popover menu driven by the edit subsite info screen. showMenu
 * supplies the view model, the scope and the screen's callback, and events come back as a flow.
 */
package ru.galnelio.osnova.delegate.avatarCoverPopoverMenu;

import android.graphics.Point;

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

import kotlinx.coroutines.flow.Flow;

import ru.galnelio.osnova.mvvm.editSubsiteInfo.EditSubsiteInfoViewModel;
import ru.galnelio.osnova.mvvm.editSubsiteInfo.EditSubsiteInfoViewModel$avatarCoverMenuDelegateCallback$1;

public interface AvatarCoverMenuDelegate {
    Flow getEvents();

    void setCropSize(int index, int subCode);

    /**
     * setPosition and showMenuAt both take a Point; showMenuAt pairs the location with the display
     * request.
     */
    void setPosition(Point point);

    void showMenu(EditSubsiteInfoViewModel editSubsiteInfoViewModel, CloseableCoroutineScope closeableCoroutineScope, EditSubsiteInfoViewModel$avatarCoverMenuDelegateCallback$1 callback);

    void showMenuAt(Point point);
}
