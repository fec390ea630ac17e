/*
 * Holds one shared ComposableLambdaImpl for the toolbar, created at class load with a fixed key
 * and a ComposableLambdaDispatcher built from 17.
 */
package ru.galnelio.feature_donation.mvvm.donationRegistration.component;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.ComposableLambdaDispatcher;

public final class ComposableSingletons$DonationRegistrationToolbarKt {
    public static final ComposableSingletons$DonationRegistrationToolbarKt INSTANCE = new ComposableSingletons$DonationRegistrationToolbarKt();
    public static final ComposableLambdaImpl toolbarLambda = new ComposableLambdaImpl(902665981, new ComposableLambdaDispatcher(17), false);
}
