/*
 * Obtains Android's ConnectivityManager for the given Context through the AppModule singleton and
 * passes the result through Preconditions.c.
 */
package ru.galnelio.osnova.di;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideConnectivityManagerFactory implements Provider {

    public static ConnectivityManager provideConnectivityManager(Context context) {
        return Preconditions.c(AppModule.INSTANCE.provideConnectivityManager(context));
    }
}
