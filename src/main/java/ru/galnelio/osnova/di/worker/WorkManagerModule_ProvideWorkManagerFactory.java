/*
 * Hands WorkManager creation to the given WorkManagerModule instance with the application context,
 * and returns that result after passing it through Preconditions.c.
 */
package ru.galnelio.osnova.di.worker;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WorkManagerModule_ProvideWorkManagerFactory implements Provider {
  public static WorkManager provideWorkManager(WorkManagerModule instance, Context applicationContext) {
    return Preconditions.c(instance.provideWorkManager(applicationContext));
  }
}
