package ru.galnelio.osnova.delegate.avatarCoverOpener;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.SharedFlow;

import ru.galnelio.osnova.mvvm.subsite.SubsiteViewModel;

/**
 * Opens a subsite cover within the caller's coroutine scope; events are emitted through getEvents.
 */
public interface AvatarCoverOpenerDelegate {
    SharedFlow getEvents();

    void openCover(SubsiteViewModel subsiteViewModel, int i, CoroutineScope coroutineScope);

    void close();
}
