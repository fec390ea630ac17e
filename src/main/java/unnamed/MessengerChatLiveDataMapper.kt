/*
 * Serves as a LiveData mapping step picked by mode: 0 starts a load for the model's request key, 1
 * installs a new item list, and other modes derive the list's loading state from loader data and
 * return its network state.
 */
package unnamed

import androidx.lifecycle.distinctUntilChanged

import ru.galnelio.osnova.mvvm.model.MessengerChatModel

class MessengerChatLiveDataMapper(
    val model: MessengerChatModel,
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(source: Any?): Any? = when (mode) {
        1 -> {
            val itemsManager = model.itemsManager
            itemsManager.setItems(source as List<*>)
            val itemsLiveData = itemsManager.itemsLiveData
            itemsLiveData.i(itemsManager.currentItems())

            // distinctUntilChanged keeps observers from being notified again when an equal items
            // value is set.
            itemsLiveData.distinctUntilChanged()
        }
        0 -> {
            model
                .dataLoader
                .load(model.requestKey)
        }
        else -> {
            val itemsManager = model.itemsManager
            val data = source as MessengerChatModel.DataLoader.DataLoaderData<*, *>
            val networkState = data.networkState
            val items = data.items.value as Collection<*>?

            // The loading state is only shown once there are items
            if (!items.isNullOrEmpty()) {
                val state = networkState.value as MessengerChatModel.NetworkState?
                itemsManager.setLoadingState(
                    when (state?.status) {
                        // Example: with items present, RUNNING gives loading state 2, FAILED gives
                        // 1, and any other status or a null state gives 0.
                        MessengerChatModel.NetworkState.Status.RUNNING -> 2
                        MessengerChatModel.NetworkState.Status.FAILED -> 1
                        else -> 0
                    }
                )
            } else {
                itemsManager.setLoadingState(0)
            }
            itemsManager.itemsLiveData.i(itemsManager.currentItems())

            networkState
        }
    }
}
