/*
 * Resolves the subscriptions component from the fragment's application context; returns null if
 * detached or the application isn't a provider.
 */
package ru.galnelio.feature_subscriptions_impl.ktx

import androidx.fragment.app.Fragment
import ru.galnelio.feature_subscriptions_impl.di.SubscriptionsComponent
import ru.galnelio.feature_subscriptions_impl.di.SubscriptionsComponentProvider

fun Fragment.findSubscriptionsComponent(): SubscriptionsComponent? {
    return (context?.applicationContext as? SubscriptionsComponentProvider)
        ?.provideSubscriptionsComponent()
}
