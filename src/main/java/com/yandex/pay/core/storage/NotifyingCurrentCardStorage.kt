/*
 * Delegates get to the wrapped storage; save and clear first write through to it, then hand the
 * saved value, or null, to signal.
 */
package com.yandex.pay.core.storage

import androidx.lifecycle.MutableLiveData
import com.yandex.pay.core.data.LastUsedCard

internal class NotifyingCurrentCardStorage(
    private val signal: MutableLiveData<LastUsedCard>,
    private val storage: Storage<LastUsedCard>
) : Storage<LastUsedCard> by storage {
    override fun save(value: LastUsedCard) {
        storage.save(value)
        signal.o(value)
    }

    override fun clear() {
        storage.clear()
        signal.o(null)
    }
}
