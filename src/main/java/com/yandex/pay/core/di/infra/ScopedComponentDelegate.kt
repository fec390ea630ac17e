/*
 * Keeps a component inside a ViewModelStore so it lives as long as the owner's store, exposed as a
 * Lazy that callers can use with by.
 */
package com.yandex.pay.core.di.infra

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.yandex.pay.core.viewmodels.infra.ViewModelProviderFactory

private class ScopedComponentDelegate<T>(
    private val storeOwner: ViewModelStoreOwner,
    private val componentProvider: () -> T,
) : Lazy<T> {
    /**
     * Only a non-null component is cached, so a null one makes every read repeat the store lookup.
     */
    private var cachedValue: T? = null

    override fun isInitialized(): Boolean = cachedValue != null

    override val value: T
        get() {
            cachedValue?.let {
                return it
            }

            // ViewModelProvider returns the holder already in the store when there is one, so
            // componentProvider runs once per store rather than once per delegate.
            val value = ViewModelProvider(
                storeOwner,
                ViewModelProviderFactory {
                    ScopedComponentHolder(componentProvider())
                }
            ).get(ScopedComponentHolder::class.java as Class<ScopedComponentHolder<T>>)
                .component

            cachedValue = value
            return value
        }
}

internal fun <T> ViewModelStoreOwner.scopedComponent(componentProvider: () -> T): Lazy<T> {
    return ScopedComponentDelegate(
        storeOwner = this,
        componentProvider = componentProvider
    )
}
