/*
 * Obtains Android's SensorManager for a Context through the AppModule singleton and returns it
 * after Preconditions.c.
 */
package ru.galnelio.osnova.di;

import android.content.Context;
import android.hardware.SensorManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideSensorManagerFactory implements Provider {

    public static SensorManager provideSensorManager(Context context) {
        return Preconditions.c(AppModule.INSTANCE.provideSensorManager(context));
    }
}
