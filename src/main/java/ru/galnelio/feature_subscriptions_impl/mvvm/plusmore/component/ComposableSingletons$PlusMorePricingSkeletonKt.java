/*
 * Holds one shared ComposableLambdaImpl, built during static initialisation from a fixed key and a
 * TitleEndIconContent instance. PlusMorePricingSkeleton passes it as the content of
 * PlusContentContainer.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.component;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.TitleEndIconContent;

public final class ComposableSingletons$PlusMorePricingSkeletonKt {
    public static final ComposableSingletons$PlusMorePricingSkeletonKt INSTANCE = new ComposableSingletons$PlusMorePricingSkeletonKt();

    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(-422634102, new TitleEndIconContent(0), false);
}
