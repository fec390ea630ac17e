/*
 * Creates the AppDatabase by passing an Android Context and a Gson to RoomModule.instance,
 * returning the result through Preconditions.c. The DAO factories in this package take that
 * database as their input.
 */
package ru.galnelio.osnova.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.osnova.db.AppDatabase;

public final class RoomModule_ProvideAppDatabaseFactory implements Provider {
    public static AppDatabase provideAppDatabase(Context context, Gson gson) {
        return Preconditions.c(
                RoomModule.instance.getAppDatabase(context, gson)
        );
    }
}
