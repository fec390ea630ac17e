/*
 * Singleton holder whose static initializer builds toolbarLambda once, at class load, from a fixed
 * key and a ComposableLambdaDispatcher. Every reader gets that same instance.
 */
package ru.galnelio.feature_donation.mvvm.donationAmount.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.ComposableLambdaDispatcher;

public final class ComposableSingletons$DonationAmountToolbarKt {
    public static final ComposableLambdaImpl toolbarLambda;
    public static final ComposableSingletons$DonationAmountToolbarKt INSTANCE = new ComposableSingletons$DonationAmountToolbarKt();

    static {
        ComposableLambdaImpl m = new ComposableLambdaImpl(2007790907, new ComposableLambdaDispatcher(16), false);
        toolbarLambda = m;
    }
}
