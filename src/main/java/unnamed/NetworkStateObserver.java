/*
 * Observer for MessengerChatModel.NetworkState values; onChanged casts the value and reads
 * MessengerChatFragment.$stable, with no other effect.
 */
package unnamed;

import androidx.lifecycle.Observer;

import ru.galnelio.osnova.mvvm.fragment.MessengerChatFragment;
import ru.galnelio.osnova.mvvm.model.MessengerChatModel;

public final class NetworkStateObserver implements Observer {
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        MessengerChatModel.NetworkState networkState = (MessengerChatModel.NetworkState) value;
        int properties = MessengerChatFragment.$stable;
    }
}
