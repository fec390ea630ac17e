/*
 * Holds one composable lambda with a fixed integer key, built once from a TitleEndIconContent when
 * the class loads and shared by every caller.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.promore.component;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.TitleEndIconContent;

public final class ComposableSingletons$ProMoreBenefitItemKt {
    public static final ComposableSingletons$ProMoreBenefitItemKt INSTANCE = new ComposableSingletons$ProMoreBenefitItemKt();
    public static final ComposableLambdaImpl benefitItemLambda = new ComposableLambdaImpl(-932383114, new TitleEndIconContent(2), false);
}
