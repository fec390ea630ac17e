/*
 * Holds two ComposableLambdaImpl instances that are created once in the static initializer and
 * shared by every reader of these fields.
 */
package ru.galnelio.osnova.mvvm.companies;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.ComposableLambdaDispatcher;

public final class ComposableSingletons$CompaniesScreenKt {
    public static final ComposableSingletons$CompaniesScreenKt INSTANCE = new ComposableSingletons$CompaniesScreenKt();
    public static final ComposableLambdaImpl companiesLambda1;
    public static final ComposableLambdaImpl companiesLambda2;

    static {
        // Each wraps a ComposableLambdaDispatcher for case 8 or 9 with its own fixed integer, and
        // both pass false as the last argument.
        companiesLambda1 = new ComposableLambdaImpl(-1707141449, new ComposableLambdaDispatcher(8), false);
        companiesLambda2 = new ComposableLambdaImpl(1164565093, new ComposableLambdaDispatcher(9), false);
    }
}
