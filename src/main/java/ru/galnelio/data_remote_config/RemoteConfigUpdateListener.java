package ru.galnelio.data_remote_config;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

/**
 * Each listener is tied to one repository, and every call targets that repository's scope.
 */
public final class RemoteConfigUpdateListener implements Function1 {
    public final RemoteConfigRepositoryImpl repository;

    public RemoteConfigUpdateListener(RemoteConfigRepositoryImpl repository) {
        this.repository = repository;
    }

    // The update flag is ignored; every update starts a coroutine in the repository scope.
    @Override
    public final Object invoke(Object obj) {
        RemoteConfigRepositoryImpl repository = this.repository;
        BuildersKt.c(repository.scope, null, null, new RemoteConfigRepositoryImpl$2$onUpdate$1$1(repository, null), 3);
        // Always returns Unit; nothing from the started work comes back to the caller.
        return Unit.INSTANCE;
    }
}
