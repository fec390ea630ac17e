/*
 * Navigation contract: navigate is a suspend call taking a Continuation, and getNavigationEvents
 * returns a Flow for collectors.
 */
package ru.galnelio.core_common.delegate.navigation;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.galnelio.core_utils.navigation.ScreenData;

public interface NavigationEventBus {

    public abstract void clearScreens();

    public abstract void close();

    public abstract Flow getNavigationEvents();

    public abstract Object navigate(ScreenData screen, Continuation continuation);

}
