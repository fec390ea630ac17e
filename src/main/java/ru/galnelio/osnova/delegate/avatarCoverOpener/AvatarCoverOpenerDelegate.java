/*
 * Contract for opening a subsite cover. openCover receives the view model, an int and a coroutine
 * scope, events are exposed as a shared flow, and close ends use.
 */
package ru.galnelio.osnova.delegate.avatarCoverOpener;

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

import kotlinx.coroutines.flow.SharedFlow;

import ru.galnelio.osnova.mvvm.subsite.SubsiteViewModel;

public interface AvatarCoverOpenerDelegate {
    SharedFlow getEvents();

    void openCover(SubsiteViewModel subsiteViewModel, int i, CloseableCoroutineScope closeableCoroutineScope);

    void close();
}
