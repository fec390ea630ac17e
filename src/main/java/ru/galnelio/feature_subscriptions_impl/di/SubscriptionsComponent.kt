/*
 * Dagger component built from SubscriptionsModule that member-injects the three subscription
 * screens; each method takes an already created fragment and fills its injected members from that
 * module's bindings.
 */
package ru.galnelio.feature_subscriptions_impl.di

import dagger.Component
import ru.galnelio.feature_subscriptions_impl.mvvm.giftPlus.GiftPlusFragment
import ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.PlusMoreFragment
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.ProMoreFragment

@Component(
    modules = [
        SubscriptionsModule::class
    ]
)
interface SubscriptionsComponent {

    fun injectPlusMoreFragment(plusMoreFragment: PlusMoreFragment)

    fun injectGiftPlusFragment(giftPlusFragment: GiftPlusFragment)

    fun injectProMoreFragment(proMoreFragment: ProMoreFragment)
}
