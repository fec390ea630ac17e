package ru.galnelio.feature_beta_impl;

import ru.galnelio.feature_beta.BetaApi;

public final class BetaOnboardingImpl {
    public final BetaApiImpl api;
    public final BetaApi.Deps deps;

    /**
     * Stores its owning api and the deps; does nothing else with them.
     */
    public BetaOnboardingImpl(BetaApiImpl api, BetaApi.Deps deps) {
        this.api = api;
        this.deps = deps;
    }
}
