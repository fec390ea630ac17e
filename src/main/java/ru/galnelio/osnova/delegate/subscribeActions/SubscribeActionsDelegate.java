/*
 * Contract for subscription actions: bindCallback hands the delegate a coroutine scope and a
 * Callback for action and snackbar events, while isSubscribed and subscribe work per int id.
 */
package ru.galnelio.osnova.delegate.subscribeActions;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import ru.galnelio.core_common.view.snackbar.SnackbarData;
import ru.galnelio.osnova.mvvm.model.entry.EntrySubscriptionUpdate;

import unnamed.DefaultValueFactory;

public interface SubscribeActionsDelegate {

    interface Callback {
        void onAction();

        void onSnackbar(SnackbarData snackbarData);
    }

    void bindCallback(SubscribeActionsDelegate subscribeActionsDelegate, CoroutineScope coroutineScope, Callback callback);

    boolean isSubscribed(int i);

    void subscribe(int entryId, boolean subscribed, Function0 onSuccess, Function0 onError);

    /* Default-argument variant: bit 8 of the mask replaces the error callback with a default one. */
    static void subscribe$default(SubscribeActionsDelegate subscribeActionsDelegate, int entryId, boolean subscribed, EntrySubscriptionUpdate onError, int mask) {
        // onSuccess is always a fresh DefaultValueFactory(17); with mask 8, onError becomes
        // DefaultValueFactory(18), while with mask 0 the given EntrySubscriptionUpdate passes
        // through.
        subscribeActionsDelegate.subscribe(entryId, subscribed, new DefaultValueFactory(17), (mask & 8) != 0 ? new DefaultValueFactory(18) : onError);
    }
}
