/*
 * Contract the generated component is cast to, to inject GiftPlusFragment.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.giftPlus;

public interface GiftPlusFragment_GeneratedInjector {
    void injectGiftPlusFragment(GiftPlusFragment giftPlusFragment);
}
