package ru.galnelio.feature_beta_impl;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import ru.galnelio.feature_beta.BetaApi;
import ru.galnelio.feature_beta.BetaOnboarding;
import ru.galnelio.feature_storage_preferences.PreferenceStorage;

public final class BetaOnboardingImpl implements BetaOnboarding {
    public final BetaApiImpl api;
    public final BetaApi.Deps deps;

    /**
     * Stores its owning api and the deps.
     */
    public BetaOnboardingImpl(BetaApiImpl api, BetaApi.Deps deps) {
        this.api = api;
        this.deps = deps;
    }

    /**
     * Needed once per version of a beta or debug build: the version code it was last shown for is
     * kept in the settings.
     */
    @Override
    public boolean isEnabled() {
        PreferenceStorage storage = this.deps.versionCodeController.getStorage();
        return this.deps.isBetaOrDebug && storage.getLastLaunchedBetaAppVersionCode() != storage.getAppVersionCode();
    }

    /**
     * Tells about the beta and offers the testers' channel; it counts as shown for this version.
     */
    @Override
    public void show(Context context) {
        PreferenceStorage storage = this.deps.versionCodeController.getStorage();
        storage.setLastLaunchedBetaAppVersionCode(storage.getAppVersionCode());
        new AlertDialog.Builder(context)
                .setTitle(R.string.beta_onboarding_title)
                .setMessage(R.string.beta_onboarding_message)
                .setPositiveButton(R.string.beta_onboarding_join, (dialog, which) -> this.api.openChannelInvite(context))
                .setNegativeButton(R.string.beta_onboarding_close, null)
                .show();
    }
}
