/*
 * Dagger factory for a String: get() delegates to static provide(), which passes the
 * KeyModule.provide() value through Preconditions.d.
 */
package ru.galnelio.osnova.view.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthRefreshModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override // dagger.internal.Factory, javax.inject.Provider
    public String get() {
        return provide();
    }

    public static String provide() {
        return Preconditions.d(AuthRefreshModel_HiltModules.KeyModule.provide());
    }
}
